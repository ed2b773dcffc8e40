/*
 * Counts a given number of seconds down on screen under a title, then opens the url in the web
 * activity and finishes. start packs title, url and seconds into the intent, and onCreate reads
 * them back after super.onCreate. At that point binding must already have been set through
 * getContentViewOrResId. The timer lives in a field so that onDestroy can cancel it when the
 * screen is left early.
 */
package com.solvator.componentuser.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.databinding.DataBindingUtil;

import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.utils.ActivityTools;
import com.solvator.componentuser.R;
import com.solvator.componentuser.databinding.ActivityCountdownTowebactivityLayoutBinding;

/**
 * Shows the title and counts the given seconds down, then opens the url in the web page and
 * closes itself.
 */
public class CountDownToWebActivity extends BaseActivity {

    private ActivityCountdownTowebactivityLayoutBinding binding;
    /**
     * Null only when onCreate has not reached the timer, which is why onDestroy checks it.
     */
    private CountDownTimer timer;

    public static void start(Context context, String title, String url, int seconds) {
        Intent intent = new Intent(context, CountDownToWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("seconds", seconds);
        context.startActivity(intent);
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected Object getContentViewOrResId() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_countdown_towebactivity_layout);
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        // With no extra the value is 0. The timer then has no time to run, and CountDownTimer
        // calls onFinish straight away.
        int seconds = getIntent().getIntExtra("seconds", 0);
        binding.tvTitle.setText(title);
        binding.tvCountdown.setText(String.valueOf(seconds));
        // Ticks each second. Until the first tick, the label shows the full number of seconds set
        // above.
        timer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up so the label doesn't show 0 while time remains: with 2400 ms left it
                // shows (2400 + 999) / 1000 = 3.
                binding.tvCountdown.setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                // Uses the title and url captured in onCreate, so later changes to the intent have
                // no effect here.
                ActivityTools.toWebActivity(CountDownToWebActivity.this, title, url);
                finish();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            // Cancelling stops both the ticks and onFinish, so leaving early neither touches the
            // views nor opens the web page.
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
