/*
 * Lists problem categories as table rows. Tapping a row opens CommonProblemDetailActivity with
 * that row's title, which the detail page uses as its header. initViews only looks up the rows and
 * binds the header to this activity, and onClick maps the clicked view's id back to its row.
 */
package com.solvator.componentuser.ui.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.widget.itemview.TableViewItem;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 常用问题
 */
public class CommonProblemActivity extends BaseActivity implements View.OnClickListener {

    private HeaderView headView;
    private TableViewItem accountProblemItem;
    private TableViewItem createProblemItem;
    private TableViewItem transactionProblemItem;
    private TableViewItem communityProblemItem;
    private TableViewItem basicProblemItem;
    private TableViewItem createAccountItem;


    private void initViews() {
        headView = (HeaderView) findViewById(R.id.head_view);
        accountProblemItem = (TableViewItem) findViewById(R.id.account_problem);
        createProblemItem = (TableViewItem) findViewById(R.id.create_problem);
        transactionProblemItem = (TableViewItem) findViewById(R.id.transaction_problem);
        communityProblemItem = (TableViewItem) findViewById(R.id.community_problem);
        basicProblemItem = (TableViewItem) findViewById(R.id.basic_problem);
        createAccountItem = (TableViewItem) findViewById(R.id.create_account);

        headView.bindActivity(this);
    }

    /**
     * Takes an Activity rather than any Context, so the new page starts in the caller's task
     * without needing a new-task flag.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, CommonProblemActivity.class);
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
        return R.layout.activity_common_problem;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The rows are looked up only after super.onCreate has run.
        initViews();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Ids are compared in an else-if chain, so at most one detail page opens per tap. A view
        // with no matching id opens nothing.
        int id = v.getId();
        if (id == R.id.account_problem) {// 账户
            // The row title is cast to String, so each row must hold its title as a String, or the
            // cast throws.
            CommonProblemDetailActivity.start(this, (String) accountProblemItem.getmTextTitle());
        } else if (id == R.id.create_problem) {
            CommonProblemDetailActivity.start(this, (String) createProblemItem.getmTextTitle());
        } else if (id == R.id.transaction_problem) {// 交易
            CommonProblemDetailActivity.start(this, (String) transactionProblemItem.getmTextTitle());
        } else if (id == R.id.community_problem) {//社区
            CommonProblemDetailActivity.start(this, (String) communityProblemItem.getmTextTitle());
        } else if (id == R.id.basic_problem) {// 基础知识
            CommonProblemDetailActivity.start(this, (String) basicProblemItem.getmTextTitle());
        } else if (id == R.id.create_account) {
            CommonProblemDetailActivity.start(this, (String) createAccountItem.getmTextTitle());
        }
        // Every click is tracked, whether or not it matched a row.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
