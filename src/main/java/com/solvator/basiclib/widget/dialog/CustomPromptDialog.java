/*
 * Builds and shows a prompt dialog with up to two buttons. The Builder collects the title, a
 * message or a custom content view, button texts and listeners, colors, sizes, padding and the
 * theme. create() inflates dialog_custom_prompt, applies each stored value to its views and
 * returns a new CustomPromptDialog. Nothing is applied until create() runs, so every setter must
 * be called before it, and each create() call yields a separate dialog built from the Builder's
 * current values. The dialog subclass itself only adds hiding the soft keyboard on dismiss, so an
 * input field inside custom content does not leave the keyboard open after the window goes away.
 */
package com.solvator.basiclib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.basiclib.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CustomPromptDialog extends Dialog {
    public CustomPromptDialog(Context context) {
        super(context);
    }

    /**
     * The theme passed here is the Builder's dialogStyle, which is transparentDialog unless
     * setStyle changed it.
     */
    public CustomPromptDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * dialog关闭时,若焦点在文本控件上则先隐藏软键盘
     */
    @Override
    public void dismiss() {
        // getCurrentFocus returns null when nothing in the window has focus; instanceof is false
        // for null, so the keyboard step is skipped and the dialog still closes. The TextView
        // check also covers EditText fields, since EditText extends TextView.
        View currentFocus = getCurrentFocus();
        if (currentFocus instanceof TextView) {
            InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
        // The keyboard is hidden first, while the focused view is still attached to the dialog
        // window, because its window token identifies which window the keyboard is closed for.
        super.dismiss();
    }

    /**
     * Helper class for creating a custom dialog
     */
    public static class Builder {

        /**
         * Used to resolve string and color resources and to get the inflater, and it is also the
         * context the dialog is created with.
         */
        private Context context;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private View contentView;
        /**
         * Stored per button. create() wraps each one in a view click listener that passes the
         * built dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE as the which value. The wrapper
         * never dismisses the dialog, so a listener that should close it must call dismiss on the
         * DialogInterface it receives.
         */
        private DialogInterface.OnClickListener positiveButtonClickListener,
                negativeButtonClickListener;
        /**
         * 提示信息位置
         */
        private int messageGravity = Gravity.CENTER;
        /**
         * These hold resolved color ints, not resource ids; the constructor defaults both the
         * message and title colors to color_333333.
         */
        private int messageTextColor;
        private int titleTextColor;
        /**
         * A size of 0, the default, keeps the text size from the layout; any other value goes to
         * TextView.setTextSize and is therefore read as sp.
         */
        private int messageSize;
        private int titleSize;
        /**
         * 是否显示分割线
         */
        private boolean isTitleDividerLineVisiable = true;
        /**
         * 弹窗使用的style
         */
        private int dialogStyle = R.style.transparentDialog;
        /**
         * 确定按钮的文本颜色
         */
        private int positiveTextColor = -1;
        /**
         * 取消按钮的文本颜色
         */
        private int negativeTextColor = -1;

        /**
         * dialog_custom_prompt 根布局的padding, 四个值都不为-1时才生效
         */
        private int leftPadding = -1;
        /**
         * For example, setPadding(0, 16, 0, 16) sets all four values and the padding is applied.
         * If any one value stays at -1, the layout keeps its own padding, so a real padding of -1
         * cannot be requested.
         */
        private int rightPadding = -1;
        private int topPadding = -1;
        private int bottomPadding = -1;
        /**
         * Applied on every create() call, so the title is centered unless setTitleGravity changed
         * it.
         */
        private int titleGravity = Gravity.CENTER;

        public Builder(Context context) {
            this.context = context;
            // Colors are read once here. setMessageColor and setTitleColor overwrite these
            // defaults, whichever runs last.
            messageTextColor = context.getResources().getColor(R.color.color_333333);
            titleTextColor = context.getResources().getColor(R.color.color_333333);
        }

        /**
         * Set the Dialog message from String
         *
         * @param message
         * @return
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessageColor(int color) {
            messageTextColor = color;
            return this;
        }

        /**
         * Set the gravity of the message text.
         *
         * @param gravity
         * @return
         */
        public Builder setMessageGravity(int gravity) {
            messageGravity = gravity;
            return this;
        }

        /**
         * Set message text size.
         *
         * @param messageSize
         * @return
         */
        public Builder setMessageSize(int messageSize) {
            this.messageSize = messageSize;
            return this;
        }

        /**
         * Set the Dialog message from resource
         *
         * @param title
         * @return
         */
        public Builder setMessage(int title) {
            // The resource text is resolved at call time and stored in the same field as
            // setMessage(String), so whichever setMessage call runs last wins.
            this.message = (String) context.getText(title);
            return this;
        }

        /**
         * Set the Dialog title from resource
         *
         * @param title
         * @return
         */
        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        /**
         * Set the Dialog title from String
         *
         * @param title
         * @return
         */

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleColor(int color) {
            titleTextColor = color;
            return this;
        }

        /**
         * Show or hide the divider below the title.
         *
         * @param show
         * @return
         */
        public Builder setTitleDividerLineVisiable(boolean show) {
            isTitleDividerLineVisiable = show;
            return this;
        }

        public Builder setTitleGravity(int gravity) {
            titleGravity = gravity;
            return this;
        }

        /**
         * Set title text size.
         *
         * @param titleSize
         * @return
         */
        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        /**
         * Set the Dialog style
         *
         * @param style
         * @return
         */
        public Builder setStyle(int style) {
            this.dialogStyle = style;
            return this;
        }

        /**
         * Set text color on Positive text.
         *
         * @param color
         * @return
         */
        public Builder setPositiveButtonTextColor(int color) {
            positiveTextColor = color;
            return this;
        }

        /**
         * Set text color on Negative text.
         *
         * @param color
         * @return
         */
        public Builder setNegativeButtonTextColor(int color) {
            negativeTextColor = color;
            return this;
        }

        /**
         * Set the Dialog content view
         *
         * @param v
         * @return
         */
        public Builder setContentView(View v) {
            // The content view is used only when no message is set; create() puts it in the
            // content area only in that case.
            this.contentView = v;
            return this;
        }

        /**
         * Set padding for content area
         *
         * @param left, top, right, bottom
         * @return
         */
        public Builder setPadding(int left, int top, int right, int bottom) {
            leftPadding = left;
            rightPadding = right;
            topPadding = top;
            bottomPadding = bottom;
            return this;
        }

        /**
         * Set the Dialog content view, from resource
         *
         * @param id
         * @return
         */
        public Builder setContentView(int id) {
            // Inflated with a null parent, so the layout_ attributes on the resource's root are
            // dropped; create() supplies MATCH_PARENT in both directions when it adds the view.
            contentView = LayoutInflater.from(context).inflate(id, null);
            return this;
        }

        /**
         * Set the positive button resource and it's listener
         *
         * @param positiveButtonText
         * @param listener
         * @return
         */
        public Builder setPositiveButton(int positiveButtonText,
                OnClickListener listener) {
            this.positiveButtonText = (String) context
                    .getText(positiveButtonText);
            // A null listener still shows the button with its text, but create() then attaches no
            // click handler to it.
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Set the positive button text and it's listener
         *
         * @param positiveButtonText
         * @param listener
         * @return
         */
        public Builder setPositiveButton(String positiveButtonText,
                OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Set the negative button resource and it's listener
         *
         * @param negativeButtonText
         * @param listener
         * @return
         */
        public Builder setNegativeButton(int negativeButtonText,
                OnClickListener listener) {
            this.negativeButtonText = (String) context
                    .getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Set the negative button text and it's listener
         *
         * @param negativeButtonText
         * @param listener
         * @return
         */
        public Builder setNegativeButton(String negativeButtonText,
                OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Create the custom dialog
         */
        public CustomPromptDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final CustomPromptDialog dialog;
            // The theme is fixed at construction, so calling setStyle after create() does not
            // affect the dialog already returned.
            dialog = new CustomPromptDialog(context, dialogStyle);
            Window window = dialog.getWindow();
            // ADJUST_RESIZE lets the window shrink above the soft keyboard when custom content
            // holds an input field, and STATE_HIDDEN keeps the keyboard from opening when the
            // dialog shows.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            // Inflated with a null parent; its size comes from the LayoutParams passed to
            // addContentView just below, which span the full width and wrap the height.
            View layout = inflater.inflate(R.layout.dialog_custom_prompt, null);

            if (leftPadding != -1 && rightPadding != -1 && topPadding != -1 && bottomPadding != -1) {
                layout.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
            }

            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // set the title
            TextView tvTitle = ((TextView) layout.findViewById(R.id.title));
            // TextUtils.isEmpty treats both null and "" as empty, so either one hides the title
            // view. The text is still set on the view in both cases.
            int titleVisibility = View.GONE;
            if (!TextUtils.isEmpty(title)) {
                titleVisibility = View.VISIBLE;
            }
            tvTitle.setText(title);
            tvTitle.setVisibility(titleVisibility);

            tvTitle.setGravity(titleGravity);
            tvTitle.setTextColor(titleTextColor);
            if (titleSize != 0) {
                tvTitle.setTextSize(titleSize);
            }
            // The divider shows only when the title is visible and the divider flag is on. For
            // example, an empty title with the flag left true still hides the divider.
            layout.findViewById(R.id.divider).setVisibility(titleVisibility == View.VISIBLE && isTitleDividerLineVisiable ? View.VISIBLE : View.GONE);

            //确定按钮
            boolean hasPositiveBtn = true;
            // A button is shown only when its text is non-null; an empty string still shows a
            // blank button.
            if (positiveButtonText != null) {
                Button button = ((Button) layout.findViewById(R.id.positiveButton));
                button.setText(positiveButtonText);
                // -1 marks the color as unset, so the layout's own color stays. Because -1 is also
                // opaque white as an ARGB int, white cannot be chosen through this setter.
                if (positiveTextColor != -1) {
                    button.setTextColor(positiveTextColor);
                }

                if (positiveButtonClickListener != null) {
                    layout.findViewById(R.id.positiveButton)
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(View v) {
                                    // dialog is captured as final, so the callback receives the
                                    // very dialog create() returns and can dismiss or inspect it.
                                    positiveButtonClickListener.onClick(
                                            dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                    // The click is reported to the tracking helper only after the
                                    // app's listener has returned.
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                }
            } else {
                // hasPositiveBtn is read by the single-button check after both button branches.
                hasPositiveBtn = false;
                layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
                // With no positive button, the negative button gets the single-button shape. This
                // runs before the negative branch, which only sets text, color and listener, so
                // the shape survives.
                layout.findViewById(R.id.negativeButton).setBackgroundResource(R.drawable.shape_custom_dialog_sure_only);
            }

            boolean hasNegativeBtn = true;
            // set the cancel button
            if (negativeButtonText != null) {
                Button button = ((Button) layout.findViewById(R.id.negativeButton));
                button.setText(negativeButtonText);
                if (negativeTextColor != -1) {
                    button.setTextColor(negativeTextColor);
                }

                if (negativeButtonClickListener != null) {
                    layout.findViewById(R.id.negativeButton)
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(View v) {
                                    negativeButtonClickListener.onClick(
                                            dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                }
            } else {
                hasNegativeBtn = false;
                layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
                // With no negative button, the positive button gets the single-button shape first;
                // the check near the end then replaces it with the selector background.
                layout.findViewById(R.id.positiveButton).setBackgroundResource(R.drawable.shape_custom_dialog_sure_only);
            }
            // set the content message
            LinearLayout llContent;
            // A message takes precedence: if both a message and a content view are set, the
            // content view is ignored, and if neither is set the content area keeps the layout's
            // default children.
            if (message != null) {
                TextView contentMessageTV = (TextView) layout.findViewById(R.id.message);
                contentMessageTV.setGravity(messageGravity);
                contentMessageTV.setText(message);
                contentMessageTV.setTextColor(messageTextColor);
                // Making the text selectable lets users copy the message.
                contentMessageTV.setTextIsSelectable(true);
                if (messageSize != 0) {
                    contentMessageTV.setTextSize(messageSize);
                }
            } else if (contentView != null) {
                // if no message set
                // add the contentView to the dialog body
                llContent = (LinearLayout) layout.findViewById(R.id.content);
                // Clearing first removes the layout's own children from the content area, so the
                // custom view is its only child.
                llContent.removeAllViews();
                llContent.addView(contentView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            //只有确定按钮时，修改确定按钮背景并隐藏分隔线
            if (!hasNegativeBtn && hasPositiveBtn) {
                // This branch runs only when the positive button is the sole button. When both
                // texts are null, neither button is shown, the branch is skipped and the separator
                // is left as the layout has it.
                layout.findViewById(R.id.positiveButton)
                        .setBackgroundResource(R.drawable.selector_custom_dialog_button_bg);
                layout.findViewById(R.id.sperate_line).setVisibility(View.GONE);
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
