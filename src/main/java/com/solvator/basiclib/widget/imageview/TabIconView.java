/*
 * Builds a tab-bar item in code: a weighted RelativeLayout holding a fixed-size icon (with an
 * optional Lottie animation on top), followed by a small centered caption. Selection drives the
 * look: setSelected and reset swap the icon between the selected and unselected drawable, or a
 * Glide-loaded URL when one was supplied, and swap the caption between two shared static colours.
 * Two flags coordinate the animation: animatorPlayedState records that playback was requested so a
 * later selection asks for it again, while hasPlayedAnimation blocks a repeat until hideAnimator
 * clears it. A badge attached to the icon starts hidden and is toggled through setBadgeView.
 */
package com.solvator.basiclib.widget.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.GlideApp;
import com.solvator.basiclib.widget.badgeview.BadgeView;

public class TabIconView extends LinearLayout {
    public static final String TAG = TabIconView.class.getSimpleName();

    private ImageView        mImageView;
    private BadgeView        mBadgeView;
    private LottieAnimationView lottieAnimationView;
    private TextView         mTextView;

    private int imageSelect;

    private int imageUnSelect;
    private String imageSelectUrl,imageUnSelectUrl;

    private boolean showAnimator  = false;
    private boolean isSelected    = false;

    /**
     * Colour resource ids, static so one assignment changes the caption colours of every instance;
     * they are read each time a colour is applied, so a change shows on the next setSelected or
     * reset.
     */
    public static int textSelectColor = R.color.main_color_orange;
    public static int textColor = R.color.third_text_color;

    private boolean animatorPlayedState = false;
    private boolean hasPlayedAnimation  = false;

    public TabIconView(Context context) {
        this(context, null);
    }

    public TabIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Both icons fall back to the same transport mipmap, so an item declared without
        // image_select looks the same when selected.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.tab_icon_view);
        imageUnSelect = array.getResourceId(R.styleable.tab_icon_view_image, R.mipmap.transport);
        imageSelect = array.getResourceId(R.styleable.tab_icon_view_image_select, R.mipmap.transport);
        showAnimator = array.getBoolean(R.styleable.tab_icon_view_show_animator, false);
        String text    = array.getString(R.styleable.tab_icon_view_text);
        array.recycle();

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
        setPadding(0, ResUtils.getDimensionPixelOffset2(R.dimen.y6), 0, ResUtils.getDimensionPixelOffset2(R.dimen.y6));

        RelativeLayout.LayoutParams rlLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // -1 is RelativeLayout.TRUE, which switches the centering rule on.
        rlLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,-1);

        RelativeLayout.LayoutParams imageViewlp = new RelativeLayout.LayoutParams(
                ResUtils.getDimensionPixelOffset2(R.dimen.x56),
                ResUtils.getDimensionPixelOffset2(R.dimen.y56));
        imageViewlp.addRule(RelativeLayout.CENTER_IN_PARENT,-1);

        RelativeLayout relativeLayout  = new RelativeLayout(context);
        LinearLayout.LayoutParams relayoutParams       = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        // Weight 1 lets the icon container take the height left over after the wrap-content
        // caption below it.
        relayoutParams.weight = 1;
        relativeLayout.setLayoutParams(relayoutParams);
        relativeLayout.setGravity(Gravity.CENTER);

        mImageView = new ImageView(context);
        mImageView.setLayoutParams(imageViewlp);
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        relativeLayout.addView(mImageView);

        // The Lottie view exists only when show_animator was set at inflation; otherwise
        // setShowAnimator, setAnimationJson and the play and hide methods make no visible change.
        if (showAnimator){
            lottieAnimationView = new LottieAnimationView(context);
            lottieAnimationView.setLayoutParams(rlLayoutParams);
            lottieAnimationView.setAnimation("back2top.json");
            relativeLayout.addView(lottieAnimationView);
        }

        ViewGroup.MarginLayoutParams textViewlp = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        textViewlp.setMargins(0,ResUtils.getDimensionPixelOffset2(R.dimen.y2),0,0);

        mTextView = new TextView(context);
        mTextView.setLayoutParams(textViewlp);

        addView(relativeLayout);
        addView(mTextView);

        // Non-clickable children leave touch handling to this layout as a whole.
        mTextView.setClickable(false);
        mImageView.setClickable(false);

        mTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        mTextView.setTextSize(10);
        mTextView.setTextColor(getResources().getColor(textColor));
        mImageView.setImageResource(imageUnSelect);

        //本地依引用来初始化
        mBadgeView = new BadgeView(context,mImageView);
        // The badge is built with the icon view as its target and stays hidden until
        // setBadgeView(true).
        mBadgeView.setBadgeMargin(0);
        mBadgeView.setRadius(5);
        mBadgeView.hide();

        mTextView.setText(text);
    }

    //隐藏动画
    public void hideAnimator(){
        // Clearing hasPlayedAnimation re-arms playAnimation even without a Lottie view, while
        // animatorPlayedState is cleared only when there is an animation to hide.
        hasPlayedAnimation = false;
        if (showAnimator && lottieAnimationView != null){
            lottieAnimationView.setVisibility(GONE);
            animatorPlayedState = false;
        }
    }

    //播放动画
    public void playAnimation(){
        // Plays from frame 0 at most once until hideAnimator runs.
        if (showAnimator && lottieAnimationView != null && !hasPlayedAnimation){
            lottieAnimationView.setVisibility(VISIBLE);
            lottieAnimationView.setProgress(0);
            lottieAnimationView.playAnimation();
            hasPlayedAnimation = true;
        }
        // Set even when nothing played, so every later setSelected calls playAnimation; while
        // hasPlayedAnimation is still true that call changes nothing.
        animatorPlayedState = true;
    }

    /**
     * Restores the unselected look: a stored URL goes through Glide with the local drawable as
     * placeholder and error fallback, otherwise the drawable is set directly. The Lottie view is
     * hidden regardless of showAnimator, and neither animation flag is touched.
     */
    public void reset(){
        isSelected = false;
        if (TextUtils.isEmpty(imageUnSelectUrl)){
            mImageView.setImageResource(imageUnSelect);
        }else {
            GlideApp.with(this)
                    .load(imageUnSelectUrl)
                    .error(imageUnSelect)
                    .placeholder(imageUnSelect)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mImageView);
        }
        mTextView.setTextColor(getResources().getColor(textColor));
        if (lottieAnimationView != null){
            lottieAnimationView.setVisibility(GONE);
        }
    }

    public void setAnimationJson(String jsonName){
        if (lottieAnimationView != null){
            lottieAnimationView.setAnimation(jsonName);
        }
    }

    public void setBadgeView(boolean isShow){
        if (mBadgeView == null){
            return;
        }
        if (isShow){
            mBadgeView.show();
        }else {
            mBadgeView.hide();
        }
    }

    public void setText(String text){
        mTextView.setText(text);
    }

    public void setSelected(){
        isSelected = true;
        if (TextUtils.isEmpty(imageSelectUrl)){
            mImageView.setImageResource(imageSelect);
        }else {
            GlideApp.with(this)
                    .load(imageSelectUrl)
                    .error(imageSelect)
                    .placeholder(imageSelect)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mImageView);
        }
        mTextView.setTextColor(getResources().getColor(textSelectColor));
        // The Lottie view is shown on every selection; playback restarts only if play was
        // requested earlier and hideAnimator has re-armed it since.
        if (showAnimator && lottieAnimationView != null){
            lottieAnimationView.setVisibility(VISIBLE);
            if (animatorPlayedState){
                playAnimation();
            }
        }
    }

    public void setImageSize(String size){
        if (!TextUtils.isEmpty(size) && size.contains(":")){
            // Non-numeric parts or a missing second part, such as "3:", throw and leave the size
            // unchanged.
            try {
                String[] ss = size.split(":");
                int w = Integer.parseInt(ss[0]);
                int h = Integer.parseInt(ss[1]);
                ViewGroup.LayoutParams params = mImageView.getLayoutParams();
                // Keeps the current height and derives the width from the w:h ratio, e.g. a 56 px
                // height with "3:2" gives 56*3/2 = 84 px; the float factor avoids integer
                // truncation before the division.
                params.width = (int) ((1.f * params.height * w) / h);
                mImageView.setLayoutParams(params);
            }catch (Exception e){
                // malformed ratio is ignored
            }
        }
    }

    public void setSelectImage(String selectImageUrl){
        // Empty input is ignored, so a stored URL cannot be cleared here; the image reloads at
        // once only if the tab is selected, otherwise the next setSelected picks it up.
        if (!TextUtils.isEmpty(selectImageUrl)){
            imageSelectUrl = selectImageUrl;
            if (isSelected){
                if (TextUtils.isEmpty(imageSelectUrl)){
                    mImageView.setImageResource(imageSelect);
                }else {
                    GlideApp.with(this)
                            .load(imageSelectUrl)
                            .error(imageSelect)
                            .placeholder(imageSelect)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(mImageView);
                }
            }
        }
    }

    public void setUnselectImage(String unselectImageUrl){
        // Mirrors setSelectImage: the new URL shows immediately only while unselected, otherwise
        // on the next reset.
        if (!TextUtils.isEmpty(unselectImageUrl)){
            imageUnSelectUrl = unselectImageUrl;
            if (!isSelected){
                if (TextUtils.isEmpty(imageUnSelectUrl)){
                    mImageView.setImageResource(imageUnSelect);
                }else {
                    GlideApp.with(this)
                            .load(imageUnSelectUrl)
                            .error(imageUnSelect)
                            .placeholder(imageUnSelect)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(mImageView);
                }
            }
        }
    }

    /**
     * Only toggles visibility of an existing Lottie view and never creates one; enabling shows it
     * immediately, even on an unselected tab.
     */
    public void setShowAnimator(boolean showAnimator){
        this.showAnimator = showAnimator;
        if (lottieAnimationView != null){
            if (showAnimator){
                lottieAnimationView.setVisibility(VISIBLE);
            }else {
                lottieAnimationView.setVisibility(GONE);
            }
        }
    }
}
