/*
 * Loads chat contacts for a fragment by choosing a social API request by contact type, mapping
 * each response into ChatContactViewModel rows, and passing the list to the View. The follow and
 * fans lists get coloured relation labels built with SpanUtils, and follow rows can include an
 * icon scaled by loadScaledDrawable. The follow branch also adds the user's own NIM teams to the
 * first page. Every subscription is kept in one CompositeDisposable, which onDestroy disposes.
 */
package com.solvator.componentchat.ui.searchcontact.presenter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.TextUtils

import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.base.BasePresenter
import com.solvator.basiclib.base.BaseView
import com.solvator.basiclib.data.viewmodel.ChatContactDataModel
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.getCharSequareWithKey
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componentchat.R
import com.solvator.componentchat.ui.searchcontact.fragment.ChooseChatContactFragment
import com.solvator.componentchat.ui.searchcontact.viewmodel.ChatContactViewModel
import com.netease.nim.uikit.api.NimUIKit

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class ChooseChatContactFragmentPresenter(val view: View) : BasePresenter {
    private val disposables = CompositeDisposable()
    /**
     * page and pageSize go straight to the API, and keyword is used only by the typeAll and
     * typeSearch branches, where it defaults to an empty string.
     */
    fun getChatContactsData(contactType: Int, page: Int, pageSize: Int, keyword: String = "") {
        val chatContatObservable: Observable<ArrayList<ChatContactViewModel>> = when (contactType) {
            // typeAll and typeSearch share the same keyword search request.
            ChooseChatContactFragment.typeAll, ChooseChatContactFragment.typeSearch -> {
                HttpManager.getInstance().socialApi.searchUserByKeyWord(page, pageSize, keyword)
                        .map {
                            val list = arrayListOf<ChatContactViewModel>()
                            // An unsuccessful response becomes an empty list rather than an error,
                            // so the view gets notifyData and not notifyDataFail.
                            if (it.isSuccess) {
                                val items = it.data.items ?: arrayListOf()
                                items.forEach {
                                    // Items without baseInfo are skipped, so the list can be
                                    // shorter than the page returned.
                                    if (it.baseInfo != null) {
                                        list.add(
                                                ChatContactViewModel(it.baseInfo.userId.toString()
                                                        , it.baseInfo.headImg, it.baseInfo.nickName)
                                        )
                                    }
                                }
                            }
                            list
                        }
            }
            ChooseChatContactFragment.typeFollow -> {
                HttpManager.getInstance().socialApi.getUserRelations(1 , page , pageSize)
                        .map{
                            val list = arrayListOf<ChatContactViewModel>()
                            // The local team list is added to the first page only, and only when
                            // there is no share target IM id.
                            if(page == 1 && TextUtils.isEmpty(view.getChatContactDataModel()?.shareTargetIMID)){
                                //查询自己的IM群组
                                NimUIKit.getTeamProvider().allTeams.forEach {
                                    // Only teams flagged isMyTeam are added, with null id, icon
                                    // and name replaced by empty strings and the NIM group avatar
                                    // passed as a drawable resource.
                                    if(it!=null&& it.isMyTeam) {
                                        list.add(ChatContactViewModel(it.id?:"",
                                            it.icon?:"",it.name?:"",null,
                                            null,
                                            com.netease.nim.uikit.R.drawable.nim_avatar_group,true
                                        ))
                                    }
                                }
                            }
                            it.data?.list?.forEach {
                                var suffixDrawableText : SpannableStringBuilder ?= null
                                // Only status 3 gets the suffix, which is the scaled icon followed
                                // by a grey text label.
                                if (it.status == 3) {
                                    //互相关注
                                    val padding = ResUtils.getDimensionPixelOffset2(R.dimen.x14)
                                    // The icon is decoded and scaled to a square whose side is the
                                    // x14 dimension in pixels.
                                    suffixDrawableText = SpanUtils().appendImage(loadScaledDrawable(R.mipmap.icon_followeachother_c , padding , padding) , 2).append(" ")
                                            .append(ResUtils.getString2(R.string.chat_followme_attention_eachother))
                                            .setForegroundColor(ResUtils.getColor(R.color.color_999999)).create()
                                }
                                list.add(ChatContactViewModel(it.userId.toString() , it.avatarUrl , it.nickName , suffixDrawableText))
                            }
                            list
                        }
            }
            ChooseChatContactFragment.typeFans -> {
                HttpManager.getInstance().socialApi.getUserRelations(2 , page , pageSize)
                        .map{
                            val list = arrayListOf<ChatContactViewModel>()
                            it.data?.list?.forEach {
                                var prefixDrawableText : SpannableStringBuilder ?= null
                                var suffixDrawableText : SpannableStringBuilder ?= null
                                // Status 3 gets both labels, 1 gets only the prefix, 2 gets only
                                // the suffix, and any other value gets neither.
                                if (it.status == 1 ||
                                        (it.status == 3)) {
                                    //我关注他
                                    prefixDrawableText = SpanUtils().append(ResUtils.getString2(R.string.chat_followme_i_subscribe))
                                            .setForegroundColor(ResUtils.getColor(R.color.color_FB8F69)).create()
                                }
                                if (it.status == 2 || (it.status == 3)) {
                                    //他关注我
                                    suffixDrawableText = SpanUtils().append(ResUtils.getString2(R.string.chat_followme_subscribe_me))
                                            .setForegroundColor(ResUtils.getColor(R.color.color_6DA2FA)).create()
                                }
                                list.add(ChatContactViewModel(it.userId.toString() , it.avatarUrl , it.nickName ,prefixDrawableText , suffixDrawableText))
                            }
                            list
                        }
            }
            else -> {
                //错误值
                Observable.just(arrayListOf())
            }
        }
        // Any error in the request or in the mapping reaches notifyDataFail.
        val subscribe = chatContatObservable.compose(RxUtils.applySchedulers()).subscribe({
                    view.notifyData(it)
                }, {
                    view.notifyDataFail()
                    it.printStackTrace()
                })
        // Each subscription is kept, so onDestroy can cancel requests still running.
        disposables.add(subscribe)
    }

    /**
     * Each item's userName is changed in place, and the original value is kept when
     * getCharSequareWithKey returns null.
     */
    fun highlightKeywordInList(list: ArrayList<ChatContactViewModel>, keyword: String) {
        list.forEach {
            //展示高亮
            it.userName = getCharSequareWithKey(it.userName.toString(), keyword , R.color.color_ff6200)?: it.userName
        }
    }

    /**
     * @param resId :图片资源id
     * @param width ：你想要设置的宽
     * @param height :你想要设置的高
     * @return 缩放后的Drawable
     */
    fun loadScaledDrawable(resId:Int, width:Int, height:Int) : Drawable{
        // The view must return a live activity here, or the !! throws; the follow branch calls
        // this inside its map step.
        val resources = view.getActivityInstance()!!.resources
        val bitmap = BitmapFactory.decodeResource(resources, resId)
        // The decoded bitmap is scaled with filtering to exactly width by height pixels, without
        // keeping the aspect ratio.
        val newBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)
        return BitmapDrawable(resources, newBitmap)
    }

    override fun onDestroy() {
        // Once the composite is disposed, RxJava disposes anything added to it later right away,
        // so calls made after onDestroy never deliver results.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    override fun start() {

    }

    /**
     * The fragment implements this contract.
     */
    interface View : BaseView {
        fun getChatContactType(): Int
        /**
         * The only value read from this model is shareTargetIMID, which decides whether teams are
         * added to the first follow page.
         */
        fun getChatContactDataModel(): ChatContactDataModel?
        fun notifyData(list: ArrayList<ChatContactViewModel>?)
        /**
         * This is called only from the subscription's error callback.
         */
        fun notifyDataFail()
    }
}
