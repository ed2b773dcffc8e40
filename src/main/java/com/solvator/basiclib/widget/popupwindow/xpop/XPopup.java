/*
 * Holds a process-wide animation duration and a fluent Builder that collects popup options before
 * handing them to a popup view. The duration is a single static value shared by every caller;
 * setAnimationDuration changes it and getAnimationDuration reads it. Each Builder owns one
 * PopupInfo. Its setters write fields of that PopupInfo and return the same builder, so calls can
 * be chained. asCustom ends the chain by attaching that PopupInfo to the given BasePopupView.
 */
package com.solvator.basiclib.widget.popupwindow.xpop;

import android.content.Context;
import android.view.View;

/** builds popups shown over the current activity */
public class XPopup {

    /**
     * Defaults to 300 ms. Setting 0 is accepted, while a negative value is ignored and the
     * previous duration is kept.
     */
    private static int animationDuration = 300;

    public static void setAnimationDuration(int duration) {
        if (duration >= 0) animationDuration = duration;
    }

    public static int getAnimationDuration() {
        return animationDuration;
    }

    public static class Builder {
        /**
         * Created once per builder and mutated in place by every setter below; later calls
         * overwrite earlier ones for the same field.
         */
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(boolean value) {
            popupInfo.isDismissOnBackPressed = value;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            popupInfo.isDismissOnTouchOutside = value;
            return this;
        }

        /**
         * Writes the same isDismissOnTouchOutside flag as dismissOnTouchOutside, so whichever of
         * the two runs last decides the value.
         */
        public Builder dismissOnDownOutside(boolean value) {
            popupInfo.isDismissOnTouchOutside = value;
            return this;
        }

        public Builder autoDismiss(boolean value) {
            popupInfo.autoDismiss = value;
            return this;
        }

        public Builder hasShadowBg(boolean value) {
            popupInfo.hasShadowBg = value;
            return this;
        }

        public Builder hasStatusBarShadow(boolean value) {
            return this;
        }

        public Builder moveUpToKeyboard(boolean value) {
            popupInfo.isMoveUpToKeyboard = value;
            return this;
        }

        public Builder isMoveUpHalfOfKeyboard(boolean value) {
            return this;
        }

        public Builder isAutoFocusFixHidePopBug(boolean value) {
            return this;
        }

        public Builder dismissWithoutInterceptEvent(boolean value) {
            return this;
        }

        public Builder autoOpenSoftInput(boolean value) {
            popupInfo.autoOpenSoftInput = value;
            return this;
        }

        public Builder enableDrag(boolean value) {
            popupInfo.enableDrag = value;
            return this;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            popupInfo.popupAnimation = animation;
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            popupInfo.popupPosition = position;
            return this;
        }

        public Builder atView(View view) {
            popupInfo.atView = view;
            return this;
        }

        public Builder setPopupCallback(SimpleCallback callback) {
            popupInfo.xPopupCallback = callback;
            return this;
        }

        /**
         * Assigns the builder's own PopupInfo reference rather than a new one, so two views passed
         * to asCustom on one builder share the same options object. The view passed in is returned
         * unchanged for further calls.
         */
        public <T extends BasePopupView> T asCustom(T popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
