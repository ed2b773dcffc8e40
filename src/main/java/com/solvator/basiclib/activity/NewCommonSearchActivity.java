/*
 * An abstract search screen that subclasses fill in by supplying the search view, the list adapter
 * and the data-request listener, all built in onCreate. The search button's click reads the search
 * view's operate type to decide between closing the screen, reloading the result list from page
 * one, and confirming. Confirming shows a prompt dialog when the search view has a prompt, and
 * closes the screen otherwise. A touch released above or left of the search panel also closes the
 * screen, and finish always tries to hide the soft keyboard first.
 */
package com.solvator.basiclib.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvator.basiclib.R;
import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.utils.InputMethodUtil;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.widget.dialog.CustomPromptDialog;
import com.solvator.basiclib.widget.list.XRecyclerViewWithLoadingEx;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.basiclib.widget.viewgroup.CommonSearchView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class NewCommonSearchActivity extends BaseActivity implements View.OnClickListener{
    public static final String TAG = "NewCommonSearchActivity";

    /**
     * Compared in onClick with searchView.getOperateType(); any other value makes the search
     * button do nothing except record the click.
     */
    public static final int OPERATE_CLOSE = 0;
    public static final int OPERATE_REFRESH = 1;
    public static final int OPERATE_CONFIRM = 2;

    protected XRecyclerViewWithLoadingEx listView;

    protected CommonSearchView searchView;

    /**
     * Made visible by refreshResults once the list has been reset and asked to reload.
     */
    public LinearLayout searchResultContainer;

    /**
     * Holds the subclass's search view, added in onCreate; its top and left edges bound the touch
     * area that closes the screen in onTouchEvent.
     */
    protected ScrollView popLayout;

    HeaderView headerView;

    Button resetButton;
    Button searchButton;

    /**
     * Built once in onCreate by createAdapter and handed to listView; kept here only as a
     * reference.
     */
    private BaseQuickAdapter adapter;

    private XRecyclerViewWithLoadingEx.RequestDataListener requestDataListener;

    /**
     * No presenter is used; all behaviour lives in the activity and the subclass hooks.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    protected boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    protected Object getContentViewOrResId() {
        return R.layout.activity_new_search_common;
    }

    @Override
    public void finish() {
        // Hiding the keyboard is attempted before closing; any exception is only logged, so
        // super.finish() still runs.
        try {
            InputMethodUtil.hiddenInputMethod(this, headerView);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

        super.finish();
    }
    /**
     * 创建列表适配器
     * @return
     */
    public abstract BaseQuickAdapter createAdapter();

    /**
     * 创建一个请求数据的监听器
     * @return
     */
    public abstract XRecyclerViewWithLoadingEx.RequestDataListener createRequestDataListener(XRecyclerViewWithLoadingEx listView);

    /**
     * 创建一个搜索视图
     * @return
     */
    public abstract CommonSearchView createSearchView();

    public void showPromptDialog() {
        // A blank prompt from the search view falls back to the generic prompt string, so the
        // dialog never shows an empty message.
        String promptString = searchView.getPromptString();
        if (StringUtils.isBlank(promptString)) {
            promptString = getString(R.string.prompt);
        }
        CustomPromptDialog.Builder builder = new CustomPromptDialog.Builder(this);
        builder.setMessage(promptString);
        // The confirm button only dismisses the dialog; the screen stays open.
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.create().show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 刷新操作
     */
    private void refreshResults() {
        // Paging is reset before the refresh so reloading starts again from the first page with
        // the old data cleared; an exception at any step is caught and dropped, leaving the
        // container's visibility as it was.
        try {
            listView.initCurrentPage();
            listView.refreshWithClearData();
            searchResultContainer.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The search view decides the action. For example, OPERATE_CONFIRM with a prompt string of
        // "x" shows the dialog and keeps the screen open, while a blank prompt closes it.
        int operateType = searchView.getOperateType();
        if (operateType == OPERATE_CLOSE) {
            finish();
        } else if (operateType == OPERATE_REFRESH) {
            refreshResults();
        } else if (operateType == OPERATE_CONFIRM) {
            if (StringUtils.isBlank(searchView.getPromptString())) {
                finish();
            } else {
                showPromptDialog();
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be looked up before the factory calls below, because
        // createRequestDataListener receives listView and searchView is added into popLayout.
        headerView = (HeaderView) findViewById(R.id.head_view);
        resetButton = (Button) findViewById(R.id.reset);
        searchButton = (Button) findViewById(R.id.search);
        listView = (XRecyclerViewWithLoadingEx) findViewById(R.id.listview);
        searchResultContainer = (LinearLayout) findViewById(R.id.search_result_container);
        popLayout = (ScrollView) findViewById(R.id.pop_layout);

        headerView.bindActivity(this);

        // searchView must be non-null before any click reaches onClick or the reset button, since
        // both call it without checks.
        searchView = createSearchView();
        adapter = createAdapter();
        requestDataListener = createRequestDataListener(listView);

        listView.setAdapter(adapter);
        listView.setRequestDataListener(requestDataListener);
        searchButton.setOnClickListener(this);
        searchButton.setSelected(true);
        resetButton.setOnClickListener(resetClickListener);
        popLayout.addView(searchView);

        headerView.setBackImageClickListener(backClickListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is checked. If popLayout's top is 300 and the release is at y 120, the
        // screen finishes and the event is consumed; other actions and positions go to the default
        // handling.
        int top = popLayout.getTop();
        int left = popLayout.getLeft();
        int y = (int) event.getY();
        int x = (int) event.getX();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < top) {
                finish();
                return true;
            } else if (x < left) {
                finish();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * The back image goes through onBackPressed, so overriding onBackPressed also changes what
     * this button does.
     */
    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            NewCommonSearchActivity.this.onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * 重置的点击事件
     */
    private View.OnClickListener resetClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            searchView.reset();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };
}
