/*
 * Pairs a socket receive listener with a list of integer ids, so both can be stored and looked up
 * together.
 */
package com.solvator.basiclib.net.model.newmodel.custom;

import com.solvator.basiclib.manager.socketio.ActiveSocketReceiveListener;

import java.util.List;

public class ActiveSocketReceiveModel {

    private ActiveSocketReceiveListener listener;

    private List<Integer> ids;

    public <T> ActiveSocketReceiveModel(ActiveSocketReceiveListener<T> listener, List<Integer> ids) {
        this.listener = listener;
        this.ids = ids;
    }

    public <T> ActiveSocketReceiveListener<T> getListener() {
        return listener;
    }

    public List<Integer> getIds() {
        return ids;
    }

    public <T> void setListener(ActiveSocketReceiveListener<T> listener) {
        this.listener = listener;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

    /**
     * Equality rests only on the listener and ignores ids, so a collection lookup matches any
     * entry that holds the same listener. The argument is cast without a type check and must be a
     * non-null instance of this class.
     */
    @Override
    public boolean equals(Object obj) {
        ActiveSocketReceiveModel target = (ActiveSocketReceiveModel) obj;
        return this.listener.equals(target.listener);
    }
}
