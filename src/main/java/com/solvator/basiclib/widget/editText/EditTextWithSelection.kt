/*
 * Keeps every touch gesture inside this text field and reports each selection change along with
 * the selection start that came before it. Touch events are always consumed, and selection changes
 * go to the optional listener.
 */
package com.solvator.basiclib.widget.editText

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EditText

/**
 * @description: 可准确记录选择过程以及指针位置的 EditText
 */
@SuppressLint("AppCompatCustomView")
class EditTextWithSelection : EditText {

    /**
     * Selection start from the previous onSelectionChanged call. For example, moving the cursor
     * from 3 to 7 reports lastPos 3 and selStart 7.
     */
    private var lastPos = 0
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    )

    /**
     * Asks the parent not to intercept, so a scrolling parent cannot take the gesture. It returns
     * true whatever super returned, so this view claims every event.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        parent?.requestDisallowInterceptTouchEvent(true)
        super.onTouchEvent(event)
        return true
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        parent?.requestDisallowInterceptTouchEvent(true)
        super.dispatchTouchEvent(event)
        return true
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // The listener is called before lastPos is updated, so it still sees the old start.
        editTextSelectChangeListener?.onChange(lastPos, selStart, selEnd)
        lastPos = selStart
    }

    interface EditTextSelectChangeListener {
        fun onChange(lastPos: Int, selStart: Int, selEnd: Int): Boolean
    }

    var editTextSelectChangeListener: EditTextSelectChangeListener? = null
}
