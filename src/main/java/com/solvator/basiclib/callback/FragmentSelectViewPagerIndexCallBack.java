/*
 * A single-method callback that hands one int index to whatever implements it.
 */
package com.solvator.basiclib.callback;

public interface FragmentSelectViewPagerIndexCallBack {

    void selectViewPagerIndex(int index);

}
