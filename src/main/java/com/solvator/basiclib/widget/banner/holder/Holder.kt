package com.solvator.basiclib.widget.banner.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** One banner page: [initView] runs once its holder is built, [updateUI] for each item it shows. */
abstract class Holder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun initView(itemView: View)

    abstract fun updateUI(data: T?)
}
