/*
 * Bottom popup shown after a subscription succeeds. It fills three two-line labels (subscribed
 * account, the signed-in user's nickname and id, subscription time) and offers two buttons, and
 * each button dismisses the popup before calling the matching listener method. onCreate reads the
 * stored account and time strings only once, so setSubscribeInfo has to be called before the popup
 * is created. Values set later never reach the screen.
 */
package com.solvator.componentfollowtraders.widget

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.componentfollowtraders.R

class SubscribitionSuccessPop:BottomPopupView,View.OnClickListener {

    private var subscribeAccountView:TextView?=null
    private var myAccountView:TextView?=null
    private var subscribeTimeView:TextView?=null
    private var followguardSettingView:TextView?=null
    private var skipNotSettingView:TextView?=null
    private var buttonClickListener:OnButtonClickListener?=null
    private var subscribtionAccount:String=""
    private var subscribtionTime:String=""

    constructor(context:Context): super(context)

    /**
     * Puts the title, a line break, then the content into one label. The colour call comes right
     * after the content is appended, so SpanUtils applies color_333333 to the content part only. A
     * null view is skipped.
     */
    private fun setColoredText(textView: TextView?, title:String, content:String){
        textView?.text = SpanUtils()
            .append(title)
            .append("\n")
            .append(content)
            .setForegroundColor(ResUtils.getColor(R.color.color_333333))
            .create()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_subscribtion_success
    }

    /**
     * The popup is dismissed before the listener runs, so whatever the listener opens appears as
     * this popup closes. Clicks from any other view id do nothing.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_followguard_setting ->{
                dismiss()
                buttonClickListener?.setFollowguardSettingClick()
            }

            R.id.tv_skip_not_setting ->{
                dismiss()
                buttonClickListener?.setSkipNotSettingClick()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        subscribeAccountView=findViewById(R.id.tv_subscribe_account)
        myAccountView=findViewById(R.id.tv_my_account)
        subscribeTimeView=findViewById(R.id.tv_subscribe_time)
        followguardSettingView=findViewById(R.id.tv_followguard_setting)
        skipNotSettingView=findViewById(R.id.tv_skip_not_setting)
        followguardSettingView?.setOnClickListener(this)
        skipNotSettingView?.setOnClickListener(this)
        setColoredText(subscribeAccountView,ResUtils.getString(R.string.followtraders_subscrib_account),
            subscribtionAccount
        )
        // The account line is the nickname, " #" and the user id, for example "nick #1024". It
        // comes from UserManager, not from setSubscribeInfo.
        setColoredText(myAccountView,ResUtils.getString(R.string.followtraders_my_account),TextUtils.concat(UserManager.getNickname()," #",UserManager.getUserId().toString()) as String)
        setColoredText(subscribeTimeView,ResUtils.getString(R.string.followtraders_subscrib_time),subscribtionTime)
    }

    /**
     * Both values default to empty strings, and an empty value leaves only the title and a blank
     * second line. Returns this popup so calls can be chained.
     */
    fun setSubscribeInfo(subscribtionAccount:String,subscribtionTime:String):SubscribitionSuccessPop{
        this.subscribtionAccount=subscribtionAccount
        this.subscribtionTime=subscribtionTime
        return this
    }

    fun setButtonClickListener(listener:OnButtonClickListener):SubscribitionSuccessPop{
        buttonClickListener=listener
        return this
    }

    /**
     * Both callbacks run only after dismiss() has been called.
     */
    interface OnButtonClickListener{
        fun setFollowguardSettingClick()
        fun setSkipNotSettingClick()
    }
}
