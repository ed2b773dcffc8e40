// Stand-in for com.luojilab.component.componentlib.applicationlike.IApplicationLike (DDComponent componentlib,
// not served): the start and stop hooks of a module.
package com.luojilab.component.componentlib.applicationlike;

public interface IApplicationLike {
    void onCreate();

    void onStop();
}
