/*
 * Loads the header data for a user's main page: two tab counts and the user's top blogs. Each
 * method builds an Rx request on the injected socialApi, hands its subscription to addToComposite
 * with mCompositeDisposable, and passes the result to the View. Errors are only printed, so the
 * view gets no callback on failure.
 */
package com.solvator.componentsocial.ui.fragment.userMain

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.newmodel.response.TopBlogResponse
import com.solvator.basiclib.utils.DoubleUtil
import io.reactivex.Observable
import javax.inject.Inject
import kotlin.jvm.JvmField
import java.util.HashMap

class UserMainPresenter @Inject constructor() : WPresenter<UserMainPresenter.View>() {

    interface View : IView {
        fun getTabCount(map: HashMap<String, String>)

        fun getUserTopBlogs(topBlogResponse: TopBlogResponse)
    }

    @Inject
    @JvmField
    var socialApi: SocialApi? = null




    fun loadTabCount(userId : Int) {
        // Only totalCount is read from each response. zip emits once both requests answer, and if
        // either fails the whole result is dropped. Key "1" holds the blog count and key "2" the
        // comment count, and each is 0 when totalCount is missing.
        Observable.zip(socialApi?.getNewUserBlogs(userId, 1, 1), socialApi?.getUserComment(userId, 1, 1, 0)) { t1, t2 ->
            val map = HashMap<String, String>()
            map["1"] = DoubleUtil.getThousandString(t1.data?.totalCount?.toLong() ?: 0L)
            map["2"] = DoubleUtil.getThousandString(t2.data?.totalCount?.toLong() ?: 0L)
            map
        }
                ?.ioToMain()
                ?.subscribe({
                    mView?.getTabCount(it)
                }, {
                    it.printStackTrace()
                })
                ?.run {
                    addToComposite(this, mCompositeDisposable)
                }

    }

    fun loadUserTopBlogs(userId: Int, pageIndex: Int) {
        // Forwards pageIndex with a fixed count of 3.
        socialApi?.getUserTopBlogs(userId, pageIndex, 3)
                ?.ioToMain()
                ?.subscribe({
                    mView?.getUserTopBlogs(it.data)
                }, {
                    it.printStackTrace()
                })
                ?.run {
                    addToComposite(this, mCompositeDisposable)
                }

    }
}
