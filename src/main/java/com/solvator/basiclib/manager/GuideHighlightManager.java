/*
 * Shows one-time guide overlays that highlight a given view and place a guide image next to it,
 * built with HighLightView.Builder over an Activity. Each guide has a shared-preference flag keyed
 * by guide key and current user id: a show call returns early once the flag is set, and the
 * overlay's cancel listener sets it. Every builder shown goes into a static list that dismissAll
 * closes in one pass, while the two per-guide fields let each guide be dismissed on its own.
 */
package com.solvator.basiclib.manager;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvator.basiclib.R;
import com.solvator.basiclib.data.sharepreference.GuideMsgSharePre;
import com.solvator.basiclib.widget.hightlightview.HighLightView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class GuideHighlightManager {

    /**
     * Both keys are stored together with userId, so a guide already seen by one user still shows
     * for another user on the same device.
     */
    private final static String STANDARD_HANDS_KEY = "GUIDE_STANDARD_HANDS";
    private final static String CHART_DIY_KEY = "GUIDE_CHART_DIY";

    /**
     * Each field holds the builder from the latest call of its show method and is overwritten by
     * the next one; the matching dismiss method reads and clears it.
     */
    private HighLightView.Builder standardHandsBuilder;
    private HighLightView.Builder chartDiyBuilder;

    private static String userId;

    /**
     * Static, so dismissAll reaches every builder shown since it last ran, and then empties it.
     */
    private static ArrayList<HighLightView.Builder> shownBuilders = new ArrayList<>();

    /**
     * The holder class is initialised on first access, so the instance is created lazily and only
     * once, guarded by the JVM's class-initialisation lock.
     */
    public static GuideHighlightManager getInstance() {
        return SingleInstance.instance;
    }

    static {
        // Read when the class loads and again at each show call; "000000" is used when there is
        // no user.
        refreshUserId();
    }

    private static void refreshUserId() {
        userId = UserManager.getUserCopy() != null
                ? (UserManager.getUserCopy().getId() + "") : "000000";
    }

    private GuideHighlightManager() {
    }

    private static final class SingleInstance {
        static final GuideHighlightManager instance = new GuideHighlightManager();
    }

    /**
     * 图表打底子高亮显示
     *
     * @param v
     * @param context
     */
    public void showChartDiyGuide(View v, final Activity context) {
        // A view with zero width or height has not been laid out, so nothing is shown or recorded
        // and a later call can try again; a null view is not filtered here.
        if (v != null && (v.getWidth() == 0 || v.getHeight() == 0)) {
            return;
        }
        // Refreshing first makes the flag lookup below use whoever is logged in now, not the user
        // seen when the class loaded.
        refreshUserId();
        if (GuideMsgSharePre.getGuideInfo(context, CHART_DIY_KEY, userId)) {
            return;
        }
        ImageView guideImg = new ImageView(context);
        guideImg.setImageResource(R.mipmap.guide_chart_diy);
        guideImg.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));

        chartDiyBuilder = new HighLightView.Builder(context)
                .setCancelAble(true)
                .setBlur(true)
                .setParentView(context)
                .setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        GuideMsgSharePre.setGuideInfo(context, CHART_DIY_KEY, userId);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .addHighLightView(v, guideImg, new HighLightView.ViewPosInfo.CustomViewLocationMargin() {
                    @Override
                    public Rect getCustomViewLocationMargin(RectF showViewRect) {
                        // 向右的偏移量
                        float offSet = showViewRect.width() / 5;
                        // Example: with a window 1080 px wide and a highlighted rect whose right
                        // is 900 and width 200, offSet is 40 and the returned right margin is 1080
                        // - 900 + 40 = 220; the top margin is the rect's bottom.
                        int widthPixels = context.getWindow().getDecorView().getWidth();
                        return new Rect(0, (int) showViewRect.bottom,
                                (int) (widthPixels - showViewRect.right + offSet), 0);
                    }

                    @Override
                    public void onAddCustomView(HighLightView hightLightView, View customView) {

                    }
                }).show();
        // Added on every successful show, so a guide shown twice is listed twice until dismissAll
        // clears the list.
        shownBuilders.add(chartDiyBuilder);

    }

    /**
     * 标准手高亮显示
     *
     * @param v
     * @param context
     */
    public void showStandardHandsGuide(View v, final Activity context, final View.OnClickListener onClickListener) {
        if (v != null && (v.getWidth() == 0 || v.getHeight() == 0)) {
            return;
        }
        if (!UserManager.isLoggedIn()) {
            return;
        }

        refreshUserId();
        if (GuideMsgSharePre.getGuideInfo(context, STANDARD_HANDS_KEY, userId)) {
            return;
        }
        ImageView guideImg = new ImageView(context);
        guideImg.setImageResource(R.mipmap.guide_line);
        guideImg.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        guideImg.setId(R.id.image1);

        //添加转标准手描述
        final View contentView = LayoutInflater.from(context).inflate(R.layout.guide_page_mine_standardhands, null);
        TextView detail = (TextView) contentView.findViewById(R.id.to_standard_detail_textV);

        standardHandsBuilder = new HighLightView.Builder(context)
                .setCancelAble(true)
                .setBlur(true)
                .setParentView((ViewGroup) context.getWindow().getDecorView())
                .setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        GuideMsgSharePre.setGuideInfo(context, STANDARD_HANDS_KEY, userId);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .addHighLightView(v, guideImg, new HighLightView.ViewPosInfo.CustomViewLocationMargin() {

                    // Written by getCustomViewLocationMargin and read by the delayed runnable in
                    // onAddCustomView, so the runnable relies on the margin callback having run
                    // first; otherwise it stays 0.
                    int topMargin = 0;

                    @Override
                    public Rect getCustomViewLocationMargin(RectF showViewRect) {
                        // The image's left edge sits at the horizontal centre of the highlight and
                        // its top 10 px below it: a rect with left 100, width 200 and bottom 500
                        // gives left 200, top 510.
                        Rect rect = new Rect((int) (showViewRect.left + showViewRect.width() / 2),
                                (int) showViewRect.bottom + 10, 0, 0);
                        topMargin = (int) showViewRect.bottom + 10;
                        return rect;
                    }

                    @Override
                    public void onAddCustomView(final HighLightView hightLightView, final View customView) {
                        // The 100 ms delay reads customView.getHeight() after the image has been
                        // added; the text layout then goes 10 px under the image, e.g. topMargin
                        // 510 and image height 80 give a top margin of 600.
                        customView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
                                lp.setMargins(0, topMargin + customView.getHeight() + 10, 0, 0);
                                contentView.setLayoutParams(lp);
                                hightLightView.addView(contentView);
                            }
                        }, 100);
                    }
                }).show();
        detail.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Running the cancel listener first stores the seen flag for this user before the
                // overlay is dismissed and the caller's listener runs.
                standardHandsBuilder.getCancelOnClickListener().onClick(v);
                standardHandsBuilder.dismiss();
                onClickListener.onClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        shownBuilders.add(standardHandsBuilder);
    }

    /**
     * Null entries are skipped, and the list is emptied afterwards.
     */
    public void dismissAll() {
        for (HighLightView.Builder b : shownBuilders) {
            if (b != null) {
                b.dismiss();
            }
        }
        shownBuilders.clear();
    }

    public void dismissChartDiyGuide() {
        if (chartDiyBuilder != null && chartDiyBuilder.isShow()) {
            chartDiyBuilder.dismiss();
            chartDiyBuilder = null;
        }
    }

    public void dismissStandardHandsGuide() {
        if (standardHandsBuilder != null && standardHandsBuilder.isShow()) {
            standardHandsBuilder.dismiss();
            standardHandsBuilder = null;
        }
    }
}
