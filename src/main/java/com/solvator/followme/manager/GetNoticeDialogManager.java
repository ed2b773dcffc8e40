/*
 * Asks the server whether a newer app version exists and shows the upgrade dialog through a lazily
 * created UpdateManager. The request sends the current version name, the package name and the
 * market flavor, and the answer is handled on the schedulers set by RxUtils.applySchedulers.
 * install() reuses that same UpdateManager. It does nothing until a check has found an update,
 * because the manager is only created then.
 */
package com.solvator.followme.manager;

import android.app.Activity;

import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.config.Config;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.net.model.newmodel.response.UpdateVersionModel;
import com.solvator.basiclib.update.UpdateManager;
import com.solvator.basiclib.utils.RxUtils;
import com.solvator.basiclib.utils.ToastUtils;
import com.solvator.followme.R;

import io.reactivex.disposables.Disposable;

/**
 * The main screen's upgrade check: asks the server for a newer version and, when there is one, shows the upgrade
 * dialog; install() finishes an upgrade after the unknown-sources permission comes back.
 */
public class GetNoticeDialogManager {

    /**
     * Created when the first update is found, then kept for later checks and for install(). It
     * stays bound to the activity of that first check.
     */
    private UpdateManager updateManager;

    public Disposable checkUpdate(Activity activity, boolean showLatestToast) {
        // A null activity returns null and sends no request, so callers must handle a null
        // Disposable.
        if (activity == null) {
            return null;
        }
        return HttpManager.getInstance().getSocialApi()
                .updateAppVersion(String.valueOf(Config.versionName), activity.getPackageName(),
                        FollowMeApp.getInstance().getFlavorMarket())
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                    // The answer may arrive after the screen has closed, so no dialog is shown on
                    // a finishing activity.
                    if (activity.isFinishing()) {
                        return;
                    }
                    UpdateVersionModel data = response.getData();
                    if (data != null && data.isIsUpdate()) {
                        // The manager is reused across checks, so a later check from another
                        // activity still uses the first activity's UpdateManager.
                        if (updateManager == null) {
                            updateManager = new UpdateManager(activity);
                        }
                        // The title is the localized prefix followed by the version. The APK file
                        // name joins "followme" with the version, so version 2.3 gives
                        // followme2.3.apk.
                        updateManager.showUpdateDialog(activity.getString(R.string.update_new_version) + data.getNewVersion(),
                                data.getUpdateDesc(), data.getNewVersion(), data.getApkUrl(), UpdateManager.DOWNLOAD_DIR,
                                "followme" + data.getNewVersion() + ".apk");
                        // Force mode is applied after showUpdateDialog, so the dialog is already
                        // up when it is set.
                        updateManager.setForceUpdate(data.isForceUpdate());
                    } else if (showLatestToast) {
                        // Shown only for manual checks, so automatic checks stay silent when no
                        // update exists. Request errors are only printed and show no toast.
                        ToastUtils.show(R.string.is_new_version);
                    }
                }, Throwable::printStackTrace);
    }

    public void install() {
        if (updateManager != null) {
            updateManager.installApk();
        }
    }
}
