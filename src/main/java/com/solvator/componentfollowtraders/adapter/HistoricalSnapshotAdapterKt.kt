@file:JvmName("HistoricalSnapshotAdapterKt")

package com.solvator.componentfollowtraders.adapter

import android.widget.ImageView
import com.solvator.componentfollowtraders.R

/**
 * A selected item shows the filled tick. Otherwise the image is cleared so a reused view shows
 * none.
 */
internal fun ImageView.updateCheckButton(isSelected: Boolean) {
    setCheckIcon(isSelected)
}

private fun ImageView.setCheckIcon(isSelected: Boolean) {
    if (isSelected) {
        setImageResource(R.mipmap.icon_gou_fill)
    } else {
        setImageDrawable(null)
    }
}
