/*
 * Answers AppServices queries: host switching follows the ENABLE_TRACKING_DEFAULT build flag, and
 * the version name is the fixed string 5.7.3.
 */
package com.solvator.followme.servicesImpl;

import com.solvator.componentservice.appServices.AppServices;
import com.solvator.followme.BuildConfig;

public class AppServicesImpl implements AppServices {
    @Override
    public boolean isCanChangeHOST() {
        return BuildConfig.ENABLE_TRACKING_DEFAULT;
    }

    @Override
    public String getVersionName() {
        return "5.7.3";
    }

}
