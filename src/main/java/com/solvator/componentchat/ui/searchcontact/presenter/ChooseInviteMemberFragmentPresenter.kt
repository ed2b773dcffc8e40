/*
 * Fetches one page of users for the invite-member picker from one of three sources picked by type:
 * keyword search, the followed list or the fans list. Each user becomes an
 * InviteTeamMemberViewModel, and it starts selected when its id is already in memberListByTeamId.
 * The View receives the result through notifyData, or notifyDataFail on an error. Every
 * subscription goes into one CompositeDisposable that onDestroy disposes. highlightKeyword
 * restyles names in items that are already loaded, and createScaledDrawable builds the icon drawn
 * next to users in the followed list.
 */
package com.solvator.componentchat.ui.searchcontact.presenter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.base.BasePresenter
import com.solvator.basiclib.base.BaseView
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.getCharSequareWithKey
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.net.model.newmodel.response.IMUserRelations
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componentchat.R
import com.solvator.componentchat.ui.searchcontact.fragment.ChooseInviteMemberFragment
import com.solvator.componentchat.ui.searchcontact.viewmodel.InviteTeamMemberViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class ChooseInviteMemberFragmentPresenter(val mView: View) : BasePresenter {

    interface View : BaseView {

        fun notifyData(contacts: ArrayList<InviteTeamMemberViewModel>?)

        fun notifyDataFail()
    }

    //Web服务相关的rx资源管理
    private val disposables = CompositeDisposable()

    /**
     *  拉取  联系人列表
     */
    fun loadContacts(type: Int, index: Int, pageSize: Int, teamId: String, keyword: String = "", memberListByTeamId: List<String>) {
        // If type matches none of the three constants, this empty list is emitted unchanged, so
        // the view gets notifyData with an empty list rather than a failure.
        var observable: Observable<ArrayList<InviteTeamMemberViewModel>> = Observable.just(arrayListOf())

        if (type == ChooseInviteMemberFragment.typeSearch) {
            //搜索
            observable = HttpManager.getInstance().socialApi.searchUserByKeyWord(index, pageSize, keyword)
                .map { response ->
                    var items = arrayListOf<InviteTeamMemberViewModel>()

                    // A response that is not successful produces an empty list, not an error, so
                    // it still reaches notifyData.
                    if (response.isSuccess) {
                        response.data.items?.toList()?.let {
                            it.forEach {
                                // Search results without baseInfo are dropped, so the page can
                                // hold fewer than pageSize items.
                                if (it.baseInfo != null) {
                                    val userId = it.baseInfo.userId.toString()
                                    // Ids are compared as strings, so memberListByTeamId must hold
                                    // userId.toString() forms.
                                    if (memberListByTeamId?.contains(userId) == true) {
                                        items.add(InviteTeamMemberViewModel(it.baseInfo.userId.toString(), it.baseInfo.headImg, it.baseInfo.nickName, isSelect = true))
                                    } else {
                                        items.add(InviteTeamMemberViewModel(it.baseInfo.userId.toString(), it.baseInfo.headImg, it.baseInfo.nickName))
                                    }
                                }
                            }
                        }
                    }
                    items
                }
        } else if (type == ChooseInviteMemberFragment.typeFollow) {
            observable = HttpManager.getInstance().socialApi.getUserRelations(1, index, pageSize)
                .map { response ->
                    var items = arrayListOf<InviteTeamMemberViewModel>()
                    var spannableStr: SpannableStringBuilder? = null

                    if (response.data != null && response.data.list != null) {
                        for (info: IMUserRelations in response.data.list) {
                            // Reset on every pass so one user's label cannot carry over to the
                            // next user who lacks one.
                            spannableStr = null

                            //这里有人有双方 再单独判断是否和你为双方关注
                            if (info.status == 3) {
                                // The same pixel size is used for width and height, so the icon is
                                // square.
                                val size = ResUtils.getDimensionPixelOffset2(R.dimen.x14)
                                val drawable = createScaledDrawable(R.mipmap.icon_followeachother_c, size, size)

                                spannableStr = SpanUtils()
                                    .appendImage(drawable, 2).append(" ")
                                    .append(ResUtils.getString2(R.string.chat_followme_attention_eachother)).setForegroundColor(ResUtils.getColor(R.color.color_999999)).create()
                            }

                            // Already-invited members are built with isSelect = true so the list
                            // shows them as checked.
                            if (memberListByTeamId?.contains(info.userId.toString()) == true) {
                                items.add(InviteTeamMemberViewModel(info.userId.toString(), info.avatarUrl, info.nickName, spannableStr, isSelect = true))
                            } else {
                                items.add(InviteTeamMemberViewModel(info.userId.toString(), info.avatarUrl, info.nickName, spannableStr))
                            }

                        }
                    }
                    items
                }
        } else if (type == ChooseInviteMemberFragment.typeFans) {
            observable = HttpManager.getInstance().socialApi.getUserRelations(2, index, pageSize)
                .map { response ->
                    var items = arrayListOf<InviteTeamMemberViewModel>()
                    var spannableStr1: SpannableStringBuilder? = null
                    var spannableStr2: SpannableStringBuilder? = null

                    if (response.data != null && response.data.list != null) {
                        for (info: IMUserRelations in response.data.list) {
                            spannableStr1 = null
                            spannableStr2 = null

                            // Status 1 gives only the first label, 2 only the second, 3 both, and
                            // any other value neither. For example, status 3 yields both coloured
                            // strings on one row.
                            if (info.status == 1 || info.status == 3) {
                                spannableStr1 = SpanUtils().append(ResUtils.getString2(R.string.chat_followme_i_subscribe)).setForegroundColor(ResUtils.getColor(R.color.color_FB8F69)).create()
                            }

                            if (info.status == 2 || info.status == 3) {
                                spannableStr2 = SpanUtils().append(ResUtils.getString2(R.string.chat_followme_subscribe_me)).setForegroundColor(ResUtils.getColor(R.color.color_6DA2FA)).create()
                            }

                            if (memberListByTeamId?.contains(info.userId.toString()) == true) {
                                items.add(InviteTeamMemberViewModel(info.userId.toString(), info.avatarUrl, info.nickName, spannableStr1, spannableStr2, true))
                            } else {
                                items.add(InviteTeamMemberViewModel(info.userId.toString(), info.avatarUrl, info.nickName, spannableStr1, spannableStr2))
                            }
                        }
                    }
                    items
                }
        }


        // Exceptions thrown inside the map blocks above also end up in the error callback below.
        val subscription = observable.compose(RxUtils.applySchedulers())
            .subscribe({ contacts ->
                mView.notifyData(contacts)
            }, { throwable ->
                mView.notifyDataFail()
                // The failure is only printed here; the view is not given the throwable.
                throwable.printStackTrace()
            })

        //用于管理资源
        disposables.add(subscription)
    }

    /**
     * Changes the passed list in place, and the View must refresh it afterwards. If
     * getCharSequareWithKey returns null, the previous userName is kept.
     */
    fun highlightKeyword(contacts: ArrayList<InviteTeamMemberViewModel>, keyword: String) {
        contacts.forEach {
            it.userName = getCharSequareWithKey(it.userName.toString(), keyword, R.color.color_ff6200) ?: it.userName
        }
    }

    /**
     * Decodes the resource at its full size and then scales it to width by height with filtering.
     * It reads resources from the view's activity, so it must only run while that activity exists.
     */
    fun createScaledDrawable(redId: Int, width: Int, height: Int): Drawable {
        val resources = mView.activityInstance.resources
        val bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(resources, redId), width, height, true)
        return BitmapDrawable(resources, bitmap)
    }

    /**
     * Once the CompositeDisposable is disposed, any later loadContacts call has its subscription
     * disposed as soon as it is added, so no further results reach the view.
     */
    override fun onDestroy() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    /**
     * Left empty, so loading starts only when loadContacts is called.
     */
    override fun start() {

    }
}
