/*
 * A dialog button listener that dismisses its dialog whatever button was pressed, used through one
 * shared instance.
 */
package com.solvator.componentsocial.ui.activity.blog

import android.content.DialogInterface

class SendLongBlogActivityLinkEditDismissListener:DialogInterface.OnClickListener{

    companion object{
        val DISMISS_LISTENER = SendLongBlogActivityLinkEditDismissListener()
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
