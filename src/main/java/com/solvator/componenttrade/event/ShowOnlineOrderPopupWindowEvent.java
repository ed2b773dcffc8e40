/*
 * Wraps one content string, which is set at construction and can be read or replaced through its
 * getter and setter.
 */
package com.solvator.componenttrade.event;

public class ShowOnlineOrderPopupWindowEvent {

    String content;
    public ShowOnlineOrderPopupWindowEvent(String content){
      this.content=content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
