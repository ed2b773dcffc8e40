/*
 * An AppCompatButton subclass that adds no behaviour: both constructors pass their arguments
 * straight to the superclass.
 */
package com.solvator.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class Button extends AppCompatButton {

    public Button(Context context) {
        super(context);
    }

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
