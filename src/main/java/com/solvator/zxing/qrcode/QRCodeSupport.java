package com.solvator.zxing.qrcode;

/**
 * The pacing of a scan screen's QR decoding: one decode per interval while resumed, none while
 * paused.
 */
public class QRCodeSupport {

    private long interval;
    private boolean paused;

    /** milliseconds between two decodes */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }
}
