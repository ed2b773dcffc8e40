/*
 * Hosts a financial-calendar filter panel inside a ScrollView, with reset and search buttons and a
 * result container that slides in. A search-button click is routed by the panel's current operate
 * type: close the screen, show results, or confirm. Confirm closes the screen directly, or shows a
 * dialog when the panel reports a prompt. Releasing a touch above or left of the panel closes the
 * screen, and finish tries to hide the soft keyboard first. Result rows are inflated one by one
 * and added as list headers.
 */
package com.solvator.componentsocial.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;
import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.net.model.newmodel.response.FinancialCalendarDataModel;
import com.solvator.basiclib.net.model.oldmodel.GetFinancialCalendarListRequestDataType;
import com.solvator.basiclib.utils.InputMethodUtil;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.widget.dialog.CustomPromptDialog;
import com.solvator.basiclib.widget.loadingview.LoadingView;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.widget.FinancialCalendarSearchView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FinancialCalendarSearchActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 关闭
     */
    public static final int operateClose   = 0;
    /**
     * 查询
     */
    public static final int operateSearch  = 1;
    /**
     * 确定
     */
    public static final int operateConfirm = 2;


    /**
     * Routes through onBackPressed, so the standard back handling and the finish override both
     * run.
     */
    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @SensorsDataInstrumented
        @Override
        public void onClick(View view) {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };
    HeaderView                    headerView;
    RelativeLayout                searchResultContainer;

    /**
     * 重置
     */
    Button reset;

    /**
     * 搜索
     */
    Button search;

    /**
     * 数据为空布局（刷新视图）
     */
    private LoadingView loadingView;
    /**
     * Reset clears only the filter panel; results already shown are left in place.
     */
    private View.OnClickListener resetClickListener = new View.OnClickListener() {

        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            searchView.reset();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * 经济日历筛选选项
     */
    private FinancialCalendarSearchView searchView;

    /**
     * 筛选选项的滚动容器
     */
    protected ScrollView scrollView;

    /**
     * 经济日历筛选结果布局
     */
    protected FloatingGroupExpandableListView listView;

    /**
     * 布局装载器
     */
    private LayoutInflater inflater;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    private void requestData() {

        GetFinancialCalendarListRequestDataType req = (GetFinancialCalendarListRequestDataType) searchView.getDataType(0);
    }

    /**
     * 添加一个经济数据
     */
    private void addResultItem(FinancialCalendarDataModel model) {
        // The row is inflated against listView with attachToRoot false, so it takes the list's
        // layout params. addHeaderView attaches it afterwards.
        View view = inflater.inflate(R.layout.item_express_delivery_list, listView, false);
        TextView tvName = view.findViewById(R.id.tv_name);
        tvName.setText(model.getContent());
        TextView tvReal = view.findViewById(R.id.tv_real);
        // Each label is hidden when its value is empty; the value text is still set.
        tvReal.setVisibility(TextUtils.isEmpty(model.getCurrentValue()) ? View.GONE : View.VISIBLE);
        TextView tvTime = view.findViewById(R.id.tv_time);
        tvTime.setText(model.getTime());
        TextView tvRealValue = view.findViewById(R.id.tv_real_value);
        tvRealValue.setText(model.getCurrentValue());
        TextView tvPredictValue = view.findViewById(R.id.tv_predict_value);
        tvPredictValue.setText(model.getPredict());
        TextView tvPredict = view.findViewById(R.id.tv_predict);
        tvPredict.setVisibility(TextUtils.isEmpty(model.getPredict()) ? View.GONE : View.VISIBLE);
        TextView tvLastValue = view.findViewById(R.id.tv_last_value);
        tvLastValue.setText(model.getPrevious());
        TextView tvLast = view.findViewById(R.id.tv_last);
        tvLast.setVisibility(TextUtils.isEmpty(model.getPrevious()) ? View.GONE : View.VISIBLE);
        RatingBar rtLevel = view.findViewById(R.id.rb_rating);
        // weightiness is parsed as an int and drives both the stars and the icon. "3" gives three
        // stars and icon_datagraph, "2" gives two stars and icon_datagraph1. A non-numeric string
        // throws NumberFormatException.
        rtLevel.setRating(Integer.parseInt(model.getWeightiness()));
        ImageView mImg = view.findViewById(R.id.iv_img);
        mImg.setImageResource(Integer.parseInt(model.getWeightiness()) == 3 ? R.mipmap.icon_datagraph : R.mipmap.icon_datagraph1);
        view.findViewById(R.id.ll_container).setVisibility(View.GONE);
        // Rows added as headers appear above any adapter items, in the order they were added.
        listView.addHeaderView(view);
    }

    /**
     * 显示查询结果
     */
    private void showSearchResult() {
        //隐藏软键盘
        InputMethodUtil.hiddenInputMethod(FinancialCalendarSearchActivity.this);
        //设置查询结果布局的动画
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        // X moves from 1.0 to 0.0 of the container's own width, so the container slides in from
        // one full width to the right over 300 ms.
        mHiddenAction.setDuration(300);
        searchResultContainer.startAnimation(mHiddenAction);
        // The container is made visible right after the animation starts, so it appears already
        // moving.
        searchResultContainer.setVisibility(View.VISIBLE);
        //请求并显示数据
        requestData();
    }

    @Override
    public void finish() {
        // The keyboard call sits in a try block, so a failure is only logged and the activity
        // still finishes.
        try {
            InputMethodUtil.hiddenInputMethod(this, headerView);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

        super.finish();
    }

    @Override
    protected Object getContentViewOrResId() {
        return R.layout.activity_search_news_calendar;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // The branch follows the panel's state, not the view clicked; this listener is registered
        // only on the search button.
        switch (searchView.getOperateType()) {
            case operateClose:
                finish();
                break;
            case operateSearch:
                showSearchResult();
                break;
            case operateConfirm:
                // 没有提示内容就直接关闭界面
                if (StringUtils.isBlank(searchView.getPromptString())) {
                    finish();
                } else {
                    showPromptDialog();
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(this);
        headerView = findViewById(R.id.head_view);
        reset = findViewById(R.id.reset);
        search = findViewById(R.id.search);
        listView = findViewById(R.id.list_view);
        loadingView = findViewById(R.id.loading_view);
        searchResultContainer = findViewById(R.id.search_result_container);
        // scrollView must be found before searchView is created, because setScrollView and addView
        // need it.
        scrollView = findViewById(R.id.pop_layout);
        headerView.bindActivity(this);
        // A null group indicator removes the default expand arrow from the list.
        listView.setGroupIndicator(null);

        searchView = new FinancialCalendarSearchView(this);
        searchView.setScrollView(scrollView);
        search.setOnClickListener(this);
        search.setSelected(true);
        reset.setOnClickListener(resetClickListener);
        // A ScrollView takes one direct child, so the panel must be the only view added here.
        scrollView.addView(searchView);
        headerView.setBackImageClickListener(backClickListener);

        loadingView.setOnReloadListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The loading view is reset before a new request is made.
                loadingView.reload();
                requestData();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The release point is compared with the panel's top and left edges. With top 200, for
        // example, releasing at y 150 finishes the activity. The activity only receives touches
        // that no view consumed.
        final int top = scrollView.getTop();
        final int left = scrollView.getLeft();
        final int y = (int) event.getY();
        final int x = (int) event.getX();
        // Only ACTION_UP is checked; down and move events pass straight to super.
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

    public void showPromptDialog() {
        String msg = searchView.getPromptString();
        // A blank prompt is replaced by a generic string. onClick already calls this only with a
        // non-blank prompt, but the method is public.
        if (StringUtils.isBlank(msg)) {
            msg = getString(R.string.prompt);
        }
        CustomPromptDialog.Builder builder = new CustomPromptDialog.Builder(this);
        builder.setMessage(msg);
        // The positive button only dismisses the dialog; the activity stays open.
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.create().show();
    }

    @Override
    protected boolean useEventBus() {
        // This screen declares no bus subscriptions and returns false.
        return false;
    }
}
