/*
 * Carries one progress snapshot to the main thread. It stores the byte count and total when
 * created, and accept forwards them, with the emitted value, to DownLoadSubscriber.onProgress.
 */
package com.solvator.basiclib.subscriber;

import io.reactivex.functions.Consumer;

/**
 * 将下载进度转交给 DownLoadSubscriber
 */
public final class ProgressConsumer implements Consumer<Long> {
    public final DownLoadSubscriber subscriber;
    public final long downloaded;
    public final long contentLength;

    public ProgressConsumer(DownLoadSubscriber subscriber, long downloaded, long contentLength) {
        this.subscriber = subscriber;
        this.downloaded = downloaded;
        this.contentLength = contentLength;
    }

    @Override
    public final void accept(Long progress) throws Exception {
        this.subscriber.onProgress(this.downloaded, this.contentLength, progress);
    }
}
