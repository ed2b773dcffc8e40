package com.solvator.basiclib.expand.glide

import android.widget.ImageView

import com.bumptech.glide.Glide

// 清除该 ImageView 上的 Glide 加载
fun ImageView.recycled() {
    // Cancels any pending Glide request for this view and releases its image.
    Glide.with(this).clear(this)
}

fun ImageView.recycle() = recycled()
