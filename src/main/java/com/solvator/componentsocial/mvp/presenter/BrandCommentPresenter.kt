/*
 * Injectable presenter whose view contract adds nothing to IView; it holds no requests or state.
 */
package com.solvator.componentsocial.mvp.presenter

import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import javax.inject.Inject

/**
 * 名称　：BrandCommentPresenter
 * 描述　：券商评论逻辑
 */
class BrandCommentPresenter @Inject constructor() :
    WPresenter<BrandCommentPresenter.View>() {
    interface View : IView
}
