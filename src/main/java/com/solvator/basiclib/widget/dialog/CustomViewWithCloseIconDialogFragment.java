/*
 * Hosts a caller's view in a full-screen transparent DialogFragment with a top close icon, an
 * optional bottom close icon and an optional tap-to-close background. The Builder forwards its
 * settings into one fragment instance, and create() returns that same instance. onCreateView reads
 * every setting when it builds the view, so settings made after that have no effect on the shown
 * view. All close triggers share one listener, which by default calls the finish callback and then
 * dismisses.
 */
package com.solvator.basiclib.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.solvator.basiclib.R;

public class CustomViewWithCloseIconDialogFragment extends DialogFragment {
    private View customView;
    /**
     * Called by the default close listener before dismiss; it is not called when a custom close
     * listener replaces the default.
     */
    private onClickFinishListener clickFinishListener;
    private int closeImageVisible = View.VISIBLE;
    private int closeImageBelowVisible = View.GONE;
    private View.OnClickListener closeListener;
    /**
     * Defaults to false, so unless setCancelable(true) is called, a tap on the background does
     * nothing.
     */
    private boolean isCancelable;

    public void setClickFinishListener(onClickFinishListener clickFinishListener) {
        this.clickFinishListener = clickFinishListener;
    }

    public static class Builder {
        private CustomViewWithCloseIconDialogFragment mDialogFragment;

        public Builder() {
            mDialogFragment = new CustomViewWithCloseIconDialogFragment();
        }

        /**
         * 设置主体布局
         */
        public Builder setCustomView(View customView) {
            mDialogFragment.setCustomView(customView);
            return this;
        }

        /**
         * 设置关闭按钮
         */
        public Builder setCloseImageVisible(boolean isVisible) {
            mDialogFragment.setCloseImageVisible(isVisible);
            return this;
        }

        /**
         * 设置关闭按钮（底部）
         */
        public Builder setCloseImageBelowVisible(boolean isVisible) {
            mDialogFragment.setCloseImageBelowVisible(isVisible);
            return this;
        }

        /**
         * 设置关闭事件
         */
        public Builder setCloseListener(View.OnClickListener listener) {
            mDialogFragment.setCloseListener(listener);
            return this;
        }

        /**
         * 设置是否点击外部区域关闭
         */
        public Builder setCancelable(boolean isCancelable) {
            mDialogFragment.setCancelable(isCancelable);
            return this;
        }

        /**
         * Returns the instance made in the constructor rather than a copy, so later Builder calls
         * still change the returned fragment.
         */
        public CustomViewWithCloseIconDialogFragment create() {
            return mDialogFragment;
        }
    }

    private void setFullScreen(){
        // getDialog is non-null here because this runs from onCreateView, after DialogFragment has
        // created its dialog.
        Window window = getDialog().getWindow();
        if(window != null){
            window.setBackgroundDrawableResource(R.color.transparent);
            window.getDecorView().setPadding(0,0,0,0);
            //获得window窗口的属性
            WindowManager.LayoutParams lp = window.getAttributes();
            //设置窗口宽度为充满全屏
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            //设置窗口高度为充满全屏
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            // A dim amount of 0 leaves the screen behind the dialog undarkened.
            lp.dimAmount = 0.0f;
            lp.gravity = Gravity.CENTER;
            //将属性设置给窗口
            window.setAttributes(lp);
        }
    }

    public View.OnClickListener getCloseListener() {
        return closeListener;
    }

    public View getCustomView() {
        return customView;
    }

    @Override
    public boolean isCancelable() {
        return this.isCancelable;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The no-title feature must be requested before the dialog's content is set, which
        // DialogFragment does after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.custom_dialog_fragment, container, false);

        ViewGroup relativeLayout = view.findViewById(R.id.back_ground_RelativeL);
        FrameLayout frameLayout = view.findViewById(R.id.customView_frameL);
        ImageView closeImage = view.findViewById(R.id.close_image);
        ImageView closeImageBelow = view.findViewById(R.id.iv_close_bottom_dialog);
        closeImage.setVisibility(closeImageVisible);
        closeImageBelow.setVisibility(closeImageBelowVisible);
        if (closeListener == null) {
            // The default is stored in the field, so a recreated view reuses it. A listener passed
            // to setCloseListener replaces it entirely and then has to dismiss by itself.
            closeListener = v -> {
                // onFinish runs when a finish listener is registered; dismiss() follows either
                // way.
                if (clickFinishListener != null) {
                    clickFinishListener.onFinish();
                }
                dismiss();
            };
        }
        // The background gets the close listener only when isCancelable is true at view creation,
        // while both icons always get it.
        if (isCancelable) {
            relativeLayout.setOnClickListener(closeListener);
        }
        closeImage.setOnClickListener(closeListener);
        closeImageBelow.setOnClickListener(closeListener);

        if(customView != null) {
            // customView is detached from any previous parent, since a recreated view hierarchy
            // adds the same view again.
            if (customView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customView.getParent()).removeView(customView);
            }
            frameLayout.addView(customView);
        }
        // Window attributes are applied after the view tree is built, using the dialog created
        // before onCreateView.
        setFullScreen();
        return view;
    }

    public void setCloseImageBelowVisible(boolean isVisible) {
        this.closeImageBelowVisible = isVisible ? View.VISIBLE : View.GONE;
    }

    public void setCloseImageVisible(boolean isVisible) {
        this.closeImageVisible = isVisible ? View.VISIBLE : View.GONE;
    }

    public void setCloseListener(View.OnClickListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    public void setCancelable(boolean isCancelable) {
        // Stores the flag locally rather than passing it to DialogFragment, so it controls only
        // the background tap, and isCancelable returns this same flag.
        this.isCancelable = isCancelable;
    }

    public void setCustomView(View customView) {
        this.customView = customView;
    }

    public interface onClickFinishListener {
        void onFinish();
    }
}
