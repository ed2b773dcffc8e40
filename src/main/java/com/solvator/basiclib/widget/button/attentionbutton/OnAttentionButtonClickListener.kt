package com.solvator.basiclib.widget.button.attentionbutton

import android.view.View

/** an AttentionButton was clicked while showing the given relation */
interface OnAttentionButtonClickListener {
    fun onButtonClick(relation: AttentionButton.Relation, view: View)
}
