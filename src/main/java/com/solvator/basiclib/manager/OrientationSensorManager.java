/*
 * Turns accelerometer readings into screen-orientation requests for one Activity at a time. start
 * registers a listener that keeps at most one sample per 200 ms, converts the gravity direction
 * into an angle from 0 to 359 (or -1 when the device lies too flat) and posts it to angleHandler.
 * That handler picks portrait or one of the two landscapes unless locked, and requestOrientation
 * applies it at most once per 500 ms, otherwise queueing a retry one second later. stop
 * unregisters the listener and clears the Activity, which both handlers check, so messages still
 * queued then do nothing.
 */
package com.solvator.basiclib.manager;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;

import com.solvator.basiclib.utils.LogUtils;

/**
 * 根据重力感应切换屏幕方向
 */

public class OrientationSensorManager {
    private static final long SENSOR_INTERVAL_MS = 200;
    private static OrientationSensorManager instance = null;
    private SensorManager sensorManager;
    private OrientationSensorListener listener;
    private Sensor accelerometer;
    private Activity activity;
    private boolean started;
    /**
     * confirmedOrientation and pendingOrientation hold one of the ORIENTATION_ constants below,
     * not ActivityInfo values.
     */
    private int confirmedOrientation;//角度位置

    private static final int ORIENTATION_LANDSCAPE = 1;//横屏
    private static final int ORIENTATION_LANDSCAPE_REVERSE = 2;//横屏
    private static final int ORIENTATION_PORTRAIT_REVERSE = 3;//竖屏

    private int pendingOrientation;
    private int requestedOrientation;
    private long lastRequestTime;
    private long lastSampleTime;
    private static final int MSG_SENSOR_ANGLE = 888;
    private static final int MSG_SET_ORIENTATION = 1;
    /**
     * While locked, angle messages are dropped but the sensor stays registered, so unlocking takes
     * effect on the next sample.
     */
    private boolean locked = false;

    private OrientationSensorManager() {
    }

    public static OrientationSensorManager getInstance() {
        if (instance == null) {
            synchronized (OrientationSensorManager.class) {
                if (instance == null) {
                    instance = new OrientationSensorManager();
                }
            }
        }

        return instance;
    }

    private boolean isLocked() {
        return locked;
    }

    /**
     * Handles the delayed retries queued by requestOrientation; like angleHandler it uses the
     * no-argument constructor, so it is bound to the looper of the thread that builds the
     * singleton.
     */
    private Handler orientationHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (activity != null) {
                activity.setRequestedOrientation(msg.arg1);
            }
        }
    };

    private void requestOrientation(int orientation) {
        // 限制请求频率, 未能立即设置时延迟1秒再设置方向
        if (shouldRequest()) {
            activity.setRequestedOrientation(orientation);
            requestedOrientation = orientation;
        }

        // When the target is current, either just applied or applied earlier, queued retries are
        // removed so an older target cannot override it; otherwise the target is sent again after
        // one second, one message per throttled call.
        if (requestedOrientation == orientation) {
            orientationHandler.removeMessages(MSG_SET_ORIENTATION);
        } else {
            Message message = new Message();
            message.what = MSG_SET_ORIENTATION;
            message.arg1 = orientation;
            orientationHandler.sendMessageDelayed(message, 1000);
        }
        LogUtils.d("orientation: " + orientation);
    }

    boolean shouldRequest() {
        long now = System.currentTimeMillis();
        // lastRequestTime starts at 0, so the first request always passes; later calls within 500
        // ms of the last accepted one return false without updating it.
        if (now - lastRequestTime < 500) {
            return false;
        } else {
            lastRequestTime = now;
            return true;
        }
    }

    // ------------------Sensor----------------------------------------
    private Handler angleHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (activity == null) return;
            if (isLocked()) return;

            if (msg.what == MSG_SENSOR_ANGLE) {
                int orientation = msg.arg1;
                // The bounds are exclusive, so angles of exactly 0, 45, 135, 225 and 315, and the
                // -1 sent for a flat device, change nothing, as does 135 to 225; 45 to 135
                // requests reverse landscape and 225 to 315 requests landscape.
                if (orientation > 45 && orientation < 135) {
                    requestOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    pendingOrientation = ORIENTATION_LANDSCAPE;
                    confirmedOrientation = ORIENTATION_LANDSCAPE;
                } else if (orientation > 135 && orientation < 225) {
                    //get rid of upside-down portraits
                } else if (orientation > 225 && orientation < 315) {
                    requestOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    pendingOrientation = ORIENTATION_LANDSCAPE_REVERSE;
                    confirmedOrientation = ORIENTATION_LANDSCAPE_REVERSE;
                } else if ((orientation > 315 && orientation < 360) || (orientation > 0 && orientation < 45)) {
                    requestOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    pendingOrientation = ORIENTATION_PORTRAIT_REVERSE;
                    confirmedOrientation = ORIENTATION_PORTRAIT_REVERSE;
                }
            }
        }
    };

    private class OrientationSensorListener implements SensorEventListener {
        private static final int STATE_NONE = 0;
        private static final int STATE_PORTRAIT = 1;
        private static final int STATE_LANDSCAPE = 2;
        static final int INVALID_ANGLE = -1;

        private Handler handler = null;

        OrientationSensorListener(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            long now = System.currentTimeMillis();
            // lastSampleTime is a field of the outer class, so this listener and
            // OrientationRestoreListener share one 200 ms throttle; the first event while it is 0
            // is always used.
            if (lastSampleTime == 0) {
                lastSampleTime = now;
            } else {
                if (now - lastSampleTime <= SENSOR_INTERVAL_MS) {
                    return;
                }
                lastSampleTime = now;
            }

            float[] values = event.values;

            // The readings are negated so the vector points along gravity instead of against it.
            float ax = -values[0];
            float ay = -values[1];
            float az = -values[2];

            int angle = INVALID_ANGLE;
            float magnitudeSquared = ax * ax + ay * ay;
            float threshold = az * az;
            // The angle is computed only when the in-plane part is at least half the z part (x² +
            // y² ≥ z²/4); otherwise the device is close to flat and angle stays -1.
            if (magnitudeSquared * 4 >= threshold) {
                // 57.2957... converts radians to degrees. Example: readings (1, 9.8, 0) give ax -1
                // and ay -9.8; atan2(9.8, -1) is about 96°, so angle is 90 - 96 = -6, wrapped to
                // 354, which requests portrait.
                angle = 90 - Math.round((float) Math.atan2(-ay, ax)
                        * 57.29577951308232f); // compute the angle
                while (angle >= 360) {
                    angle -= 360;
                }
                while (angle < 0) {
                    angle += 360;
                }

            }

            System.out.println("orientation-->" + angle);

            if (handler != null) {
                handler.obtainMessage(MSG_SENSOR_ANGLE, angle, 0).sendToTarget();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

    private class OrientationRestoreListener implements SensorEventListener {
        private static final int STATE_NONE = 0;
        private static final int STATE_PORTRAIT = 1;
        private static final int STATE_LANDSCAPE = 2;
        static final int INVALID_ANGLE = -1;

        @Override
        public void onSensorChanged(SensorEvent event) {
            // 200ms内的事件会被丢弃
            long now = System.currentTimeMillis();
            if (lastSampleTime == 0) {
                lastSampleTime = now;
            } else {
                if (now - lastSampleTime <= SENSOR_INTERVAL_MS) {
                    return;
                }
                lastSampleTime = now;
            }
            float[] values = event.values;

            float ax = -values[0];
            float ay = -values[1];
            float az = -values[2];

            int angle = INVALID_ANGLE;
            float magnitudeSquared = ax * ax + ay * ay;
            float threshold = az * az;
            if (magnitudeSquared * 4 >= threshold) {
                angle = 90 - Math.round((float) Math.atan2(-ay, ax)
                        * 57.29577951308232f); // compute the angle
                while (angle >= 360) {
                    angle -= 360;
                }
                while (angle < 0) {
                    angle += 360;
                }
            }
            if (angle > 45 && angle < 135) {
                pendingOrientation = ORIENTATION_LANDSCAPE;
            } else if (angle > 225 && angle < 315) {
                pendingOrientation = ORIENTATION_LANDSCAPE_REVERSE;
            } else if ((angle > 315 && angle < 360) || (angle > 0 && angle < 45)) {
                pendingOrientation = ORIENTATION_PORTRAIT_REVERSE;
            }
            System.out.println("orientation_o2-->" + angle);

            // This listener only records pendingOrientation; once it matches the last confirmed
            // orientation it registers the main listener, which then resumes requesting
            // orientations.
            if (confirmedOrientation == pendingOrientation) {
                sensorManager.registerListener(listener, accelerometer, SensorManager.SENSOR_DELAY_UI);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

    /**
     * 注意必须该Sensor处于注册状态，才会有回调
     */
    public void start(Activity context) {
        started = true;

        activity = context;

        // Each call replaces activity and listener, unregistering the earlier listener first.
        if (sensorManager != null && listener != null) {
            sensorManager.unregisterListener(listener);
        }
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        listener = new OrientationSensorListener(angleHandler);

        // SENSOR_DELAY_UI sets the rate asked of the system; the 200 ms check in the listener
        // drops samples arriving faster.
        sensorManager.registerListener(listener, accelerometer, SensorManager.SENSOR_DELAY_UI);
    }

    /**
     * 设置锁屏
     */
    public void setLocked(boolean isLock) {
        locked = isLock;
    }

    /**
     * 取消注册 Sensor
     */
    public void stop() {
        // A stop without an earlier start returns here, before sensorManager, which may still be
        // null, is touched.
        if (!started)
            return;

        sensorManager.unregisterListener(listener);

        activity = null;


        started = false;
    }

}
