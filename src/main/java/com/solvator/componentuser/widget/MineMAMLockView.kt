/*
 * Inflates a lock-style item layout into this FrameLayout and fills its title and intro from XML
 * attributes. Setters let callers replace the title and intro or fill the dynamic data line.
 */
package com.solvator.componentuser.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.solvator.componentuser.R

/**
 * 我的MAM锁屏
 */
class MineMAMLockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as root attaches the layout to it, and the call returns the root,
     * so content is this view itself.
     */
    val content: View = LayoutInflater.from(context).inflate(
        R.layout.user_item_mine_mam_lockview,
        this
    )

    /**
     * These lookups run before init because Kotlin runs property initializers and init blocks in
     * declaration order. Moving them below init would leave them unset when init uses them.
     */
    val titleTextV: TextView= content.findViewById(R.id.title)

    val introTextV: TextView = content.findViewById(R.id.intro)

    val dynamicDataTextV: TextView= content.findViewById(R.id.dynamicData)

    /**
     * These hold the XML values only. Later setter calls do not update them.
     */
    var title: String? = null
    var intro: String? = null


    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserMineMAMLockView)
        title = typedArray.getString(R.styleable.UserMineMAMLockView_user_title)
        intro = typedArray.getString(R.styleable.UserMineMAMLockView_user_intro)
        typedArray.recycle()
        // user_title and user_intro may be left out in XML. A missing attribute leaves null, which
        // is shown as empty text.
        setTitleText(title ?: "")
        setIntroText(intro ?: "")
    }

    /**
     * 设置条目的 动态资讯数据
     */
    fun setDynamicsText(dynamics: CharSequence) {
        dynamicDataTextV.text = dynamics
    }

    /**
     * 设置条目的 简介内容
     */
    fun setIntroText(intro: CharSequence) {
        introTextV.text = intro
    }

    /**
     * 设置条目的 标题内容
     */
    fun setTitleText(title: CharSequence) {
        titleTextV.text = title
    }
}
