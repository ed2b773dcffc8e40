/*
 * Presenter for a one-to-one message screen that sends SocialApi requests and reports their
 * outcomes to a View through mView. checkCustomerService looks up the customer-service config
 * first and calls getAttentionRelations only when this session is not that one.
 * getAttentionRelations then tells the view when the current user does not follow the other user.
 * Each subscription is collected in mCompositeDisposable, and loadMsgLimitInfo keeps its retry
 * count in a field shared between calls.
 */
package com.solvator.componentchat.ui.session.activity

import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.newmodel.response.MsgLimitInfoModel

import javax.inject.Inject

class IMP2PMessageActivityPresenter @Inject constructor(
    private val socialApi: SocialApi
) : WPresenter<IMP2PMessageActivityPresenter.View>() {

    /**
     * Counts consecutive failed loadMsgLimitInfo attempts; it goes back to 0 on success or after
     * giving up, so the next call starts fresh.
     */
    private var retryCount = 0

    /**
     * 关注或取消关注
     */
    fun toggleAttention(userId: Int) {
        socialApi.addOrCancelAttention(userId)
            .applySchedulers()
            .map { it.data?.isResult == true }
            .subscribe({ success ->
                if (success) {
                    mView?.attentionSuccess()
                }
            }, { e -> e.printStackTrace() })
            .addTo(mCompositeDisposable)
    }

    /**
     * 获取用户之间的关系
     */
    fun getAttentionRelations(userId: Int) {
        socialApi.getRelationOfUser(UserManager.getUserId(), userId)
            .applySchedulers()
            .subscribe({ response ->
                if (response.isSuccess && response.data != null) {
                    // Only the "not following" case reaches the view; following, or an
                    // unsuccessful response, gives no callback.
                    if (!response.data.isAttentionHe) {
                        mView?.doNotAttention(userId)
                    }
                }
            }, { e -> e.printStackTrace() })
            .addTo(mCompositeDisposable)
    }


    fun checkCustomerService(sessionId: String, userId: Int) {
        socialApi.getCustomerServiceConfig()
            .applySchedulers()
            .subscribe({ response ->
                if (response.isSuccess && response.data != null) {
                    // A match skips the relation lookup; an unsuccessful response or a
                    // non-matching value falls through to getAttentionRelations, while a stream
                    // error skips it.
                    if (response.data.value?.equals(sessionId) == true) {
                        return@subscribe
                    }
                }
                getAttentionRelations(userId)
            }, { e -> e.printStackTrace() })
            .addTo(mCompositeDisposable)
    }


    /**
     * 获取私信限制信息，失败时最多重试3次
     */
    fun loadMsgLimitInfo(userId: Int) {
        socialApi.getMsgLimitInfo(userId)
            .applySchedulers()
            .subscribe({ response ->
                if (response.isSuccess && response.data != null) {
                    mView?.getMsgLimitInfo(response.data)
                    retryCount = 0
                } else {
                    retryCount++
                    if (retryCount <= 3) {
                        loadMsgLimitInfo(userId)
                    } else {
                        retryCount = 0
                    }
                }
            }, { e ->
                e.printStackTrace()
                // Stream errors share the counter and limit with unsuccessful responses.
                retryCount++
                if (retryCount <= 3) {
                    loadMsgLimitInfo(userId)
                } else {
                    retryCount = 0
                }
            })
            .addTo(mCompositeDisposable)
    }

    fun postMsgLimitInfo(userId: Int) {
        socialApi.postMsgLimitInfo(userId)
            .applySchedulers()
            .map { it.data?.flag == true }
            .subscribe({ success ->
                if (success) {
                    mView?.postMsgLimitInfoSuccess()
                }
            }, { e -> e.printStackTrace() })
            .addTo(mCompositeDisposable)
    }

    /**
     * Because every callback goes through mView?., results are dropped while mView is null.
     */
    interface View : IView {
        fun doNotAttention(userId: Int)

        fun attentionSuccess()

        fun getMsgLimitInfo(info: MsgLimitInfoModel)

        fun postMsgLimitInfoSuccess()
    }
}
