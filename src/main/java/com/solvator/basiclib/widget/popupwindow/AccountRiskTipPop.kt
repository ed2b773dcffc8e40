/*
 * Bottom popup that hosts a caller-supplied fragment inside a frame sized to 65% of screen height,
 * with an optional bottom row chosen by showBottomLayoutType. onCreate reads the stored title and
 * layout type, sets visibility, resizes the frame and adds the fragment through the given
 * FragmentManager, so the setters must run before the popup is created. Each button dismisses the
 * popup first and then reports to the optional OnSureClickListener: close reports cancel, save
 * reports the checkbox state and next step reports false.
 */
package com.solvator.basiclib.widget.popupwindow

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.blankj.utilcode.util.ScreenUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView

@SuppressLint("ViewConstructor")
class AccountRiskTipPop(context: Context, private val fragment: Fragment,private val  manager:FragmentManager) : BottomPopupView(context), View.OnClickListener {

    private var mTvTitle: TextView? = null
    private var mIvDismiss: ImageView? = null
    private var mTvSave: TextView? = null
    private var mTvNextStep: TextView? = null
    private var mFrameLayout: FrameLayout? = null
    private var mBotoomGroup: Group? = null
    private var mCbCheck: CheckBox? = null
    /**
     * Starts as the account risk agreement resource string; setTitle replaces it only if called
     * before onCreate.
     */
    private var title = ""
    private var mListener: OnSureClickListener? = null
    /**
     * 0 不展示 1 展示需要勾选的多余布局 2 展示下一步
     */
    private var showBottomLayoutType = 0

    init {
        title = ResUtils.getString(R.string.account_risk_agreement)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_account_risk_tip
    }

    override fun onCreate() {
        super.onCreate()
        mIvDismiss = findViewById(R.id.layout_iv_close)
        mTvSave = findViewById(R.id.layout_btn_save)
        mCbCheck = findViewById(R.id.item_cb_check)
        mTvTitle = findViewById(R.id.trader_tv_title)
        mFrameLayout = findViewById(R.id.framelayout)
        mBotoomGroup = findViewById(R.id.group_bottom)
        mTvNextStep = findViewById(R.id.tv_next_step)
        mTvTitle?.text = title

        // Values other than 0, 1 and 2 match no branch, so the group and the next-step button keep
        // the visibility given in the layout.
        when (showBottomLayoutType) {
            0 -> {
                mBotoomGroup?.visibility = View.GONE
                mTvNextStep?.visibility = View.GONE
            }
             1 -> {
                mBotoomGroup?.visibility = View.VISIBLE
                 mTvNextStep?.visibility = View.GONE
            }
            2 -> {
                mBotoomGroup?.visibility = View.GONE
                mTvNextStep?.visibility = View.VISIBLE
            }
        }
        // The frame height is 65% of the value from ScreenUtils.getScreenHeight(), truncated. For example, 2000
        // gives 1300 and 1001 gives 650.
        val layoutParams =  mFrameLayout?.layoutParams
         layoutParams?.let {
             val height = ScreenUtils.getScreenHeight()
             val part = height * 0.65
             val intPart = part.toInt()
             it.height = intPart
         }

        // commit() schedules the add instead of running it at once, so the fragment's view appears
        // after onCreate returns.
        manager.beginTransaction().add(R.id.framelayout, fragment).commit()

        mIvDismiss?.setOnClickListener(this)
        mTvSave?.setOnClickListener(this)
        mTvNextStep?.setOnClickListener(this)
    }

    /**
     * Stores the value that onCreate reads; returns this for chaining.
     */
    fun setShowBottomLayoutType(showBottomLayoutType: Int): AccountRiskTipPop {
        this.showBottomLayoutType = showBottomLayoutType
        return this
    }

    fun setOnSureClickListener(listener: OnSureClickListener): AccountRiskTipPop {
        this.mListener = listener
        return this
    }

    /**
     * setOnSureClickListener receives whether the box was checked, or false from the next-step
     * button; setOnCancelClickListener is called only from the close icon.
     */
    interface OnSureClickListener {
        fun setOnSureClickListener(isCheckd: Boolean)

        fun setOnCancelClickListener()

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.layout_iv_close -> {
                dismiss()
                this.mListener?.setOnCancelClickListener()
            }
            R.id.layout_btn_save -> {
                // If the layout has no item_cb_check view, tapping save neither dismisses nor
                // notifies the listener.
                mCbCheck?.let {
                    val ischeck = it.isChecked
                    dismiss()
                    this.mListener?.setOnSureClickListener(ischeck)
                }
            }
            R.id.tv_next_step -> {
                dismiss()
                this.mListener?.setOnSureClickListener(false)
            }
        }
    }

    fun setTitle(title:String):AccountRiskTipPop{
        this.title = title
        return this
    }
}
