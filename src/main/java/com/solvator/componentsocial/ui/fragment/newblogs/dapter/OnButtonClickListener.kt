/*
 * Declares the callbacks through which blog item actions are reported: send operation, follow,
 * deleting a blog or comment, opening the top user or brand, seeing related themes, and
 * disinclination. Four of them accept a null item.
 */
package com.solvator.componentsocial.ui.fragment.newblogs.dapter

import com.solvator.componentsocial.model.ViewModel.BlogItemViewBean

interface OnButtonClickListener {
    fun onSendOperate(blogItemViewModel: BlogItemViewBean?)
    fun onDeleteComment(blogItemViewModel: BlogItemViewBean)
    fun onAttentionClick(blogItemViewModel: BlogItemViewBean?)
    fun onClickTopToUser(blogItemViewModel: BlogItemViewBean)
    fun onClickTopBrand(blogItemViewModel: BlogItemViewBean)
    fun onDeleteBlog(blogItemViewModel: BlogItemViewBean?)
    fun onClickSeeRelatedTheme()

    fun disinclination(blogItemViewModel: BlogItemViewBean?)
}
