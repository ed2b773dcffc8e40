/*
 * Shows a filter panel that slides in from the right over a dimmed background and lets the user
 * pick one broker from a tag grid. On search it opens a trader list filtered by that broker and by
 * the sort settings passed in through start. onCreate reads the sort field, index and order from
 * the launching intent. brokerId is the shared state that the tag listener, the reset listener and
 * showSearchResult read and write, with 0 meaning all brokers. Back or a tap left of the panel
 * runs the slide-out animation, which finishes the activity when it ends.
 */
package com.solvator.componentfollowtraders.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.utils.InputMethodUtil;
import com.solvator.basiclib.utils.ScreenUtil;
import com.solvator.basiclib.widget.selectlayout.SelectLayout;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentfollowtraders.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TraderSearchOldActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = TraderSearchOldActivity.class.getSimpleName();

    private TextView resetView;
    private TextView searchView;
    private SelectLayout tagLayout;
    private RelativeLayout searchResultContainer;
    private RelativeLayout rightContainer;
    private RelativeLayout container;
    private View bgView;

    /**
     * Broker filter: 0 means no broker is chosen and goes with the "all" label set by reset and on
     * deselect.
     */
    private int brokerId = 0;
    /**
     * These defaults are replaced in onCreate. An empty field or order extra falls back to these
     * same values, and sortIndex stays 0 when its extra is absent.
     */
    private String sortField = "ProfitFactor";
    private int sortIndex = 0;
    private String sortOrder = "DESC";
    private HeaderView headerView;
    private TextView brokerDescView;

    /**
     * Returns the filter to all brokers by setting the label, the grid selection and brokerId 0,
     * then records the click with the analytics helper.
     */
    private final View.OnClickListener resetClickListener = v -> {
        brokerDescView.setText(R.string.all);
        tagLayout.resetAllGridItemView();
        brokerId = 0;
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    };

    private View.OnClickListener backClickListener = v -> onBackPressed();

    private View.OnClickListener searchClickListener = v -> showSearchResult();

    /**
     * onCreate reads the three extras back under these same keys, so the keys in both places must
     * match.
     */
    public static void start(Context context, String sortField, int sortIndex, String sortOrder) {
        Intent intent = new Intent(context, TraderSearchOldActivity.class);
        intent.putExtra("CONTENT_PARAMETER_2", sortField);
        intent.putExtra("CONTENT_PARAMETER_3", sortIndex);
        intent.putExtra("CONTENT_PARAMETER_4", sortOrder);
        context.startActivity(intent);
    }

    /**
     * Slides the panel from its resting place to one screen width to the right over 300 ms and
     * fades the background in step, then finishes the activity in onAnimationEnd. For a 1080 px
     * screen, translationX 540 gives a fraction of 0.5 and so a bgView alpha of 0.5; at 1080 the
     * alpha reaches 0.
     */
    private void hideWithAnimation() {
        int width = ScreenUtil.getWidthPixels(this);
        ObjectAnimator animator = ObjectAnimator.ofFloat(rightContainer, "translationX", 0, width);
        animator.addUpdateListener(animation -> {
            // The cast to float runs only when the animated value is a Float.
            if (animation.getAnimatedValue() instanceof Float) {
                float percentage = (float) animation.getAnimatedValue() / width;
                bgView.setAlpha(1 - percentage);
            }
        });
        animator.setDuration(300);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Because finish waits until the slide-out ends, the panel stays visible for the
                // whole animation; onPause then drops the system exit transition.
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    /**
     * Hides the keyboard, shows the result container and adds a new TraderListFragment into it,
     * built from the current brokerId and sort settings. The fragment manager carries out the
     * commit asynchronously.
     */
    private void showSearchResult() {
        // 收起键盘
        InputMethodUtil.hiddenInputMethod(this, headerView);
        searchResultContainer.setVisibility(View.VISIBLE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        TraderListFragment fragment = TraderListFragment.newInstance(
                null, brokerId, null, true);
        // brokerId is given both to newInstance and setQueryParams, together with the sort settings
        // read in onCreate.
        fragment.setQueryParams(brokerId, sortField, sortOrder, sortIndex);
        transaction.add(R.id.listview_result, fragment);
        transaction.commit();
    }

    @Override
    protected Object getContentViewOrResId() {
        return R.layout.activity_trader_search_old;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Sends the clicked view id as a local broadcast to receivers registered in this process.
        // A receiver reacts only if its filter matches this action string exactly.
        Intent intent = new Intent("com.followMe.followMe.trader.select.radio.broadcast");
        intent.putExtra("CONTENT_PARAMETER", v.getId());
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra gives null when the extra is missing; TextUtils.isEmpty covers both null
        // and "", so either case falls back to ProfitFactor.
        sortField = getIntent().getStringExtra("CONTENT_PARAMETER_2");
        if (TextUtils.isEmpty(sortField)) {
            sortField = "ProfitFactor";
        }
        // The current field value of 0 is the default when the intent carries no sort index.
        sortIndex = getIntent().getIntExtra("CONTENT_PARAMETER_3", sortIndex);
        sortOrder = getIntent().getStringExtra("CONTENT_PARAMETER_4");
        if (TextUtils.isEmpty(sortOrder)) {
            sortOrder = "DESC";
        }
        resetView = findViewById(R.id.reset);
        searchView = findViewById(R.id.search);
        tagLayout = findViewById(R.id.tag_layout);
        searchResultContainer = findViewById(R.id.search_result_container);
        rightContainer = findViewById(R.id.right_container);
        container = findViewById(R.id.container);
        bgView = findViewById(R.id.bg);
        headerView = findViewById(R.id.head_view);

        brokerDescView = findViewById(R.id.tv_broker_desc);
        searchView.setSelected(true);
        resetView.setOnClickListener(resetClickListener);
        searchView.setOnClickListener(searchClickListener);

        headerView.setBackImageClickListener(backClickListener);

        // Selecting a broker parses its id string into brokerId, and Integer.parseInt throws
        // NumberFormatException for a non-numeric id. Deselecting sets 0 and the all label again.
        tagLayout.setOnSelectListener((selected, model) -> {
            if (selected) {
                brokerId = Integer.parseInt(model.getBroker_id());
                brokerDescView.setText(model.getBroker_name());
            } else {
                brokerId = 0;
                brokerDescView.setText(R.string.all);
            }
        });

        // Slide-in is the reverse of hideWithAnimation: the panel moves from one screen width to 0
        // and bgView alpha climbs from 0 to 1 over 300 ms. For example, at translationX 270 on a
        // 1080 px screen the alpha is 0.75.
        int width = ScreenUtil.getWidthPixels(this);
        ObjectAnimator animator = ObjectAnimator.ofFloat(rightContainer, "translationX", width, 0);
        animator.addUpdateListener(animation -> {
            if (animation.getAnimatedValue() instanceof Float) {
                float percentage = (float) animation.getAnimatedValue() / width;
                bgView.setAlpha(1 - percentage);
            }
        });
        animator.setDuration(300);
        animator.start();
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While results are hidden, back closes the panel with the slide-out and consumes the
            // key. Once results are visible, the default back handling runs instead.
            if (searchResultContainer.getVisibility() != View.VISIBLE) {
                hideWithAnimation();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        // overridePendingTransition(0, 0) turns off the window transition so the custom slide-out
        // is the only exit shown; this is skipped once results are visible.
        if (searchResultContainer.getVisibility() != View.VISIBLE) {
            overridePendingTransition(0, 0);
        }
        super.onPause();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches reach here only when no child view consumed them. An ACTION_UP left of the
        // panel's left edge closes the panel: with the panel's left at 300 px, a touch at x 120
        // calls hideWithAnimation. Other actions go to the default handler, and an ACTION_UP at or
        // right of the edge is still consumed.
        View view = findViewById(R.id.right_container);
        int leftBorder = view.getLeft();
        int floatX = (int) event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (floatX < leftBorder) {
                    hideWithAnimation();
                }
                break;
            default:
                return super.onTouchEvent(event);
        }
        return true;
    }
}
