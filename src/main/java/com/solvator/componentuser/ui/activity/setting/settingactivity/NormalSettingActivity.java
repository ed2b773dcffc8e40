/*
 * Settings screen with three rows: push settings, language choice and cache clearing.
 * getContentViewOrResId inflates the layout through data binding and stores the binding. onCreate
 * reads that binding right after super.onCreate, so it depends on getContentViewOrResId having
 * already run. The push and language rows open other screens through lambdas. The cache row uses
 * this activity as its click listener and updates its own label after a successful delete.
 */
package com.solvator.componentuser.ui.activity.setting.settingactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.utils.FileUtil;
import com.solvator.basiclib.widget.itemview.TableViewItem;
import com.solvator.componentuser.R;
import com.solvator.componentuser.databinding.UserActivityNormalSettingBinding;
import com.solvator.componentuser.mvp.ui.activity.ChooseLanguageActivity;
import com.solvator.componentuser.mvp.ui.activity.PushSettingActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class NormalSettingActivity extends BaseActivity implements View.OnClickListener {

    private UserActivityNormalSettingBinding binding;
    /**
     * Kept as a field so onClick can recognise the cache row by reference.
     */
    private TableViewItem cacheItem;

    //获取当前的语言
    private String getCurrentLanguage() {
        // Reads the language code of the resources' current configuration locale, for example
        // "en", not the app's stored preference.
        return getResources().getConfiguration().locale.getLanguage();
    }

    private void openLanguageChooser() {
        Intent intent = new Intent();
        intent.setClass(this, ChooseLanguageActivity.class);
        startActivity(intent);
    }

    /**
     * Entry point for other screens; the caller's context starts the activity, so a non-activity
     * context would need its own task flags.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, NormalSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected Object getContentViewOrResId() {
        binding = DataBindingUtil.setContentView(this, R.layout.user_activity_normal_setting);
        return binding;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter: every row is handled directly in this activity.
        return null;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Reference comparison is enough because the cache row is the only view registered with
        // this listener.
        if (v == cacheItem) {
            // The label drops to "0M" only when deleteCache reports success; on failure the
            // previous size text stays.
            if (FileUtil.deleteCache(this)) {
                cacheItem.mTextContent("0M");
            }
        }
        // Runs after the handling for every click, including clicks on views other than the cache
        // row.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.headerView.bindActivity(this);
        cacheItem = binding.clearCache;
        // Shows the current language from a string resource, so it follows the active locale's
        // resources rather than getCurrentLanguage.
        binding.settingLanguage.mTextContent(ResUtils.getString2(R.string.current_language));
        binding.pushSetting.setOnClickListener(v -> PushSettingActivity.Companion.navigate(this));
        cacheItem.setOnClickListener(this);
        binding.settingLanguage.setOnClickListener(v -> openLanguageChooser());
    }
}
