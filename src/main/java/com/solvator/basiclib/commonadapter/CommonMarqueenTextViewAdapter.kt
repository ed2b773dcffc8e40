/*
 * Marquee adapter that writes each string into the tv_tips text view of the single-line item
 * layout. A null holder or a missing view is skipped.
 */
package com.solvator.basiclib.commonadapter

import android.annotation.SuppressLint
import com.solvator.basiclib.R
import com.solvator.basiclib.widget.textview.DefaultTextView
import com.solvator.widget.marquee.MarqueeAdapter

@SuppressLint("ResourceType")
class CommonMarqueenTextViewAdapter(datas:MutableList<String>):MarqueeAdapter<String>(datas,R.layout.item_marquee_textview_single){
    override fun convert(holder: MqrqueeViewHolder?, s: String?) {
        holder?.getView<DefaultTextView>(R.id.tv_tips)?.text = s
    }
}
