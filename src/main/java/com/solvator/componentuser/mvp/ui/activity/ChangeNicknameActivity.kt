/*
 * Lets the user edit their nickname and reports back to the screen that opened it. The companion
 * startActivity first asks the server through checkNickNameCanEdit, and only on success routes
 * here for a result. initEventAndData installs the input filter and fills in the saved nickname,
 * then attaches the listeners. The submit button checks the length, collapses repeated spaces and
 * passes the text to the presenter, which answers through the View callbacks below. Both
 * onBackPressed and jumpToSetAvatar finish with RESULT_OK.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.api.impl.UserBusinessImpl
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivityChangeNicknameBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.SetNickPresenter
import com.solvator.widget.input.InputView
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.functions.Consumer
import java.util.regex.Pattern

@Route(path = "/user/change_nick",name = "设置昵称页面")
class ChangeNicknameActivity :
        MActivity<SetNickPresenter, UserActivityChangeNicknameBinding>(),
        SetNickPresenter.View {
    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }

    private fun initListener() {
        // The counter is updated after every edit of the inner EditText, found by id inside the
        // InputView; a null Editable would show "null/30".
        mBinding.nickInput.findViewById<EditText>(R.id.widget_input_edit).addTextChangedListener(object : InputView.SimpleTextWatch() {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                mBinding.inputSize.text = "${s?.length}/30"
            }
        })
        mBinding.nickNext.setOnClick {
            when {
                // Both checks use the raw input, before trimming. For example, "  a   b  " has 9
                // characters, so it passes and is then sent as "a b".
                TextUtils.isEmpty(mBinding.nickInput.inputString) -> {
                    ToastUtils.show(ResUtils.getString(R.string.user_login_set_nickname_empty_hint))
                }
                mBinding.nickInput.inputString.length > 30 -> {
                    ToastUtils.show(ResUtils.getString(R.string.user_login_set_nickname_max_hint))
                }
                else -> {
                    val nickName = mBinding.nickInput.inputString.toString().trim()
                    val regex = Regex(" {2,}")
                    val formatNickName = nickName.replace(regex, " ")
                    // The presenter is called only when the InputView reports valid input;
                    // otherwise the click does nothing more here.
                    if (mBinding.nickInput.isInputValid()) {
                        mPresenter.setNickName(formatNickName)
                    }
                }
            }
        }
        // click is consumed without further action
        mBinding.nickChange.setOnClickListener {
        }
    }

    private fun initInputView() {
        mBinding.header.bindActivity(this)
        // Returning "" drops the text being inserted and returning null keeps it. Once the current
        // text reaches 30 characters, every new insert is dropped, so the limit holds while typing
        // as well as on submit.
        mBinding.nickInput.filters = arrayOf(object : InputFilter {
            override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
                if (mBinding.nickInput.inputString.length >= 30) {
                    return ""
                }
                // One match anywhere in source rejects the whole inserted chunk, so a paste that
                // contains a single matching character inserts nothing. The pattern is compiled
                // again on each call.
                val matcher = Pattern.compile("[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\ud83e\\udc00-\\ud83e\\udfff]|[\\u2100-\\u32ff]|[\\u0030-\\u007f][\\u20d0-\\u20ff]|[\\u0080-\\u00ff]|[\\!-\\/]|[\\:-\\@]|[\\[-\\_]|[\\{-\\~]|[\\uff00-\\uffff]")
                        .matcher(source)
                return if (matcher.find()) {
                    ""
                } else {
                    null
                }
            }
        })
        // The field is prefilled only when the cached user exists and has a non-empty nickname.
        // Because this runs before initListener attaches the watcher, the counter does not react
        // to the prefill.
        val userDetail = UserManager.getUserCopy()
        val nickName = userDetail?.nickName
        if (!TextUtils.isEmpty(nickName)) {
            mBinding.nickInput.inputString = nickName
        }
    }

    private fun initPageData() {
    }

    /**
     * RESULT_OK, together with the request code passed in startActivity, lets the caller handle
     * the result in onActivityResult.
     */
    override fun jumpToSetAvatar() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Back counts as completion, so the caller receives RESULT_OK even if no nickname was saved.
     */
    override fun onBackPressed() {
        jumpToSetAvatar()
    }

    override fun getLayoutId(): Int {
        return R.layout.user_activity_change_nickname
    }

    override fun setRandomNick(result: String) {
        mBinding.nickInput.inputString = result
    }

    /**
     * The early return stops the animation from replaying. beginDelayedTransition has to run
     * before applyTo so that the visibility change in the cloned constraints is animated.
     */
    override fun showChangeText() {
        if (mBinding.nickChange.visibility == View.VISIBLE) {
            return
        }
        val constraintSet = ConstraintSet()
        constraintSet.clone(mBinding.rootLayout)
        constraintSet.setVisibility(R.id.nick_change, View.VISIBLE)
        TransitionManager.beginDelayedTransition(mBinding.rootLayout)
        constraintSet.applyTo(mBinding.rootLayout)
    }

    /**
     * A null or empty error falls back to the generic request-failed text.
     */
    override fun showError(error: String?) {
        if (!TextUtils.isEmpty(error))
            ToastUtils.show(error)
        else
            ToastUtils.show(ResUtils.getString(R.string.request_failed_hint))
    }

    override fun showInputError(message: String) {
        mBinding.nickInput.showErrorMessage(message)
    }

    override fun initEventAndData() {
        window.run {
            decorView.setBackgroundColor(ResUtils.getColor(R.color.white))
        }
        initInputView()
        initPageData()
        initListener()
    }

    companion object {
        @SuppressLint("CheckResult")
        fun startActivity(context: Activity,code: Int) {
            // The activity is cast to LifecycleProvider for the request. Navigation happens only
            // in the success consumer; on error the stack trace is printed and no screen opens.
            UserBusinessImpl().checkNickNameCanEdit(context as LifecycleProvider<*>?)
                    .subscribe(Consumer {
                        ARouter.getInstance().build("/user/change_nick").navigation(context, code)
                    },Consumer {
                        it.printStackTrace()
                    })
        }
    }
}
