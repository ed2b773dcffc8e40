/*
 * Bottom popup for confirming that an account is unbound. The close icon only dismisses it, while
 * the save button dismisses it and then calls the unbind listener. The setters return the popup so
 * callers can chain them before showing it.
 */
package com.solvator.componentuser.widget

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.componentuser.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class UntiedAccountPop(context: Context) : BottomPopupView(context), View.OnClickListener {
    private var closeIcon: ImageView? = null
    private var saveButton: TextView? = null
    private var contentText: TextView? = null
    private var checkBox: CheckBox? = null
    private var scrollParent: ScrollView? = null
    /**
     * Optional. When it is null, saving still dismisses the popup and nothing else happens.
     */
    private var unbindClickListener: OnUnbindClickListener? = null
    private var accountIndex = 0
    private var type = 0

    fun setUnbindClickListener(listener: OnUnbindClickListener): UntiedAccountPop {
        this.unbindClickListener = listener
        return this
    }

    fun setAccountIndex(accountIndex: Int): UntiedAccountPop {
        this.accountIndex = accountIndex
        return this
    }

    /**
     * The kind of account being unbound (callers pass 1 for a follower, 2 for a trader). Returns
     * this for chaining.
     */
    fun setType(type: Int): UntiedAccountPop {
        this.type = type
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_untied_account
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_iv_close -> dismiss()
            R.id.layout_btn_save -> {
                // Dismisses before notifying. The callback takes no arguments, so nothing about
                // the account is passed through it.
                dismiss()
                unbindClickListener?.setOnUnbindClickListener()
            }
        }
        // Runs for every click after the when block, whether or not the id matched.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreate() {
        super.onCreate()
        closeIcon = findViewById(R.id.layout_iv_close)
        saveButton = findViewById(R.id.layout_btn_save)
        contentText = findViewById(R.id.united_account_content)
        checkBox = findViewById(R.id.item_cb_check)
        scrollParent = findViewById(R.id.content_parent)
        // Views are looked up after super.onCreate(). Only the close icon and the save button get
        // listeners, and both are routed to onClick.
        closeIcon?.setOnClickListener(this)
        saveButton?.setOnClickListener(this)
    }

    /**
     * Called once per save press, after the popup has been dismissed.
     */
    interface OnUnbindClickListener {
        fun setOnUnbindClickListener()
    }

}
