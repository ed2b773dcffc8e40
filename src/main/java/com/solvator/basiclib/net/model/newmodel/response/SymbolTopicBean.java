/*
 * A topic title with a getter only; the field stays null unless it is filled reflectively.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class SymbolTopicBean {
    private String title;

    public String getTitle() {
        return title;
    }
}
