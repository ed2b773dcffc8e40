/*
 * Loads trade notes from the social API and sends like actions. Each request runs through RxUtils
 * schedulers and is added to the presenter's composite disposable. loadTradeNotes maps each
 * response item and its files into TradeNotesBean and FilesBean, reads any non-empty file
 * extContent as JSON with Gson, and passes the list to a caller callback. starTradeNote reports
 * back through its own callback. Neither method calls the View hooks; results go only through the
 * callbacks.
 */
package com.solvator.componentsocial.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.parseToInt
import com.solvator.componentsocial.model.ExtContent
import com.google.gson.Gson
import io.reactivex.functions.Consumer
import javax.inject.Inject

class SocialTradeNotesPresenter @Inject constructor(
    private val socialApi: SocialApi
) : WPresenter<SocialTradeNotesPresenter.View>() {

    /**
     * starCall is invoked only when code is 0 and data.isResult is true, and it gets likesed back
     * unchanged with a null message; any other response, or a stream error that only prints its
     * stack trace, leaves starCall uncalled.
     */
    fun starTradeNote(
        toUserId: Int,
        entityID: Int,
        entityType: Int,
        action: String,
        likesed: Boolean,
        starCall: ((Boolean, String?) -> Unit)
    ) {
        socialApi.doStar(toUserId, entityID, entityType, action)
            .compose(RxUtils.applySchedulers())
            .subscribe(Consumer {
                if (it.code == 0 && it.data?.isResult == true) {
                    starCall(likesed, null)
                }
            }, Consumer {
                it.printStackTrace()
            }).addToComposite(mCompositeDisposable)
    }

    /**
     * The page size is fixed at 15. loadCall gets the mapped list whenever data.items is non-null,
     * even when it is empty, and null otherwise; its second argument is null on every path here.
     */
    fun loadTradeNotes(symbols: String, pageIndex: Int, lastBlogId: Int, loadCall: ((ArrayList<TradeNotesBean>?, String?) -> Unit)) {
        socialApi.getTradeNotesListData(symbols, pageIndex, lastBlogId, 15)
            .compose(RxUtils.applySchedulers())
            .subscribe(Consumer {
                if (it?.data?.items != null) {
                    val dataList = ArrayList<TradeNotesBean>()
                    it.data?.items?.forEach { item ->
                        val fileList = ArrayList<FilesBean>()
                        item?.files?.forEach { file ->
                            if (!file?.extContent.isNullOrEmpty()) {
                                // Only files with non-empty extContent reach this parse; null or
                                // empty extContent takes the else branch and stores a null
                                // ExtContent.
                                val extContent = Gson().fromJson(file.extContent, ExtContent::class.java)
                                fileList.add(
                                    FilesBean(
                                        file.contentType ?: "",
                                        file.url,
                                        file.width,
                                        file.height,
                                        file.extType,
                                        extContent
                                    )
                                )
                            } else {
                                fileList.add(
                                    FilesBean(
                                        file.contentType ?: "",
                                        file.url,
                                        file.width,
                                        file.height,
                                        file.extType,
                                        null
                                    )
                                )
                            }
                        }
                        // Missing nested info falls back to defaults. For example, a null
                        // userBaseInfo gives an empty nickName and avatarUrl and a userId of -1,
                        // and a null statisticsInfo gives likeCount 0. The id itself is parsed
                        // with no fallback.
                        dataList.add(
                            TradeNotesBean(
                                item.isLongBlog,
                                item.id.parseToInt(),
                                item.title,
                                item.intro,
                                item.createTime,
                                item.userBaseInfo?.nickName ?: "",
                                item.userBaseInfo?.avatarUrl ?: "",
                                item.statisticsInfo?.likeCount ?: 0,
                                item.userBaseInfo?.userId?.parseToInt() ?: -1,
                                item.userMapObjectInfo?.objectId?.parseToInt() ?: -1,
                                item.userMapObjectInfo?.isLikesed ?: false,
                                item.category, fileList
                            )
                        )
                    }

                    loadCall.invoke(dataList, null)
                } else {
                    loadCall.invoke(null, null)
                }
            }, Consumer {
                it.printStackTrace()

                // A failed request reaches loadCall exactly like a response without items, as
                // (null, null), so the caller sees both cases the same way.
                loadCall.invoke(null, null)
            }).addToComposite(mCompositeDisposable)
    }

    interface View : IView {
        fun loadDataSuc(data: ArrayList<TradeNotesBean>)

        fun loadDataFail()
    }

    /**
     * likeCount, userId, ObjectId, Likesed and Category are var, so holders of a note can change
     * them after mapping; the other fields are fixed once built.
     */
    data class TradeNotesBean(
        val LongBlog: Boolean = false,
        val blogId: Int,
        val title: String = "",
        val intro: String = "",
        val CreateTime: String = "",
        val nickName: String = "",
        val avatarUrl: String = "",
        var likeCount: Int = 0,
        var userId: Int,
        var ObjectId: Int,
        var Likesed: Boolean = false,
        var Category: Int,
        val files: ArrayList<FilesBean>,
    )

    data class FilesBean(
        val ContentType: String,
        val Url: String = "",
        val Width: Int,
        val Height: Int,
        val ExtType: Int,
        val ExtContent: ExtContent?
    )
}
