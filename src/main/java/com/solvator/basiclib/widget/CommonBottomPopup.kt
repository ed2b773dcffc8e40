/*
 * Reusable bottom sheet that hosts a fragment and sizes its container from settings made before it
 * is shown. hideArrowView, setViewHeight and setViewHeightType only store values.
 * onViewAddedFinish finds the views, adds the fragment, registers for ActiveValueSocket tips and
 * then applies those stored values, so they must be set before the popup is added. An explicit
 * pixel height takes priority over the height type.
 */
package com.solvator.basiclib.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.socketio.ActiveValueSocket
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView

/**
 *
 *  description ：可复用的通用底部弹窗
 */
@SuppressLint("ViewConstructor")
class CommonBottomPopup constructor(
    context: Context,
    private val fragment: Fragment,
    private val manager: FragmentManager,
) : BottomPopupView(context),
    ActiveValueSocket.OnShowTipOfFansListener {

    private var mRoot: ConstraintLayout? = null
    private var arrowView:ArrowView?=null
    private var mFlParent: FrameLayout? = null

    private var viewHeight = TYPE_NORMAL
    private var viewHeightValue=0f
    private var hideArrowView=false

    override fun getImplLayoutId(): Int {
        return R.layout.custom_common_bottom_popup
    }

    /**
     * The type codes are private vars read through the getters, and callers pass a getter's value
     * to setViewHeightType. Any value other than full, status-bar or half leaves the layout height
     * unchanged, as TYPE_NORMAL does.
     */
    companion object{
        /**
         * 全屏高度
         */
        private var TYPE_FULL=1
        /**
         * 屏幕高度减去状态栏高度
         */
        private var TYPE_STATE_BAR=2
        /**
         * 默认弹窗高度
         */
        private var TYPE_NORMAL=3
        /**
         * 半屏高度
         */
        private var TYPE_HALF=4

        fun getTYPE_FULL():Int{
            return TYPE_FULL
        }
        fun getTYPE_HALF():Int{
            return TYPE_HALF
        }
        fun getTYPE_NORMAL():Int{
            return TYPE_NORMAL
        }
        fun getTYPE_STATE_BAR():Int{
            return TYPE_STATE_BAR
        }
    }

    private fun initListener() {
        arrowView?.setOnClickListener { dismiss() }
        ActiveValueSocket.setTipListener(this)
    }

    fun hideArrowView() {
        hideArrowView = true
    }

    override fun onScroll(scrollProgress: Float) {
        arrowView?.startArrowAnimation(scrollProgress == 1f)
    }

    /**
     * 弹出层添加之后进行初始化
     */
    override fun onViewAddedFinish(contentView: View?) {
        mFlParent=findViewById(R.id.popup_fl_parent)
        mRoot = findViewById(R.id.root)
        arrowView=findViewById(R.id.arrowView)
        // The layout must contain bottom_sheet_attach_view for the fragment, and the commit runs
        // asynchronously.
        manager.beginTransaction()
            .add(R.id.bottom_sheet_attach_view, fragment)
            .commit()
        initListener()

        if (hideArrowView) arrowView?.visibility=View.GONE
        // A non-zero viewHeightValue comes only from setViewHeight. setViewHeightType does not
        // clear it, so once set, the explicit height wins even if a type is chosen later.
        if (viewHeightValue!=0f){
            // Explicit heights above ScreenUtils.getAppScreenHeight() minus the y160 dimension are ignored, so the
            // layout keeps its own height.
            if (viewHeightValue > (ScreenUtils.getAppScreenHeight() - ResUtils.getDimension2(R.dimen.y160)))
                return
            // These casts require popup_fl_parent to sit inside a FrameLayout. Margins are zeroed
            // so the given height is the exact container height.
            val layoutParams=mFlParent?.layoutParams as FrameLayout.LayoutParams
            layoutParams.height=viewHeightValue.toInt()
            layoutParams.setMargins(0,0,0,0)
            mFlParent?.layoutParams=layoutParams
        }else{
            if (viewHeight == TYPE_STATE_BAR){
                val layoutParams=mFlParent?.layoutParams as FrameLayout.LayoutParams
                // TYPE_STATE_BAR height is ScreenUtils.getAppScreenHeight() minus BarUtils.getStatusBarHeight(), with margins
                // cleared.
                layoutParams.height= ScreenUtils.getAppScreenHeight() - BarUtils.getStatusBarHeight()
                layoutParams.setMargins(0,0,0,0)
                mFlParent?.layoutParams=layoutParams
            }else if (viewHeight == TYPE_FULL){
                val layoutParams=mFlParent?.layoutParams as FrameLayout.LayoutParams
                layoutParams.height= ScreenUtils.getAppScreenHeight()
                layoutParams.setMargins(0,0,0,0)
                mFlParent?.layoutParams=layoutParams
            }else if (viewHeight==TYPE_HALF){
                val layoutParams=mFlParent?.layoutParams as FrameLayout.LayoutParams
                // Integer division: for example, an app screen height of 1999px gives 999px.
                layoutParams.height= ScreenUtils.getAppScreenHeight()/2
                layoutParams.setMargins(0,0,0,0)
                mFlParent?.layoutParams=layoutParams
            }
        }
    }

    override fun setOnShowTipOfFansListener(text: String) {
        // A tip that arrives before onViewAddedFinish finds mFlParent null and is dropped.
        mFlParent?.let {
            ActiveValueSocket.showToast(it, text)
        }
    }

    fun setViewHeight(height: Float) {
        // Resets the type so only the explicit height applies, then adds the y63 dimension to the
        // requested height. For example, 500 with y63 resolving to 40px stores 540.
        viewHeight = TYPE_NORMAL
        viewHeightValue=height+ ResUtils.getDimension2(R.dimen.y63)
    }

    fun setViewHeightType(heightType:Int){
        viewHeight=heightType
    }
}
