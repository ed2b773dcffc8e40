/*
 * Turns one page of topic results into the theme list model: on success every topic becomes a row
 * with its read and comment counts formatted by DoubleUtil.getThousandString, and on failure a
 * result with a false flag and a null list is returned.
 */
package com.solvator.componentsocial.mvp.presenter

import com.solvator.basiclib.net.model.basemodel.ResponsePage2
import com.solvator.basiclib.net.model.newmodel.response.CommonTopicModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentsocial.model.ViewModel.ThemeListViewModel
import io.reactivex.functions.Function

internal object LoadModeDataFunction : Function<ResponsePage2<CommonTopicModel>, ThemeListViewModel.ConvertModel> {
    override fun apply(it: ResponsePage2<CommonTopicModel>): ThemeListViewModel.ConvertModel {
        return if (it.isSuccess) {
            val list = ArrayList<ThemeListViewModel>()
            // Each item yields one row in the same order, and the last constructor argument is
            // false for every row.
            it.data.items.forEach { data ->
                list.add(ThemeListViewModel(data.cover, data.title, DoubleUtil.getThousandString(data.readCount.toLong())
                        , DoubleUtil.getThousandString(data.commentCount.toLong()), data.id, data.isFollowed, false))
            }
            // The leading 0 is passed unchanged in both branches; SearchThemePresenter reads only
            // the success flag and the list.
            ThemeListViewModel.ConvertModel(0, true, list)
        } else {
            ThemeListViewModel.ConvertModel(0, false, null)
        }
    }

}
