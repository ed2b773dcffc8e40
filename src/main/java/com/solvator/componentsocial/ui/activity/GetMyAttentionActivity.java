/*
 * Shows a SelectAtPop person picker on a screen with a transparent status bar and hands the chosen
 * person back to the caller. A caller starts the activity for a result, and onCreate shows the
 * popup. A click on an entry posts a CommentAtInputEvent with the user name and also returns the
 * AtPeopleViewModel under the CONTENT_PARAMETER extra, which getAtPersonFromIntent reads back.
 * Dismissing the popup without a choice finishes the activity with no result set.
 */
package com.solvator.componentsocial.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.event.CommentAtInputEvent;
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback;
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.model.ViewModel.AtPeopleViewModel;
import com.solvator.componentsocial.widget.popupwindow.SelectAtPop;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class GetMyAttentionActivity extends BaseActivity implements SelectAtPop.OnClickListener {
    public static final String TAG = GetMyAttentionActivity.class.getSimpleName();
    /**
     * Request code used by start; a caller compares it in onActivityResult before reading the pick
     * with getAtPersonFromIntent.
     */
    public static final int REQUEST_CODE_ATTENTION = 901;

    private SelectAtPop popup;

    public static void start(Activity context) {
        Intent intent = new Intent(context, GetMyAttentionActivity.class);
        context.startActivityForResult(intent, REQUEST_CODE_ATTENTION);
        // Passing 0 for both animations turns off the window transition, so only the popup seems
        // to open over the caller.
        context.overridePendingTransition(0, 0);
    }

    /**
     * Starts this activity for a result with the given request code.
     *
     * @param context     activity
     * @param requestCode code
     */
    public static void startWithRequestCode(Activity context, int requestCode) {
        Intent intent = new Intent(context, GetMyAttentionActivity.class);
        context.startActivityForResult(intent, requestCode);
        context.overridePendingTransition(0, 0);
    }

    /**
     * Returns null when the intent is null or has no CONTENT_PARAMETER parcelable, as after a
     * dismiss without a pick; the key must match the one written in onItemClick.
     */
    public static AtPeopleViewModel getAtPersonFromIntent(Intent data) {
        if (data != null) {
            AtPeopleViewModel atPeopleViewModel =
                    data.getParcelableExtra("CONTENT_PARAMETER");
            if (atPeopleViewModel != null) {
                return atPeopleViewModel;
            }
        }
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected Object getContentViewOrResId() {
        return R.layout.activity_get_my_attention;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .init();

        popup = new SelectAtPop(this).withListener(this);

        // When the popup is dismissed, onDismiss finishes the activity, so the empty host screen
        // never stays open after the picker closes.
        new XPopup.Builder(this)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                        GetMyAttentionActivity.this.finish();
                    }
                })
                .moveUpToKeyboard(false)
                .asCustom(popup)
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        popup = null;
    }

    @Override
    public void onItemClick(@NotNull AtPeopleViewModel atPeopleViewModel) {
        // The name is broadcast through EventBus and the full model is returned as the activity
        // result, so subscribers and the starting activity both learn the pick.
        EventBus.getDefault().post(new CommentAtInputEvent(atPeopleViewModel.getUserName()));
        Intent data = new Intent();
        data.putExtra("CONTENT_PARAMETER", atPeopleViewModel);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
