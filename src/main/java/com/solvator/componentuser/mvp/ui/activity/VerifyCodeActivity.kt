/*
 * Runs the code-entry step for a phone or email account. On start it asks VerifyCodePresenter to
 * send a code, shows the target account and a resend countdown, and submits once the input view
 * reports every digit filled. ARouter injects the routing fields. type picks phone or email
 * arguments, and action sets the button label, which doSubmit later reads back to choose between
 * verifyCodeLogin and codeVerify. Two CountDownTimers, one for text codes and one for voice codes,
 * share the resend and voice buttons and lock both while either one runs.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.event.LoginSuccessEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivityVerifyCodeBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.VerifyCodePresenter
import com.solvator.widget.input.VerifyCodeInputView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 登录验证码页面
 *
 */
@Route(path = "/user/verify_code", name = "手机验证码校验页面")
public class VerifyCodeActivity:MActivity<VerifyCodePresenter,UserActivityVerifyCodeBinding>(),VerifyCodePresenter.View,View.OnClickListener {
    @JvmField
    @Autowired
    var phone: String = ""

    @JvmField
    @Autowired
    var areaCode: String = ""

    @JvmField
    @Autowired
    var nationName: String = ""

    /**
     * This is the flow name, such as login, register, reset or tobind. It is sent with each code
     * request, and only login gives the button its login label.
     */
    @JvmField
    @Autowired
    var action:String=""

    /**
     * mobile and verify_code send the phone with areaCode, and email sends an empty area code. Any
     * other value sends no code on start.
     */
    @JvmField
    @Autowired
    var type:String=""

    /**
     * Countdown length in seconds for both timers. Values of zero or below are reset to 60 in
     * initViews.
     */
    @JvmField
    @Autowired
    var second:Int=60

    @JvmField
    @Autowired
    var signature:String=""

    /**
     * Delivery channel for the next code request, either text or voice. The voice button switches
     * it to voice.
     */
    private var codeType = "text"

    private var verifyCode:String=""

    /**
     * The presenter sets this through showVoiceCode. It is read only when the text timer finishes,
     * to decide whether the voice button appears.
     */
    private var voiceVisible=false

    private var textCountDownTimer: CountDownTimer?=null

    private var voiceCountDownTimer: CountDownTimer?=null

    override fun getLayoutId(): Int {
        return R.layout.user_activity_verify_code
    }

    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initViews() {
        if(type=="mobile"|| type=="verify_code"){
            mPresenter.sendVerifyCode(phone,areaCode,codeType,action)
        }else if(type=="email"){
            mPresenter.sendVerifyCode(phone,"",codeType,action)
        }
        // A non-positive second would make both timers finish at once, so it falls back to 60
        // before they are built.
        if (second <= 0) {
            second = 60
        }

        if(type=="mobile"|| type=="verify_code"){
            mBinding.verifyAccount.text = String.format(ResUtils.getString(R.string.user_login_verify_code_hint_phone), "+" + areaCode + " " + phone)
        }else{
           mBinding.verifyAccount.text=String.format(ResUtils.getString(R.string.user_login_verify_code_hint_email),phone)
        }
        // This label is not only cosmetic: doSubmit compares the button text with next_step to
        // pick its branch.
        if(action=="login"){
            mBinding.tvLogin.text=ResUtils.getString(R.string.login)
        }else{
            mBinding.tvLogin.text=ResUtils.getString(R.string.next_step)
        }

        // Each tick shows whole seconds left (45300 ms shows 45s) and greys and locks both the
        // resend and voice buttons.
        textCountDownTimer= object :CountDownTimer((second*1000).toLong(),1000){
            override fun onTick(millisUntilFinished: Long) {
                mBinding.countDown.setTextColor(ResUtils.getColor(R.color.color_1A1A1A))
                mBinding.countDown.text = String.format("%ss", millisUntilFinished.toInt() / 1000)
                mBinding.countDown.setClickable(false)

                mBinding.sendVoiceCode.setTextColor(ResUtils.getColor(R.color.color_999999))
                mBinding.sendVoiceCode.setClickable(false)
            }

            // Re-enables resend. The voice option appears only if showVoiceCode(true) arrived
            // earlier; otherwise it and its divider are hidden.
            override fun onFinish() {
                mBinding.countDown.setTextColor(ResUtils.getColor(R.color.color_ff7241))
                mBinding.countDown.text = ResUtils.getString(R.string.register_get_confirm_code_again)
                mBinding.countDown.setClickable(true)

                if (voiceVisible) {
                    mBinding.viewDivider.visibility = View.VISIBLE
                    mBinding.sendVoiceCode.visibility = View.VISIBLE
                    mBinding.sendVoiceCode.setTextColor(ResUtils.getColor(R.color.color_ff7241))
                    mBinding.sendVoiceCode.setClickable(true)
                } else {
                    mBinding.viewDivider.visibility = View.GONE
                    mBinding.sendVoiceCode.visibility = View.GONE
                }
            }

        }

        // The voice timer mirrors the text timer with the roles swapped: it counts down on the
        // voice button and locks resend.
        voiceCountDownTimer= object : CountDownTimer((second * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mBinding.sendVoiceCode.setTextColor(ResUtils.getColor(R.color.color_1A1A1A))
                mBinding.sendVoiceCode.text = String.format("%ss", millisUntilFinished.toInt() / 1000)
                mBinding.sendVoiceCode.setClickable(false)

                mBinding.countDown.setTextColor(ResUtils.getColor(R.color.color_999999))
                mBinding.countDown.setClickable(false)
            }

            // Unlike the text timer, finishing here always shows the voice button, whatever
            // voiceVisible holds.
            override fun onFinish() {
                mBinding.countDown.setTextColor(ResUtils.getColor(R.color.color_ff7241))
                mBinding.countDown.setClickable(true)

                mBinding.viewDivider.visibility = View.VISIBLE
                mBinding.sendVoiceCode.visibility = View.VISIBLE
                mBinding.sendVoiceCode.setTextColor(ResUtils.getColor(R.color.color_ff7241))
                mBinding.sendVoiceCode.text = ResUtils.getString(R.string.user_login_send_voice_code)
                mBinding.sendVoiceCode.setClickable(true)
            }

        }

        // Only the text timer starts on entry, matching the text code requested above.
        textCountDownTimer?.let {
           it.start()
       }


        mBinding.run {
            verifyBack.setOnClickListener(this@VerifyCodeActivity)
            countDown.setOnClickListener(this@VerifyCodeActivity)
            sendVoiceCode.setOnClickListener(this@VerifyCodeActivity)
            tvLogin.setOnClickListener(this@VerifyCodeActivity)
            // onFill stores the code, enables the button and submits at once, so a full input
            // needs no tap. onUnfilled dims and disables the button again.
            verifyInput.setFillListener(object :VerifyCodeInputView.FillListener{
                override fun onFill(text: String) {
                    verifyCode= text
                    mBinding.tvLogin.alpha=1f
                    mBinding.tvLogin.isClickable=true
                    doSubmit()
                }

                override fun onUnfilled(text: String) {
                    mBinding.tvLogin.alpha=0.3f
                    mBinding.tvLogin.isClickable=false
                }

            })
        }

    }

    /**
     * Branches on the label set in initViews rather than on action. For example, action register
     * shows next_step, so a mobile account calls codeVerify with the phone and areaCode, while any
     * other type passes the account as the second argument with area code 0. Under the login label
     * only type verify_code submits; other types do nothing.
     */
    private fun doSubmit(){
        if(TextUtils.equals(mBinding.tvLogin.text, ResUtils.getString(R.string.next_step))){
            if(type== "mobile"){
                if (action=="register"){
                    mPresenter.codeVerify(phone,"",phone,areaCode,verifyCode)
                }else if(action=="reset"|| action=="tobind"){
                    mPresenter.codeVerify(phone,"",phone,areaCode,verifyCode)
                }
            }else{
                if (action=="register"||action=="reset"||action=="tobind"){
                    mPresenter.codeVerify(phone,phone,"","0",verifyCode)
                }
            }
        }else{
            if(type== "verify_code"){
                mPresenter.verifyCodeLogin(phone,areaCode,verifyCode,nationName)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.verify_back -> {
                this.finish()
            }
            //验证码输入框下方倒计时文字，点击后重新获取验证码
            R.id.count_down -> {
                // The code request goes out before the timer restarts, and the first tick locks
                // the buttons again.
                if(type== "mobile"|| type== "verify_code"){
                    codeType = "text"
                    mPresenter.sendVerifyCode(phone,areaCode,codeType,action)
                }else{
                    mPresenter.sendVerifyCode(phone,"",codeType,action)
                }
                textCountDownTimer?.let {
                    it.start()
                }
            }
            R.id.send_voice_code -> { //发送语音验证码
                StatisticsWrap.trackClickEvent("验证码页面", "语音按钮")
                // codeType stays voice afterwards; the email branch of the resend button does not
                // set it back.
                codeType = "voice"

                if(type== "mobile"|| type== "verify_code"){
                    mPresenter.sendVerifyCode(phone,areaCode,codeType,action)
                }else{
                    mPresenter.sendVerifyCode(phone,"",codeType,action)
                }
                voiceCountDownTimer?.let {
                   it.start()
                }
            }
            R.id.tv_login->{
                doSubmit()

            }
        }
    }

    override fun showVoiceCode(isShowVoice: Boolean) {
        this.voiceVisible=isShowVoice
    }

    override fun sendVerifyCodeSuccess() {

    }

    /**
     * A null or empty message falls back to the generic send-failure string.
     */
    override fun sendVerifyCodeFailed(message: String?) {
        if (!TextUtils.isEmpty(message)) {
            mBinding.errorHintView.showError(message)
        } else {
            mBinding.errorHintView.showError(ResUtils.getString(R.string.confirm_code_send_fail))
        }
    }

    override fun codeVerifySuccess() {
        // This uses the routed signature field, whereas mobileRegisterOneSuccess forwards the
        // signature it receives.
        ActivityRouterHelper.openSetPassword(signature,phone,verifyCode,areaCode,action,type,nationName)
    }

    override fun codeVerifyFailed(message: String) {
        mBinding.errorHintView.showError(message)
    }

    override fun verifyCodeLoginSuccess() {
        ActivityRouterHelper.openMainNewTask(this)
    }

    override fun mobileRegisterOneSuccess(signature:String) {
        ActivityRouterHelper.openSetPassword(signature,phone,verifyCode,areaCode,action,type,nationName)
    }

    override fun onDestroy() {
        // Cancelling and clearing both timers stops pending ticks from writing to mBinding after
        // the activity is gone. The error view's animation is stopped as well.
        super.onDestroy()
        textCountDownTimer?.let {
            it.cancel()
            textCountDownTimer=null
        }

        voiceCountDownTimer?.let {
            it.cancel()
            voiceCountDownTimer=null
        }

        mBinding.errorHintView.cancelAnimation()
    }
    /**
     * eventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginSuccessEvent) {
        // Any LoginSuccessEvent posted while this page is registered closes it. Delivery depends
        // on useEventBus returning true.
        finish()
    }
}
