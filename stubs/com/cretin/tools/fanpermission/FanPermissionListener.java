// Stand-in for com.cretin.tools.fanpermission.FanPermissionListener (FanPermission, not served).
package com.cretin.tools.fanpermission;

public interface FanPermissionListener {
    void permissionRequestSuccess();

    /** forceDeniedPermissions: denied with "don't ask again", so the system dialog no longer shows. */
    void permissionRequestFail(String[] grantedPermissions, String[] deniedPermissions,
            String[] forceDeniedPermissions);
}
