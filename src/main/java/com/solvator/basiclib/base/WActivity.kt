package com.solvator.basiclib.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.solvator.basiclib.expand.qmui.createSimpleDialog
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.qmui.showTimeWithDismissListener
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.IPresenter
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.utils.ToastUtils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

/**
 * 主要处理 binding;
 *
 */
abstract class WActivity<P : IPresenter, B : ViewDataBinding> : BaseActivity<P>(), IView {
    protected lateinit var mBinding: B
    @LayoutRes
    protected abstract fun getLayout(): Int

    /**
     * 初始化View，一些关于UI界面
     */
    abstract fun initView()

    /**
     * 初始化数据，一些数据处理
     */
    abstract fun initData()

    /*
     * 下面是 基类已经定义好的 属性或者是方法，可以直接调用或者重写
     */
    override fun onDestroy() {
        // Subclass resources are freed before the base teardown runs.
        releaseResources()
        super.onDestroy()
    }

    override fun getContentViewOrResId(): Any {
        // mBinding is assigned only here, so it cannot be read before the base class asks for the
        // content view.
        mBinding = DataBindingUtil.setContentView(this, getLayout())
        return mBinding
    }

    override fun useEventBus(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This hook runs before super.onCreate, ahead of any setup the base class does.
        initBeforeCreate()
        super.onCreate(savedInstanceState)
        // The order is params, views, presenter attached, then data, so initData can rely on bound
        // views and an attached presenter.
        initParams()
        initView()
        attachPresenter()
        initData()
    }

    override fun isImmersionEnabled(): Boolean {
        return true
    }

    open fun initBeforeCreate() {}

    /**
     * 初始化参数
     */
    open fun initParams() {}

    /**
     * 释放资源
     */
    open fun releaseResources() {}

    override fun getContext(): RxAppCompatActivity {
        return this
    }

    override fun showMessage(msg: String) {
        // Empty messages are dropped, so no blank toast appears.
        if (msg.isNotEmpty())
            ToastUtils.show(msg)
    }

    override fun showErrorDialog(msg: String, duration: Long, dismissListener: () -> Unit) {
        val dialog = createTipDialog(this, msg, QMUITipDialog.Builder.ICON_TYPE_FAIL)
        dialog.showTimeWithDismissListener(duration, dismissListener)
    }

    override fun showSuccessDialog(msg: String, duration: Long, dismissListener: () -> Unit) {
        val dialog = createTipDialog(this, msg, QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
        dialog.showTimeWithDismissListener(duration, dismissListener)
    }

    private fun attachPresenter() {
        // With no presenter, nothing is attached and the view gets no presenter callbacks.
        val presenter: P? = getPresenter()
        presenter?.attachView(this)
    }


    /**
     * 方便统一这个是处理
     */
    fun showToast(resId: Int) {
        ToastUtils.show(ResUtils.getString2(resId))
    }

    /**
     * Toasts the message, then runs block.
     */
    fun showToast(msg: String, block: () -> Unit) {
        ToastUtils.show(msg)
        block()
    }

    /**
     * Shows the message in a dialog with one button; the button closes it and runs
     * withOnClickListener.
     */
    fun showMessage(message: String, withOnClickListener: () -> Unit) {
        createSimpleDialog(message, clickListener = { dialog ->
            dialog.dismiss()
            withOnClickListener()
        }).show()
    }

    /**
     * Shows the message in a tip dialog that closes itself after two seconds, then runs block.
     */
    fun showTip(msg: String, block: () -> Unit) {
        createTipDialog(this, msg).showTime(2000, block)
    }

    /**
     * Whether the screen is bound through its MVP view binding; nothing reads it here.
     */
    open fun useMvpViewBinding(): Boolean = false

    /**
     * Drops the views a subclass cached through [getView]; the base caches none.
     */
    open fun clearViewCache() {}

    /**
     * The view with the given id; subclasses may cache it.
     */
    open fun getView(resId: Int): View? = findViewById(resId)
}
