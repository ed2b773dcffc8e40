/*
 * Shows a caller-supplied view inside a QMUIDialogView, wrapped in custom_dialog_layout, whose top
 * and bottom anchor views and root act as the tap-outside area. The constructor builds the whole
 * view tree and wires the outside taps at once. onCreate then widens the window to full width and
 * centers it. showWithImmersiveCheck shows the window without taking focus when the owning
 * activity draws under the system bars. Outside taps go through cancelOutSide, which respects both
 * the cancelable flag and the close-on-outside flag, and the overridden setters keep both flags in
 * sync with the base Dialog.
 */
package com.solvator.basiclib.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.solvator.basiclib.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Desc 自定制dialog布局
 */
public class CustomViewDialog extends Dialog {

    protected QMUIDialogView mDialogView;
    protected View mAnchorTopView;
    protected View mAnchorBottomView;
    private LinearLayout mRootView;
    boolean mCancelable = true;
    private boolean mCanceledOnTouchOutside = true;
    private boolean mCanceledOnTouchOutsideSet;
    private Context mBaseContext;
    private int widthRate = 80;
    private View contentView;

    public CustomViewDialog(Context context, View view) {
        this(context, R.style.QMUI_Dialog, view);
    }

    public CustomViewDialog(Context context, int theme, View view) {
        super(context, theme);
        this.mBaseContext = context;
        // contentView must be stored before init runs, because init reads it to replace the dialog
        // view's children; a null view leaves the layout's default children.
        this.contentView = view;
        init(context);
    }

    private void init(Context context) {
        mRootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.custom_dialog_layout, null);
        // QMUIDialogView gives itself this id when it is built, in place of the one the layout names
        mDialogView = mRootView.findViewById(com.qmuiteam.qmui.R.id.qmui_dialog_layout);
        mAnchorTopView = mRootView.findViewById(R.id.anchor_top);
        mAnchorBottomView = mRootView.findViewById(R.id.anchor_bottom);
        if (contentView != null) {
            // removeAllViews clears whatever the layout placed in the dialog view, so the supplied
            // view becomes its only child.
            mDialogView.removeAllViews();
            mDialogView.addView(contentView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        addContentView(mRootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // These calls go through the overrides below, so the fields and the base Dialog state
        // start out agreeing, with cancelable and cancel-on-outside both true.
        setCancelable(mCancelable);
        setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        onAfter(mRootView, context);

    }

    private void initDialog(){
        Window window = this.getWindow();
        if(window == null){
            return ;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }

    void cancelOutSide() {
        // cancel runs only when the dialog is cancelable, is showing and closes on outside touch.
        // For example, after setCancelable(false), taps on the anchors and root do nothing.
        if (mCancelable && isShowing()) {
            if (shouldWindowCloseOnTouchOutside()) {
                cancel();
            }
        }
    }

    public View getContentView() {
        return contentView;
    }

    protected void onAfter(LinearLayout rootLayout, Context context) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                cancelOutSide();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        mAnchorBottomView.setOnClickListener(onClickListener);
        mAnchorTopView.setOnClickListener(onClickListener);
        mRootView.setOnClickListener(onClickListener);
    }

    public interface OnItemClickListener {
        void itemClick(View view, CustomViewDialog dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        mCancelable = flag;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Turning outside-cancel on also makes the dialog cancelable, because cancelOutSide checks
        // mCancelable before anything else.
        if (cancel && !mCancelable) {
            mCancelable = true;
        }
        mCanceledOnTouchOutside = cancel;
        mCanceledOnTouchOutsideSet = true;
    }

    boolean shouldWindowCloseOnTouchOutside() {
        // If the flag was never set, the value comes from the theme's windowCloseOnTouchOutside
        // attribute, defaulting to true, and it is cached by marking the flag as set.
        if (!mCanceledOnTouchOutsideSet) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                mCanceledOnTouchOutside = true;
            } else {
                TypedArray a = getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                mCanceledOnTouchOutside = a.getBoolean(0, true);
                a.recycle();
            }
            mCanceledOnTouchOutsideSet = true;
        }
        return mCanceledOnTouchOutside;
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Activity为全屏布局时，先以不可获取焦点的方式显示并沿用Activity的SystemUiVisibility
     */
    public void showWithImmersiveCheck(Activity activity) {
        Window window = this.getWindow();
        if(window == null){
            return ;
        }
        int mUIFlag = activity.getWindow().getDecorView().getSystemUiVisibility();
        if ((mUIFlag & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) {
            // FLAG_NOT_FOCUSABLE is set before showing, so the dialog window does not take focus
            // as it is added. The activity's system UI flags are copied onto the dialog's decor so
            // the bars stay as the activity has them.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
            super.show();
            // Clearing the flag after show lets the dialog take focus and keyboard input again; if
            // it stayed set, text fields in the dialog could not receive input.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } else {
            super.show();
        }
    }

    public void showWithImmersiveCheck(){
        // A non-Activity context has no activity window to read UI flags from, so this falls back
        // to a plain show.
        if(!(mBaseContext instanceof Activity)) {
            super.show();
        }else {
            showWithImmersiveCheck((Activity) mBaseContext);
        }
    }
}
