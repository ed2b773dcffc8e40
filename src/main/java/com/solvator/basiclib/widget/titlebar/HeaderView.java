/*
 * Builds a title bar in code as a FrameLayout: a back icon at the start, a bold centred title, and
 * at the end a subtitle text and a share icon that both start hidden. The children are placed by
 * gravity and stacked, not laid out side by side, so the subtitle and the share icon take the same
 * end spot when both are shown. Most setters forward to one of these child views. The bound
 * activity is read only by the back icon's default click handler.
 */
package com.solvator.basiclib.widget.titlebar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.solvator.basiclib.R;

/**
 * A title bar: a back button on the left, the main title in the middle and an operate text
 * (the sub title) on the right. Bound to an activity, the back button finishes it.
 */
public class HeaderView extends FrameLayout {

    private final ImageView backView;
    private final TextView mainTitle;
    private final TextView subTitle;
    private final ImageView shareView;
    private TextView leftText;
    /**
     * Null until bindActivity is called; while it is null, the default back click does nothing.
     */
    private Activity activity;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both sizes are converted from dp. At density 3 the padding is 36 px, and the bar height
        // and each icon square are 144 px.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        // This is only a minimum, so a taller height from the layout still wins.
        setMinimumHeight(height);
        backView = new ImageView(context);
        backView.setImageResource(android.R.drawable.ic_menu_revert);
        backView.setPadding(pad, pad, pad, pad);
        backView.setContentDescription("back");
        // setBackImageClickListener replaces this default handler, after which the back icon no
        // longer uses the bound activity.
        backView.setOnClickListener(v -> {
            if (activity != null) activity.onBackPressed();
        });
        addView(backView, new LayoutParams(height, height, Gravity.START | Gravity.CENTER_VERTICAL));
        mainTitle = new TextView(context);
        mainTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mainTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mainTitle.setSingleLine(true);
        addView(mainTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        subTitle = new TextView(context);
        // The fixed id lets code outside this class find the subtitle through findViewById.
        subTitle.setId(R.id.view_header_text_subtitle);
        subTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        subTitle.setPadding(pad, 0, pad, 0);
        subTitle.setGravity(Gravity.CENTER);
        subTitle.setVisibility(GONE);
        addView(subTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        shareView = new ImageView(context);
        shareView.setImageResource(android.R.drawable.ic_menu_share);
        shareView.setPadding(pad, pad, pad, pad);
        shareView.setContentDescription("share");
        shareView.setVisibility(GONE);
        addView(shareView, new LayoutParams(height, height, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void bindActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Same as bindActivity.
     */
    public void setBindActivity(Activity activity) {
        bindActivity(activity);
    }

    public void setMainTitle(CharSequence title) {
        mainTitle.setText(title);
    }

    public void setMainTitle(@StringRes int title) {
        mainTitle.setText(title);
    }

    public TextView getMainTitle() {
        return mainTitle;
    }

    public TextView getSubTitle() {
        return subTitle;
    }

    /** The share button on the right, hidden until a caller shows it. */
    public View getShare() {
        return shareView;
    }

    public void setBackImageClickListener(View.OnClickListener listener) {
        backView.setOnClickListener(listener);
    }

    /** Shows text as the sub title on the right. */
    public void setSubtitleText(CharSequence text) {
        subTitle.setText(text);
        // Setting text always reveals the subtitle, even when the text is empty.
        subTitle.setVisibility(VISIBLE);
    }

    public void setSubtitleTextAndColor(CharSequence text, int color) {
        setSubtitleText(text);
        subTitle.setTextColor(color);
    }

    public void setOperateClickListener(View.OnClickListener listener) {
        // Adding a click listener also reveals the subtitle, so it shows with whatever text it
        // holds at that moment.
        subTitle.setVisibility(VISIBLE);
        subTitle.setOnClickListener(listener);
    }

    public void setRightButtonEnable(boolean enable) {
        subTitle.setEnabled(enable);
        // Fading to 40 percent opacity marks the disabled state, since no disabled text colour is
        // set here.
        subTitle.setAlpha(enable ? 1f : 0.4f);
    }

    /** A text in the back button's place, hidden until a caller shows it. */
    public TextView getLeftText() {
        if (leftText == null) {
            // Created and added on the first call only; later calls return the same view.
            leftText = new TextView(getContext());
            leftText.setGravity(Gravity.CENTER);
            // Copies the back icon's horizontal padding so the text sits where the icon would.
            leftText.setPadding(backView.getPaddingLeft(), 0, backView.getPaddingRight(), 0);
            leftText.setVisibility(GONE);
            // A tap is forwarded to the back icon, so whatever click handler the icon has at that
            // moment runs.
            leftText.setOnClickListener(v -> backView.performClick());
            addView(leftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        }
        return leftText;
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        setBackImageClickListener(listener);
    }

    public void setSubtitleOnClick(View.OnClickListener listener) {
        setOperateClickListener(listener);
    }

    public void setBackImageResources(int resId) {
        backView.setImageResource(resId);
    }

    public void hideBackImage() {
        backView.setVisibility(GONE);
    }

    public void showBackImage() {
        backView.setVisibility(VISIBLE);
    }

    /** The bar draws no bottom line, so there is nothing to hide. */
    public void hideBottomLine() {
    }

    /** Fills the bar with the colour resource colorRes. */
    public void setBackgroundColors(int colorRes) {
        // colorRes must be a colour resource id, not a colour value; an id with no matching
        // resource makes getColor throw Resources.NotFoundException.
        setBackgroundColor(getResources().getColor(colorRes));
    }

    public void hideBack(boolean hidden) {
        backView.setVisibility(hidden ? GONE : VISIBLE);
    }

    public void setSubtitleTextAndColor(@StringRes int text, int color) {
        // Resolves the string resource and goes through the CharSequence version, so this call
        // also reveals the subtitle.
        setSubtitleTextAndColor(getContext().getString(text), color);
    }
}
