/*
 * Drives a search screen with a text field, a recent-searches fragment and a results fragment, the
 * two fragments sharing one container. Each edit restarts a delayed handler message. When that
 * message fires, or the keyboard's search action is pressed, submitSearch runs. With a non-empty
 * keyword it stores the keyword and swaps in a new results fragment; with an empty one it shows or
 * hides the recent list based on whether saved keywords exist. Choosing a recent keyword only sets
 * the text, so it reaches the search through the same delay.
 */
package com.solvator.componentsocial.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.data.sharepreference.RecentSearchPreference;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.adapter.RecentSearchAdapter;
import com.solvator.componentsocial.ui.fragment.RecentSearchFragment;
import com.solvator.componentsocial.ui.fragment.SearchResultFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 全局搜索（历史搜索）页面
 */
@Route(path = "/social/blogSearch", name = "全局搜索页面")
public class BlogSearchActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Debounce window in milliseconds: a search fires only after the text has stayed unchanged for
     * this long.
     */
    private static long       searchDelayMillis = 500;
    /**
     * The single message code the handler acts on; it is also the code used to cancel a pending
     * search.
     */
    private static final int  searchMessage     = 1;
    private        RecentSearchFragment recentSearchFragment;
    private        EditText             searchEditText;
    private        ImageView            clearButton;
    private        int                  searchType = 0;

    /**
     * The handler holds the activity through a WeakReference, so a queued delayed message does not
     * keep a finished activity reachable. Once the reference is cleared, the message does nothing.
     */
    private static class MyHandler extends Handler {

        WeakReference<BlogSearchActivity> activityRef;

        MyHandler(BlogSearchActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BlogSearchActivity searchActivity = activityRef.get();
            if (searchActivity != null) {
                searchActivity.handleSearchMessage(msg);
            }
        }
    }

    /**
     * Built with the no-argument Handler constructor during activity construction, so it binds to
     * that thread's Looper, and its messages run on that thread.
     */
    MyHandler handler = new MyHandler(this);

    @Override
    protected Object getContentViewOrResId() {
        return R.layout.activity_blog_search;
    }

    private void bindListeners() {
        /** 直接取消 */
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        /** 清空输入框 */
        clearButton.setOnClickListener(this);
        /** 回车键 */
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the IME search action consumes the event. Any other action returns false,
                // so the editor's default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    submitSearch();
                    return true;
                } else {
                    return false;
                }
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Removing the pending message before posting a new one is what makes the debounce
                // work. Typing "abc" quickly posts three messages, but only the one from the last
                // keystroke survives, and it searches 500 ms later.
                if (handler.hasMessages(searchMessage)) {
                    handler.removeMessages(searchMessage);
                }
                Message message = handler.obtainMessage(searchMessage);
                handler.sendMessageDelayed(message, searchDelayMillis);
                // The clear button shows only while there is text. Clearing through the button
                // also passes through here, which hides the button again.
                if (TextUtils.isEmpty(s)) {
                    clearButton.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }
        });
        recentSearchFragment.setCallBack(new RecentSearchFragment.CallBack() {
            @Override
            public void onClearCallBack() {
                hideRecentFragment();
            }

            @Override
            public void onKeywordCallBack(String keyword) {
                // Setting the text fires afterTextChanged, so the chosen keyword is searched after
                // the debounce delay rather than at once. The cursor is moved to the end so
                // further typing appends to the keyword.
                searchEditText.setText(keyword);
                searchEditText.setSelection(keyword.length());
            }
        });
    }

    /**
     * 根据是否有历史记录，显示或隐藏历史搜索页面
     */
    private void refreshRecentSearch() {
        // The persisted list is read on every call, so the result reflects keywords added by
        // submitSearch and removed through delete events.
        if (RecentSearchPreference.getList(this).size() > 0) {
            showRecentSearchFragment();
        } else {
            hideRecentFragment();
        }
    }

    private void showRecentSearchFragment() {
        // Uses replace on the container, which drops any results fragment and puts the retained
        // recent-search instance back.
        showFragment(recentSearchFragment);
    }

    private void hideRecentFragment() {
        // The fragment is hidden, not removed. commitAllowingStateLoss lets this run after the
        // state has been saved, but the change may then be lost on restore.
        getSupportFragmentManager().beginTransaction()
                .hide(recentSearchFragment)
                .commitAllowingStateLoss();
    }

    private void addRecentFragment(RecentSearchFragment recentSearchFragment) {
        // Called once from onCreate; every later switch uses replace on the same container id.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, recentSearchFragment)
                .commitAllowingStateLoss();
    }

    private void handleSearchMessage(Message msg) {
        if (msg.what == searchMessage) {
            submitSearch();
        }
    }

    private void submitSearch() {
        // The text is trimmed, so whitespace-only input counts as empty and falls through to
        // refreshRecentSearch.
        String keyword = searchEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            // The keyword is saved before the results show, so the next refresh of the recent list
            // includes it.
            RecentSearchPreference.putString(this, keyword);
            SearchResultFragment resultFragment = SearchResultFragment.newInstance(keyword);
            showFragment(resultFragment);
        } else {
            refreshRecentSearch();
        }
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_container, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The fade transition is applied after super.onBackPressed has started closing the
        // activity, the same as the cancel path in onClick.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else if (id == R.id.iv_clear) {
            // Setting null empties the field and still triggers afterTextChanged. That hides the
            // clear button and schedules a search, which with empty text only re-checks whether
            // the recent list should be visible.
            searchEditText.setText(null);
        }
        // Tracking runs for every click, including ids that neither branch matched.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /** 最近搜索关键字 */
        recentSearchFragment = new RecentSearchFragment();
        // Both views must be found before bindListeners, which attaches listeners to them.
        searchEditText = findViewById(R.id.et_search);
        clearButton = findViewById(R.id.iv_clear);
        // The fragment is added before refreshRecentSearch, so the hide or replace that follows
        // acts on a fragment already in the container.
        addRecentFragment(recentSearchFragment);
        /** 历史搜索框是否显示 */
        refreshRecentSearch();
        /** 绑定监听 */
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecentSearchAdapter.DeleteRecentEvent event) {
        refreshRecentSearch();
    }
}
