/*
 * Base fragment that inflates its layout through data binding and runs setup once the host
 * activity is created. onCreateView calls createView, which inflates getLayoutId() into mBinding,
 * and keeps the returned root in rootView3. onActivityCreated then attaches the presenter to this
 * view, then calls initView and initData. Dialogs and getContext go through the host activity, so
 * they need the fragment attached.
 */
package com.solvator.basiclib.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTimeWithDismissListener
import com.solvator.basiclib.mvp.base.IPresenter
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.utils.ToastUtils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

/**
 * 主要处理 binding;
 *
 */
abstract class WFragment<P : IPresenter, B : ViewDataBinding> : BaseFragment<P>(), IView {
    lateinit var mBinding: B
    /**
     * Holds the root returned from onCreateView until onDestroy clears it.
     */
    var rootView3: View? = null


    /**
     * The host activity; set while the fragment is attached.
     */
    val mActivity: BaseActivity<*>
        get() = getActivityInstance()

    @LayoutRes
    protected abstract fun getLayoutId(): Int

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

    override fun useEventBus(): Boolean {
        return false
    }

    /**
     * Supplies no presenter by default; a subclass overrides this to provide one.
     */
    override fun createPresenter(): P? {
        return null;
    }

    /**
     * Toasts msg even when it is empty, unlike WActivity.showMessage, which skips empty messages.
     */
    override fun showMessage(msg: String) {
        ToastUtils.show(msg)
    }

    override fun getContext(): RxAppCompatActivity {
        return mActivity
    }

    override fun showErrorDialog(msg: String, duration: Long, dismissListener: () -> Unit) {
        // Uses the host activity as the dialog context, so this must only be called while the
        // fragment is attached.
        val dialog = createTipDialog(mActivity, msg, QMUITipDialog.Builder.ICON_TYPE_FAIL)
        dialog.showTimeWithDismissListener(duration, dismissListener)
    }

    override fun showSuccessDialog(msg: String, duration: Long, dismissListener: () -> Unit) {
        val dialog = createTipDialog(mActivity, msg, QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
        dialog.showTimeWithDismissListener(duration, dismissListener)
    }

    /**
     * An override must set mBinding itself; otherwise isBindingInitialized stays false and reading
     * mBinding throws UninitializedPropertyAccessException.
     */
    open fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return mBinding.root
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView3 = createView(inflater, container)
        return rootView3
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState);
        // Views, presenter and data are set up here, after onCreateView, so mBinding already
        // exists unless createView was overridden without assigning it. The presenter comes
        // first: initView may use it.
        attachPresenter()
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy();
        // Drops the reference to the root view once the fragment is destroyed.
        rootView3 = null
    }

    private fun attachPresenter() {
        val presenter: P? = getPresenter()
        presenter?.attachView(this)
    }


    /**
     * True once createView has assigned mBinding, so callers can avoid the exception that reading
     * a lateinit property before assignment throws.
     */
    fun isBindingInitialized(): Boolean {
        return ::mBinding.isInitialized
    }
}
