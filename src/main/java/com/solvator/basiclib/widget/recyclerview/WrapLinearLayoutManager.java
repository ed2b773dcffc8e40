/*
 * Subclasses LinearLayoutManager and passes only a context, which gives the default vertical,
 * non-reversed layout.
 */
package com.solvator.basiclib.widget.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** a vertical LinearLayoutManager */
public class WrapLinearLayoutManager extends LinearLayoutManager {

    public WrapLinearLayoutManager(Context context) {
        super(context);
    }
}
