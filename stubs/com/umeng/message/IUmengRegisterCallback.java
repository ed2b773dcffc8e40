// Stand-in for the Umeng SDK (push): no Umeng push/share service here; written from this app's calls.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
