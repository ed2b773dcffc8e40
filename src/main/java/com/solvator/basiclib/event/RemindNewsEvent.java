/*
 * Event wrapping one RemindNewsModel that is set in the constructor and replaceable through
 * setModel; a null model is accepted.
 */
package com.solvator.basiclib.event;

import com.solvator.basiclib.net.model.newmodel.response.RemindNewsModel;

/**
 * desc   : 提醒新闻事件
 */
public class RemindNewsEvent {
    private RemindNewsModel model;

    public RemindNewsEvent(RemindNewsModel model) {
        this.model = model;
    }

    public RemindNewsModel getModel() {
        return model;
    }

    public void setModel(RemindNewsModel model) {
        this.model = model;
    }
}
