/*
 * Shows a queue of guide popups one after another, each anchored to a view. Callers add GuideBean
 * entries, then call showGuide. Each popup is a fresh QMUIPopup built around the same shared
 * content view. When a popup is dismissed, its onDismiss handler drops the head of the queue,
 * detaches the shared view and shows the next entry with the same total for its "n/total" counter.
 * The right text and the right image dismiss the current popup and notify ClickListener. An
 * optional timer can dismiss each popup after delayMillis.
 */
package com.solvator.basiclib.widget.popupwindow

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.view.ContextThemeWrapper

import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.widget.R
import com.qmuiteam.qmui.widget.popup.QMUIPopup

import java.util.LinkedList

class GuidePopNew
/**
 * 初始化
 *
 * @param mContext
 */
(private val mContext: Context) {

    private var mContentView  : View? = null
    private var countView     : TextView? = null
    private var messageView   : TextView? = null
    private var rightView     : TextView? = null
    private var verLine       : View? = null
    private var rightImage    : ImageView? = null
    private var isOpenTimeClose = false
    private var clickListener: ClickListener? = null

    // The pending guides. The head is the one on screen, and it is removed when its popup is
    // dismissed.
    private val mGuideBeans = LinkedList<GuideBean>()
    // The direction used for every popup in show, and also for beans added without an explicit
    // direction. It defaults to 1.
    private var mDirection = 1
    private var delayMillis = 10000L

    init {
        initView()
    }

    private fun initView() {

        // The content view is inflated once and reused by every popup, so the child views found
        // below stay the same for the object's whole life.
        this.mContentView = LayoutInflater.from(mContext).inflate(R.layout.widget_guide_layout, null)
        this.messageView = mContentView?.findViewById(R.id.guide_tv_content)
        this.rightView = mContentView?.findViewById(R.id.guide_tv_known)
        this.countView = mContentView?.findViewById(R.id.guide_tv_count)
        this.verLine = mContentView?.findViewById(R.id.verLine)
        this.rightImage = mContentView?.findViewById(R.id.guide_im_right)
        // Back key events that reach the content view are consumed by returning true; all other
        // keys are left to normal handling.
        mContentView?.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                true
            } else {
                false
            }
        }
    }


    // Resolves the string resource and delegates, so the guide gets the default direction and the
    // next position number.
    fun addGuide(view: View?, @StringRes messageId: Int): GuidePopNew {
        return addGuide(view, mContext.resources.getString(messageId))
    }

    private fun setCountMessage(message: CharSequence?): GuidePopNew {
        // Empty text is ignored, so the counter keeps its earlier text.
        if (!TextUtils.isEmpty(message) && countView != null) {
            countView!!.text = message
        }
        return this
    }

    fun getClickListener(): ClickListener? {
        return clickListener
    }

    fun getCountView(): TextView? {
        return countView
    }

    fun getMessageView(): TextView? {
        return messageView
    }

    fun getRightImage(): ImageView? {
        return rightImage
    }

    fun getRightView(): TextView? {
        return rightView
    }

    fun getVerLine(): View? {
        return verLine
    }

    // Builds a new popup for each bean. totalSize is the queue size when showGuide ran and is
    // passed unchanged to each next show, so the counter's total stays fixed while the queue
    // shrinks.
    private fun show(bean: GuideBean, totalSize: Int) {

        val b = QMUIPopup(
            ContextThemeWrapper(mContext, com.solvator.basiclib.R.style.guide_popup),
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).preferredDirection(mDirection)

        // Every popup hosts the same mContentView, which is why onDismiss detaches it before the
        // next one is shown.
        b.view(mContentView)
        b.animStyle(3)
        b.edgeProtection(5)
        // The offsets come from the bean; beans built by addGuide use 0 for X, the y15 dimension
        // above the anchor and 0 below it.
        b.offsetX(bean.offsetX)
        b.offsetYIfTop(bean.offsetYWhenTop)
        b.offsetYIfBottom(bean.mOffsetYWhenBottom)
        if (rightView != null) {
            // Handlers are reassigned on every show so they refer to the current popup. The right
            // text and right image both call dismiss() on it, then notify the listener.
            rightView!!.setOnClickListener {
                b.dismiss()
                if (getClickListener() != null) {
                    getClickListener()!!.onRightViewClick(it)
                }
            }
        }

        if (rightImage != null) {
            rightImage!!.setOnClickListener {
                b.dismiss()
                if (getClickListener() != null) {
                    getClickListener()!!.onRightViewClick(it)
                }
            }
        }


        b.onDismiss(object : PopupWindow.OnDismissListener {
            internal var size = mGuideBeans.size

            override fun onDismiss() {
                //dismiss后，移除当前指引并显示下一个
                mGuideBeans.removeAt(0)
                val parent = if (mContentView != null) mContentView!!.parent else null
                (parent as ViewGroup).removeAllViews()
                // The chain stops once the queue is empty.
                if (mGuideBeans.size > 0) {
                    val bean = mGuideBeans[0]
                    show(bean, totalSize)
                }

            }
        })

        // setRightView ignores empty text, so a bean with an empty mRight keeps the right view's
        // earlier text. For the counter, a bean with mCount "2" and totalSize 4 shows "2/4".
        setMessage(bean.mMessage)
        setRightView(bean.mRight)
        setCountMessage(bean.mCount.toString() + "/" + totalSize)
        // The bean's mView is the anchor and must be non-null at this point.
        b.show(bean.mView!!)
        // When timed closing is on, dismiss() is posted on the current thread's Handler after
        // delayMillis, which defaults to 10000 ms.
        if (isOpenTimeClose){
            Handler().postDelayed({
                b.dismiss()
            }, delayMillis)
        }
    }

    /**
     * 设置指引消失时间，setOpenTimeClose 为true时生效，
     * @param millis
     */
    fun setDelayMillis(millis : Long){
        delayMillis = millis
    }

    /**
     * 设置指引定时消失
     * @param openTimeClose true 为设置定时消失
     * 默认为 false
     */
    fun setOpenTimeClose(openTimeClose : Boolean){
        isOpenTimeClose = openTimeClose
    }

    /**
     * 按默认方向添加一个显示条
     *
     * @param view
     * @param message
     */
    fun addGuide(view: View?, message: CharSequence?): GuidePopNew {
        return addGuide(mDirection, view, message)
    }

    /**
     * 添加一个显示条
     *
     * @param view      要显示的view
     * @param direction 显示的方向
     * @param message   显示的文字
     */
    fun addGuide(direction: Int, view: View?, message: CharSequence?): GuidePopNew {
        // The count is the 1-based position at the time of adding; for example, the third guide
        // added gets "3". The right text is empty, offsetX is 0, the top offset is the y15
        // dimension and the bottom offset is 0.
        return addGuide(
            GuideBean(
                direction, view, message, "", (mGuideBeans.size + 1).toString() + "", 0,
                ResUtils.getDimension2(R.dimen.y15).toInt(), 0
            )
        )
    }

    fun addGuide(bean: GuideBean): GuidePopNew {
        // The bean is appended as given, including its own mCount; nothing here renumbers the
        // queue.
        mGuideBeans.add(bean)
        return this
    }

    fun setClickListener(clickListener: ClickListener?) {
        this.clickListener = clickListener
    }

    fun setPopDirection(direction: Int){
        mDirection = direction
    }

    fun setMessage(message: CharSequence?): GuidePopNew {
        if (this.messageView != null) {
            // Unlike setRightView and setCountMessage, this sets null or empty text as it is.
            this.messageView!!.text = message
        }
        return this
    }

    fun setRightView(rightMsg: CharSequence?): GuidePopNew {

        if (!TextUtils.isEmpty(rightMsg) && rightView != null) {
            rightView!!.text = rightMsg
        }
        return this
    }

    fun setMsgViewMaxWidth(maXwidth: Int) {
        if (messageView != null) {
            messageView!!.maxWidth = maXwidth
        }
    }

    fun showGuide() {
        // With an empty queue nothing is shown; otherwise the head is shown with the current queue
        // size as the total.
        if (mGuideBeans.size <= 0) {
            return
        }
        val bean = mGuideBeans[0]
        show(bean, mGuideBeans.size)
    }

    // Holds one guide's anchor, message, right text, counter label and popup offsets.
    class GuideBean(
        var preferredDirection: Int, var mView: View?, var mMessage: CharSequence?,
        var mRight: CharSequence, var mCount: CharSequence, var offsetX: Int,
        var offsetYWhenTop: Int, var mOffsetYWhenBottom: Int
    )

    interface ClickListener {
        fun onRightViewClick(view: View?)
    }

}
