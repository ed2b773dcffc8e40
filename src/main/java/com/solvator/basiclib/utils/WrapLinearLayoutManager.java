package com.solvator.basiclib.utils;

import android.content.Context;

/** the recyclerview package's WrapLinearLayoutManager, where these callers import it */
public class WrapLinearLayoutManager extends com.solvator.basiclib.widget.recyclerview.WrapLinearLayoutManager {

    public WrapLinearLayoutManager(Context context) {
        super(context);
    }
}
