/*
 * Shows the About screen: the version label, rows that open web pages, a store-rating row and an
 * update check. initViews binds every row to this activity's onClick. For each row, onClick either
 * picks a URL, title and page code and opens one web page, or hands off to the market or to
 * checkUpdate. When the server reports an update, checkUpdate creates one UpdateManager and shows
 * its dialog. onActivityResult later reuses that same instance to install the package, so the two
 * methods share the updateManager field.
 */
package com.solvator.componentuser.ui.activity.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.manager.GotoMarketManager;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.net.model.newmodel.response.UpdateVersionModel;
import com.solvator.basiclib.update.UpdateManager;
import com.solvator.basiclib.utils.RxUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.utils.ToastUtils;
import com.solvator.basiclib.webview.NormalWebActivity;
import com.solvator.basiclib.widget.itemview.TableViewItem;
import com.solvator.componentservice.appServices.AppServicesDelegate;
import com.solvator.componentuser.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 关于
 */

public class AboutActivity extends BaseActivity implements View.OnClickListener {

    private TableViewItem updateItem;
    private TableViewItem companyItem;
    private TableViewItem platformItem;
    private TableViewItem partnersItem;
    private TableViewItem ratingItem;
    private TableViewItem privacyPolicyItem;

    /**
     * Stays null until a check reports a new version. It is kept so that onActivityResult acts on
     * the same instance that showed the dialog.
     */
    private UpdateManager updateManager;

    private ImageView backImage;

    @SuppressLint("SetTextI18n")
    private void initViews() {

        companyItem = findViewById(R.id.area1);
        platformItem = findViewById(R.id.area2);
        partnersItem = findViewById(R.id.area3);
        privacyPolicyItem = findViewById(R.id.area4);
        ratingItem = findViewById(R.id.rating);
        updateItem = findViewById(R.id.update);
        backImage = findViewById(R.id.back_image);

        TextView versionCodeText = findViewById(R.id.tv_version_code);
        // The header text and the update row show the same "V"-prefixed version name; for example,
        // name 3.2.0 gives "V3.2.0".
        versionCodeText.setText("V" + AppServicesDelegate.getInstance().getVersionName());

        updateItem.mTextContent("V" + AppServicesDelegate.getInstance().getVersionName());

        companyItem.setOnClickListener(this);
        platformItem.setOnClickListener(this);
        partnersItem.setOnClickListener(this);
        ratingItem.setOnClickListener(this);
        updateItem.setOnClickListener(this);
        privacyPolicyItem.setOnClickListener(this);

        // The back image gets its own listener instead of this activity, so onClick below never
        // receives it; a tap only closes the screen and records the click.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                AboutActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // On the "google" market flavor the update row is hidden, so checkUpdate cannot be reached
        // from this screen. equals is called on the returned flavor, so getFlavorMarket must not
        // return null here.
        if (FollowMeApp.getInstance().getFlavorMarket().equals("google")) {
            updateItem.setVisibility(View.GONE);
        }

    }

    /**
     * The server's flag alone decides; no version strings are compared here.
     */
    private boolean hasNewVersion(UpdateVersionModel data) {
        return data.isIsUpdate();
    }

    private void showLatestVersionToast(Activity activity) {
        ToastUtils.show(R.string.is_new_version);
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected Object getContentViewOrResId() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Installation runs only for request code 10006, and only if checkUpdate has already
        // created an UpdateManager; any other result is ignored.
        if (requestCode == 10006 && updateManager != null) {
            updateManager.installApk();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        // url stays null for the rating and update rows, so the blank check further down opens no
        // web page for them. title and pageId are read only when a url was set.
        String url = null;
        String title = "";
        int pageId = 0;

        // For example, tapping companyItem sets the help-center URL, its title string and page
        // code 400005, and exactly one web page opens with those values.
        if (v == companyItem) {
            url = UrlManager.getHelpCenterUrl();
            title = getString(R.string.introduce_company);
            pageId = 400005;
        }

        if (v == platformItem) {
            url = UrlManager.getUserCenterUrl();
            title = getString(R.string.introduce_platform);
            pageId = 400006;
        }

        if (v == partnersItem) {
            url = UrlManager.getLoginUrl();
            title = getString(R.string.introduce_partners);
            pageId = 400004;
        }

        if (v == privacyPolicyItem) {
            url = UrlManager.getRankingUrl();
            title = getString(R.string.user_privacy_policy);
            pageId = 340002;
        }
        // The rating and update rows leave url unset and act through their own calls instead.
        if (v == ratingItem) {
            GotoMarketManager.goToMarket(this);
        }

        if (v == updateItem) {
            checkUpdate();
        }

        if (!StringUtils.isBlank(url)) {
            NormalWebActivity.Companion.launchWebPageWithCode(url, pageId, title, false, this);
        }

        // Tracking runs after every branch, including a view that matched no row.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 检查更新
     */
    private void checkUpdate() {

        // Sends the current app version code, package name and market flavor. applySchedulers is
        // applied, and bindUntilEvent(DESTROY) ends the subscription when the activity is
        // destroyed, so the callback does not run against a dead screen. Errors are only printed,
        // and no toast is shown for them.
        HttpManager.getInstance()
                .getSocialApi()
                .updateAppVersion(UserManager.getAppVersionCodeOrDefault(),
                        getPackageName(),
                        FollowMeApp.getInstance().getFlavorMarket())
                .compose(RxUtils.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(response -> {
                    // A null data body is handled the same as "no update" and shows the
                    // already-latest toast.
                    if (response.getData() != null && hasNewVersion(response.getData())) {

                        UpdateVersionModel data = response.getData();

                        if (updateManager == null) {
                            updateManager = new UpdateManager(AboutActivity.this);
                        }

                        // The dialog title is the update string followed by the new version. The
                        // file name is built as "followme" + version + ".apk"; for example,
                        // version 3.3.0 gives followme3.3.0.apk inside UpdateManager.DOWNLOAD_DIR.
                        updateManager.showUpdateDialog(getString(R.string.update_new_version) + data.getNewVersion(),
                                data.getUpdateDesc(),
                                data.getNewVersion(),
                                data.getApkUrl(),
                                UpdateManager.DOWNLOAD_DIR,
                                "followme" + data.getNewVersion() + ".apk");
                        // The force flag is applied after the dialog has been shown.
                        updateManager.setForceUpdate(data.isForceUpdate());
                    } else {
                        showLatestVersionToast(this);
                    }
                }, Throwable::printStackTrace);
    }
}
