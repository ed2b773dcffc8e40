// Stand-in for the Umeng SDK (push): no Umeng push/share service here; written from this app's calls.
package com.umeng.message;

public interface IUmengCallback {
    void onSuccess();

    void onFailure(String code, String message);
}
