/*
 * A FrameLayout popup that attaches itself to the decor view of the activity found in its context.
 * It fills the window with an optional dimmed background and a content frame placed by
 * getContentGravity. The first show builds the content once: it inflates getImplLayoutId into the
 * frame, then runs onImplViewInflated, initPopupContent and onCreate. After that, show and
 * dismissWith add or remove the view and call the subclass hooks and the PopupInfo callback in a
 * fixed order, guarded by the showing flag. A back press or a tap outside the content dismisses it
 * when PopupInfo allows.
 */
package com.solvator.basiclib.widget.popupwindow.xpop;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A popup laid over the activity's content: a shadow that fills the window and the popup's own
 * layout (getImplLayoutId) placed by getContentGravity.
 */
public class BasePopupView extends FrameLayout {

    /**
     * Read at create, show and event time, so fields set before show take effect;
     * isDismissOnTouchOutside is read on each tap.
     */
    public PopupInfo popupInfo = new PopupInfo();
    private FrameLayout popupContentView;
    private View popupImplView;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        setClickable(true);
        setFocusableInTouchMode(true);
    }

    /**
     * Zero means no layout is inflated: popupImplView stays null and onImplViewInflated is never
     * called.
     */
    protected int getImplLayoutId() {
        return 0;
    }

    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    protected void beforeShow() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public FrameLayout getPopupContentView() {
        return popupContentView;
    }

    public View getPopupImplView() {
        return popupImplView;
    }

    protected void onImplViewInflated(View implView) {
    }

    private void createContent() {
        popupContentView = new FrameLayout(getContext());
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                getContentGravity());
        addView(popupContentView, lp);
        if (getImplLayoutId() != 0) {
            popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), popupContentView, false);
            popupContentView.addView(popupImplView);
            onImplViewInflated(popupImplView);
        }
        // The content consumes its own taps, so only taps on the shadow around it reach the outer
        // listener that dismisses.
        popupContentView.setClickable(true);
        setOnClickListener(v -> {
            if (popupInfo.isDismissOnTouchOutside) dismiss();
        });
        initPopupContent();
        onCreate();
        // Set after the hooks; later shows skip this step, so the frame is built only once.
        created = true;
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated();
    }

    private static Activity findActivity(Context context) {
        // Walks down the base contexts until it finds an Activity; a context that wraps none gives
        // null, and show then does nothing.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public BasePopupView show() {
        if (showing) return this;
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) return this;
        if (!created) createContent();
        // Reapplied on every show, so a change to hasShadowBg between shows takes effect.
        setBackgroundColor(popupInfo.hasShadowBg ? Color.parseColor("#7F000000") : Color.TRANSPARENT);
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeShow();
        beforeShow();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Detaches from any old parent first, because addView throws for a view that already has a
        // parent.
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        // Takes focus so back key events reach dispatchKeyEvent here; setFocusableInTouchMode in
        // the constructor makes that possible.
        requestFocus();
        onShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow();
        return this;
    }

    public void dismiss() {
        dismissWith(null);
    }

    public void dismissWith(Runnable after) {
        if (!showing) return;
        // Cleared before the hooks run, so a nested dismiss from onDismiss or the callback returns
        // at once.
        showing = false;
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss();
        if (after != null) after.run();
    }

    public void toggle() {
        if (showing) dismiss();
        else show();
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Handles only the key release while showing. A callback returning true keeps the popup
        // open; otherwise it closes only when isDismissOnBackPressed is set, and the release is
        // consumed either way.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && showing) {
            if (popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed()) return true;
            if (popupInfo.isDismissOnBackPressed) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
