/*
 * Empty-state view that inflates layout_common_empty into itself, then shows a tip text and an
 * optional spacer view. Each constructor delegates to the three-argument one, which inflates the
 * layout first. Text comes from the tips constructor or setTipsMsg, and setViewType decides
 * whether the spacer is shown.
 */
package com.solvator.basiclib.widget.empty

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.solvator.basiclib.R

/**
 *description：通用空视图
 */

class CommonEmptyView : LinearLayout {
    private var tipsView: TextView? = null
    private var llMainContainer: LinearLayout? = null

    private var viewWeight: View? = null

    /**
     * Always a non-null string, because null tips are stored as empty.
     */
    private var tipsMsg: String = ""

    constructor(context: Context) : this(context, null, 0)

    /**
     * initView has already run in the delegated constructor, so tipsView exists when setTipsMsg
     * writes the text.
     */
    constructor(context: Context, tips: String?) : this(context, null, 0) {
        setTipsMsg(tips)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_common_empty, this)
        tipsView = rootView.findViewById(R.id.tv_msg)
        llMainContainer = rootView.findViewById(R.id.ll_main_container)
        viewWeight = rootView.findViewById(R.id.view_weight)

        if (!TextUtils.isEmpty(tipsMsg)) {
            tipsView?.text = tipsMsg
        }
    }

    /**
     * A null tip becomes an empty string, which clears the text on screen.
     */
    fun setTipsMsg(tips: String?) {
        tipsMsg = tips ?: ""
        tipsView?.text = tipsMsg
    }

    /**
     * Only TYPE_TOP shows the spacer. Any other value, TYPE_NORMAL included, sets it to GONE so it
     * takes no space.
     */
    fun setViewType(type: Int) {
        if (type == TYPE_TOP) {
            viewWeight?.visibility = VISIBLE
        } else {
            viewWeight?.visibility = GONE
        }
    }

    companion object {
        val TYPE_NORMAL = 0
        var TYPE_TOP = 1
            private set
    }
}
