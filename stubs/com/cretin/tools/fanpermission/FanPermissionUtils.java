// Stand-in for com.cretin.tools.fanpermission.FanPermissionUtils (FanPermission, not served): collects runtime
// permissions, asks Android for the missing ones through a headless fragment and reports the outcome.
package com.cretin.tools.fanpermission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Collects permissions in insertion order and checks which are not yet granted; if any are
 * missing, it adds a headless RequestFragment to a FragmentActivity and asks the system for them.
 * The fragment's result callback removes the fragment and calls report. report sorts every
 * permission into granted, denied, and force-denied (asked, but no rationale to show), then calls
 * the listener. An activity that is not a FragmentActivity gets no dialog and is reported on at
 * once.
 */
public class FanPermissionUtils {
    private static final String FRAGMENT_TAG = "FanPermissionUtils";
    private static final int REQUEST_CODE = 0x4650;

    private final Activity activity;
    private final Set<String> permissions = new LinkedHashSet<>();
    private FanPermissionListener listener;
    private boolean forceAllPermissionsGranted;

    private FanPermissionUtils(Activity activity) {
        this.activity = activity;
    }

    public static FanPermissionUtils with(Activity activity) {
        return new FanPermissionUtils(activity);
    }

    public FanPermissionUtils addPermissions(String permission) {
        permissions.add(permission);
        return this;
    }

    public FanPermissionUtils setPermissionsCheckListener(FanPermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public Config createConfig() {
        return new Config();
    }

    /** Asks for the permissions not yet granted; success comes at once when all are granted. */
    public void startCheckPermission() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (listener != null) {
                listener.permissionRequestSuccess();
            }
            return;
        }
        if (!(activity instanceof FragmentActivity)) {
            report(new String[0]);
            return;
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.owner = this;
        fragment.missing = missing.toArray(new String[0]);
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        fragment.requestPermissions(fragment.missing, REQUEST_CODE);
    }

    private void report(String[] asked) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        List<String> forceDenied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
                boolean wasAsked = false;
                for (String a : asked) {
                    wasAsked |= a.equals(permission);
                }
                if (wasAsked && !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    forceDenied.add(permission);
                }
            }
        }
        if (listener == null) {
            return;
        }
        if (denied.isEmpty()) {
            listener.permissionRequestSuccess();
        } else {
            listener.permissionRequestFail(granted.toArray(new String[0]), denied.toArray(new String[0]),
                    forceDenied.toArray(new String[0]));
        }
    }

    /** Check options. Success here always means every permission was granted. */
    public class Config {
        public Config setForceAllPermissionsGranted(boolean force) {
            forceAllPermissionsGranted = force;
            return this;
        }

        public FanPermissionUtils buildConfig() {
            return FanPermissionUtils.this;
        }
    }

    /** Receives the result of the system permission dialog and removes itself. */
    public static class RequestFragment extends Fragment {
        FanPermissionUtils owner;
        String[] missing;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || owner == null) {
                return;
            }
            FanPermissionUtils current = owner;
            owner = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            current.report(missing);
        }
    }
}
