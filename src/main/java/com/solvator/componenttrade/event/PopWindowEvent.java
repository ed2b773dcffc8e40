/*
 * Bundles an anchor view, a show flag and a text for a popup into one object whose fields can all
 * be changed through setters.
 */
package com.solvator.componenttrade.event;

import android.view.View;

public class PopWindowEvent {
    /**是否显示PopWindow*/
    private boolean  flag;
    /**根据View来定位PopWindow位置*/
    private View  view;
    /**PopWindow显示的文案*/
    private String  text;
    /**
     * With this constructor the flag stays false and the text stays null until their setters are
     * called.
     */
    public PopWindowEvent(View view){
        this.view = view;
    }

    public String getText() {
        return text;
    }

    public View getView() {
        return view;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * Sets all three fields at once. The parameter order (view, flag, text) differs from the field
     * order.
     */
    public PopWindowEvent(View view, boolean flag, String text) {
        this.view = view;
        this.flag = flag;
        this.text = text;
    }


}
