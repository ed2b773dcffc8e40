/*
 * Shows the given BottomPopup as a draggable XPopup on the activity when run, closed by back press
 * or an outside touch. In onCreated, a null or empty title hides the title; otherwise the title
 * and count are set.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import android.text.TextUtils
import com.solvator.basiclib.widget.BottomPopup
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup

class FragmentPopRunnable(private val activity: TraderDetailActivity, private val title: String?,
                          private val popup: BottomPopup,
                          private val count: Int) : Runnable {
    override fun run() {
        // Called on XPopup itself, so the 300 duration is not limited to this builder.
        XPopup.setAnimationDuration(300)
        XPopup.Builder(activity)
            .enableDrag(true)
            .setPopupCallback(object : SimpleCallback() {
                // Returning true reports the back press as handled after dismissing.
                override fun onBackPressed(): Boolean {
                    popup.dismiss()
                    return true
                }

                override fun onCreated() {
                    super.onCreated()
                    if (TextUtils.isEmpty(title)) {
                        popup.setTitleVisible(false)
                    } else {
                        popup.setTitleVisible(true)
                        popup.setTitle(title!!)
                        popup.setCount(count)
                    }
                }

            })
            .dismissOnTouchOutside(true)
            .asCustom(popup)
            .show()
    }
}
