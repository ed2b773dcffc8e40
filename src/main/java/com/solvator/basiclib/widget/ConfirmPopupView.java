/*
 * A confirmation popup whose view tree is built in code when onCreate runs, from fields the fluent
 * setters fill beforehand. The setters only store values, so changes made after onCreate don't
 * reach the views already built. onCreate stacks a bold title, the content and a row of two
 * equal-width buttons in a white padded box, then adds the box to the popup's content view. Cancel
 * always dismisses the popup. Confirm hands the popup to the listener when one is set and
 * otherwise dismisses it itself.
 */
package com.solvator.basiclib.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.solvator.basiclib.widget.popupwindow.xpop.CenterPopupView;
import com.solvator.basiclib.widget.popupwindow.xpop.OnCancelListener;

/** a centered title, content and cancel / confirm buttons; cancel only closes it */
public class ConfirmPopupView extends CenterPopupView {

    private CharSequence title;
    private CharSequence content;
    private CharSequence confirmText;
    private Integer cancelTextColor;
    private OnCancelListener listener;

    public ConfirmPopupView(Context context) {
        super(context);
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content) {
        this.title = title;
        this.content = content;
        return this;
    }

    /**
     * Both resources are resolved to strings right away, through the view's context.
     */
    public ConfirmPopupView setTitleContent(@StringRes int title, @StringRes int content) {
        return setTitleContent(getContext().getString(title), getContext().getString(content));
    }

    public ConfirmPopupView setConfirmText(@StringRes int text) {
        confirmText = getContext().getString(text);
        return this;
    }

    public ConfirmPopupView setCancelTextColor(int color) {
        cancelTextColor = color;
        return this;
    }

    /**
     * Only the confirm button consults this listener; cancel never calls it.
     */
    public ConfirmPopupView setOnClickListener(OnCancelListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Context context = getContext();
        // 16 dp in pixels for the current screen, used for the box padding and for the gap above
        // the buttons; at density 2.0 it is 32 px.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(context);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(title);
        TextView contentView = new TextView(context);
        contentView.setGravity(Gravity.CENTER);
        contentView.setText(content);
        LinearLayout buttons = new LinearLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText(android.R.string.cancel);
        cancel.setGravity(Gravity.CENTER);
        // A null colour leaves the TextView's default text colour.
        if (cancelTextColor != null) cancel.setTextColor(cancelTextColor);
        cancel.setOnClickListener(v -> dismiss());
        TextView confirm = new TextView(context);
        // When no confirm text has been set, the platform's OK string is shown.
        confirm.setText(confirmText != null ? confirmText : context.getString(android.R.string.ok));
        confirm.setGravity(Gravity.CENTER);
        if (confirmTextColor != null) confirm.setTextColor(confirmTextColor);
        // A cancel view that is gone takes no space, so the confirm button's weight alone fills
        // the row.
        if (cancelHidden) cancel.setVisibility(android.view.View.GONE);
        confirm.setOnClickListener(v -> {
            // When a listener is set the popup stays open, and closing it is up to onConfirm,
            // which receives this popup so it can do so.
            if (listener != null) listener.onConfirm(this);
            else dismiss();
        });
        // Zero width with a weight of 1 on each button splits the row's width evenly between them.
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(cancel, half);
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.setPadding(0, pad, 0, 0);
        box.addView(titleView);
        box.addView(contentView);
        box.addView(buttons);
        getPopupContentView().addView(box);
    }

    private Integer confirmTextColor;
    private boolean cancelHidden;

    public ConfirmPopupView setConfirmText(CharSequence text) {
        confirmText = text;
        return this;
    }

    public ConfirmPopupView setConfirmTextColor(int color) {
        confirmTextColor = color;
        return this;
    }

    /** Leaves only the confirm button. */
    public ConfirmPopupView hideCancelBtn() {
        cancelHidden = true;
        return this;
    }
}
