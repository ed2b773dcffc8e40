/*
 * Adds nothing to AppCompatRatingBar: both constructors pass their arguments straight through, so
 * its behaviour is the parent's.
 */
package com.solvator.widget.materialratingbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

public class MaterialRatingBar extends AppCompatRatingBar {

    public MaterialRatingBar(Context context) {
        super(context);
    }

    public MaterialRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
