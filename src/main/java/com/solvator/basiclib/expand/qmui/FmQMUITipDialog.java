/*
 * Builds QMUI-styled tip dialogs whose window is stretched to full width once created. Both
 * builders set the shared qmui_tip_dialog_layout as content and then fill its contentWrap group.
 * CustomBuilder inflates a caller layout into that group, while Builder adds an optional icon and
 * then an optional text line, in that order. The dialog itself only fixes the theme, blocks cancel
 * on outside touch and widens its window in onCreate.
 */
package com.solvator.basiclib.expand.qmui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUILoadingView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FmQMUITipDialog extends Dialog{

    public FmQMUITipDialog(Context context) {
        this(context, R.style.QMUI_TipDialog);
    }

    public FmQMUITipDialog(Context context, int theme) {
        super(context, theme);
        // Outside touches never close the dialog. Cancelling with the back key is still governed
        // by setCancelable, which Builder.build sets.
        setCanceledOnTouchOutside(false);
    }

    /**
     * 扩展dialog宽度，去掉边距
     */
    private void expandWidth()
    {
        Window window = getWindow();
        if (window != null)
        {
            WindowManager.LayoutParams lp = window.getAttributes();
            // MATCH_PARENT replaces the theme's width. The edited attributes only take effect once
            // they are written back with setAttributes.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate so the window already has its theme attributes. The width is
        // applied when the dialog is first created, normally on its first show.
        expandWidth();
    }

    /**
     * 调用方提供用于展示的布局 <code>LayoutRes</code>
     */
    public static class CustomBuilder{

        private Context context;
        /**
         * Stays 0 until setLayoutRes is called, and create needs a real layout id, so setLayoutRes
         * must be called first.
         */
        private int layoutRes;

        public CustomBuilder(Context context) {
            this.context = context;
        }

        public FmQMUITipDialog create(){
            FmQMUITipDialog dialog=new FmQMUITipDialog(context);
            // Content must be set before findViewById, or contentWrap cannot be found.
            dialog.setContentView(R.layout.qmui_tip_dialog_layout);//主布局
            ViewGroup wrap= dialog.findViewById(R.id.contentWrap);
            // Because attachToRoot is true, the inflated views go directly inside contentWrap and
            // use its layout params.
            LayoutInflater.from(context).inflate(layoutRes,wrap,true);
            return dialog;
        }

        public CustomBuilder setLayoutRes(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }
    }

    /**
     * 展示带图标的Dialog
     *  加载框 成功框 失败框 信息框
     */
    public static class Builder{

        @IntDef({ICON_NONE,ICON_LOADING,ICON_SUCCESS,ICON_ERROR,ICON_INFO})
        @Retention(RetentionPolicy.SOURCE)
        public @interface IconType{}
        /**
         * IntDef with SOURCE retention only lets lint check the arguments passed to setIconType;
         * nothing is checked at runtime.
         */
        public static final int ICON_NONE=0;
        public static final int ICON_LOADING=1;
        public static final int ICON_SUCCESS=2;
        public static final int ICON_ERROR=3;
        public static final int ICON_INFO=4;

        private @IconType
        int iconType=ICON_NONE;
        private CharSequence tipWord;
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 创建可取消的dialog
         */
        public FmQMUITipDialog show(){
            // Only builds a cancelable dialog through build(true). The caller must still call
            // show() on the returned dialog to display it.
            return build(true);
        }

        /**
         * @param  cancel 是否允许dialog取消
         * @return 创建的dialog
         */
        public FmQMUITipDialog build(boolean cancel){
            FmQMUITipDialog dialog=new FmQMUITipDialog(context);
            // Controls back-key cancelling only; outside touches stay disabled by the constructor.
            dialog.setCancelable(cancel);
            dialog.setContentView(R.layout.qmui_tip_dialog_layout);
            ViewGroup wrap= dialog.findViewById(R.id.contentWrap);
            //图标处理
            if(iconType==ICON_LOADING){
                QMUILoadingView loadingView=new QMUILoadingView(context);
                loadingView.setColor(Color.WHITE);
                // 32dp converted to pixels, for example 96 px at density 3.
                loadingView.setSize(QMUIDisplayHelper.dp2px(context,32));
                loadingView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                wrap.addView(loadingView);
            }else if(iconType==ICON_SUCCESS||iconType==ICON_ERROR||iconType==ICON_INFO){
                ImageView imageView=new ImageView(context);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                if(iconType==ICON_SUCCESS){
                    imageView.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.qmui_icon_notify_done));
                }else if(iconType==ICON_ERROR){
                    imageView.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.qmui_icon_notify_error));
                }else{
                    imageView.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.qmui_icon_notify_info));
                }
                wrap.addView(imageView);
            }
            //文字显示
            if(tipWord!=null&&tipWord.length()>0){
                TextView textView=new TextView(context);
                LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Example: ICON_SUCCESS with tipWord "Saved" adds the done icon, then the text
                // 12dp below it. With ICON_NONE the text sits at the top with no margin.
                if(iconType!=ICON_NONE){//有图标的情况下增加间距
                    params.topMargin=QMUIDisplayHelper.dp2px(context,12);
                }
                textView.setLayoutParams(params);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(ContextCompat.getColor(context,R.color.qmui_config_color_white));
                // The size is in sp, so it scales with the user's font-size setting.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                textView.setText(tipWord);
                wrap.addView(textView);
            }
            return dialog;
        }

        /**
         * Builder fields are read only at build time, so later setter calls affect only dialogs
         * built afterwards.
         */
        public Builder setTipWord(CharSequence tipWord) {
            this.tipWord = tipWord;
            return this;
        }

        public Builder setIconType(@IconType int iconType) {
            this.iconType = iconType;
            return this;
        }
    }
}
