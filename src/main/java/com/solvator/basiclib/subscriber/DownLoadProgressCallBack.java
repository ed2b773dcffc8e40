/*
 * Callbacks for one download, driven by DownLoadSubscriber on the main thread.
 */
package com.solvator.basiclib.subscriber;

public interface DownLoadProgressCallBack {
    public void onSuccess(String path);
    public void onFailed(Throwable e);
    public void onStart();
    public void update(long byteCount, long contentLength);
}
