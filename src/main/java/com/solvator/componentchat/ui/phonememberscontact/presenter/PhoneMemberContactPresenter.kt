/*
 * Presenter that looks up the follow relation for each phone contact and follows or unfollows
 * single contacts. upDataContactStatus sends all contacts in one request, replaces the caller's
 * list in place with the reply and reports how many have an account. attentionContact toggles one
 * contact, then updates its relation, refreshes its row by position and shows a tip. getRelations
 * refetches one contact's relation. The Rx subscriptions in upDataContactStatus and getRelations
 * are added to mCompositeDisposable.
 */
package com.solvator.componentchat.ui.phonememberscontact.presenter

import com.solvator.basiclib.callback.ResponseCallback
import com.solvator.basiclib.event.NotifyOpenNotificationEvent
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.api.impl.MicroBlogBusinessImpl
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl
import com.solvator.basiclib.net.model.newmodel.request.GetUserRelationsByMobile
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.widget.button.attentionbutton.AttentionButton
import com.solvator.basiclib.widget.button.attentionbutton.AttentionButton.Relation
import com.solvator.componentchat.R
import com.solvator.componentchat.ui.phonememberscontact.viewmodel.PhoneMemberContactModel
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * Only socialApi is injected; attentionContact and getRelations create their business objects anew
 * on every call.
 */
class PhoneMemberContactPresenter @Inject constructor(
    private val socialApi: SocialApi
) : WPresenter<PhoneMemberContactPresenter.View>() {

    /**
     * isAttention is read before the request is sent, so onSuccess flips the relation as it stood
     * when the call was made.
     */
    fun attentionContact(contact: PhoneMemberContactModel, position: Int) {
        val id: Int = contact.userId
        // true when the contact is already followed, so the call below unfollows
        val isAttention = contact.relation == Relation.ATTENTION_EACH_OTHER
                || contact.relation == Relation.ATTENTION_OTHER
        // Ids of zero or below return silently, with no request and no view update.
        if (id <= 0) {
            return
        }
        val mMicroBlogBusiness = MicroBlogBusinessImpl()
        mMicroBlogBusiness.attentionUser(
            mView?.getActivityInstance(),
            id,
            object : ResponseCallback<Boolean>() {
                override fun onSuccess(response: Boolean?) {
                    // The notification event is posted on success whether the contact was followed
                    // or unfollowed.
                    EventBus.getDefault().post(
                        NotifyOpenNotificationEvent(
                            ResUtils.getString(R.string.notify_attention_success),
                            "last_noti_time_attention"
                        )
                    )
                    // Only the follow-him flag flips, and the follows-me flag is kept:
                    // ATTENTION_OTHER gives isAttention true, so the new relation is
                    // wrapRelation(false, isAttentionMe).
                    contact.relation = AttentionButton.wrapRelation(
                        !isAttention,
                        contact.relation.isAttentionMe
                    )
                    mView?.notifyContactStatus(contact, position)

                    // The tip text follows the prior state: not yet followed gives
                    // attention_success, otherwise cancel_attention_success. Each tip shows for
                    // 1000 ms, and only when the view still has a context.
                    if (!isAttention) {
                        mView?.getContext()?.let {
                            createTipDialog(
                                it,
                                ResUtils.getString(R.string.attention_success),
                                QMUITipDialog.Builder.ICON_TYPE_SUCCESS
                            )?.let { dialog ->
                                dialog.showTime(1000L)
                            }
                        }
                    } else {
                        mView?.getContext()?.let {
                            createTipDialog(
                                it,
                                ResUtils.getString(R.string.cancel_attention_success),
                                QMUITipDialog.Builder.ICON_TYPE_SUCCESS
                            )?.let { dialog ->
                                dialog.showTime(1000L)
                            }
                        }
                    }
                }

                // On failure only the stack trace is printed; the relation and the row stay
                // unchanged.
                override fun onFail(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    fun upDataContactStatus(contacts: MutableList<PhoneMemberContactModel>) {
        val request = GetUserRelationsByMobile()
        val infos = ArrayList<GetUserRelationsByMobile.InfosBean>()
        request.infos = infos
        contacts.forEach {
            // toString() is applied to both fields, so a null mobile or name would be sent as the
            // text null.
            infos.add(GetUserRelationsByMobile.InfosBean(it.mobile.toString(), it.mobileName.toString()))
        }
        val subscribe = socialApi.getUserRelationsByMobile(request)
            .compose(RxUtils.applySchedulers())
            .subscribe({
                // A null or empty reply leaves contacts untouched and does not notify the view.
                if (it.data != null && it.data.list != null
                    && !it.data.list.isNullOrEmpty()
                ) {
                    val list = mutableListOf<PhoneMemberContactModel>()
                    // inCount counts the reply entries with a positive userId. For example, 5
                    // entries of which 2 have ids give notifyContactStatus(2).
                    var inCount = 0
                    it.data.list.forEach {
                        if (it.userId > 0) {
                            inCount += 1
                        }
                        list.add(
                            PhoneMemberContactModel(
                                it.mobile,
                                it.userId,
                                it.avatarUrl,
                                it.nickName,
                                it.mobileName
                            ).apply {
                                setStatusFromInt(it.status)
                            }
                        )
                    }
                    // The caller's list is mutated in place, so any holder of the same list sees
                    // the reply's entries. Contacts missing from the reply are dropped.
                    contacts.clear()
                    contacts.addAll(list)
                    mView?.notifyContactStatus(inCount)
                }
            }, {
                // Request errors are only printed, and the view is not told.
                it.printStackTrace()
            })

        // Tracking the subscription in mCompositeDisposable lets the presenter dispose of it along
        // with the others.
        addToComposite(subscribe, mCompositeDisposable)
    }

    /**
     * Fetches the relation between the logged-in user and the contact. Unlike attentionContact, it
     * makes no check on the contact's userId.
     */
    fun getRelations(contact: PhoneMemberContactModel, position: Int) {
        val tradeBusiness = TradeBusinessImpl()
        val userId: Int = contact.userId

        addToComposite(
            tradeBusiness.getRelationOfUser(
                mView?.getActivityInstance(),
                UserManager.getUserId(),
                userId
            )
                .subscribe(
                    {
                        // Same argument order as in attentionContact: whether the user follows him
                        // first, whether he follows the user second.
                        val relation: Relation = AttentionButton.wrapRelation(
                            it.isAttentionHe(),
                            it.isAttentionMe()
                        )
                        contact.relation = relation
                        mView?.notifyContactStatus(contact, position)
                    },
                    {
                        it.printStackTrace()
                    }
                ),
            mCompositeDisposable
        )
    }

    /**
     * The first overload refreshes one contact at its list position; the second receives the count
     * of contacts that have accounts.
     */
    interface View : IView {

        fun notifyContactStatus(joinedFMPeople: PhoneMemberContactModel, position: Int)
        fun notifyContactStatus(joinedFMPeople: Int?)
    }
}
