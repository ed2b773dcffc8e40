/*
 * Shows a web page inside a full-screen translucent popup with an optional title and a close
 * button. The constructor configures the ProgressWebView for wide viewports, JavaScript and DOM
 * storage, and attaches an FMWebViewClient. Callers then load content with setUrl, set or hide the
 * title, and open the popup through the inherited PopupWindow show methods. A click on the close
 * button reaches onClick, which dismisses.
 */
package com.solvator.basiclib.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.solvator.basiclib.R;
import com.solvator.basiclib.widget.webview.FMWebViewClient;
import com.solvator.basiclib.widget.webview.ProgressWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 打开内嵌效果页面
 */
public class ShowWebPopupWindow extends PopupWindow implements View.OnClickListener {

    private ProgressWebView webViewTitle;
    private TextView textViewTitle;

    /**
     * Construction needs API level 21 or later, so callers on older devices must guard it.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ShowWebPopupWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_show_web, null);
        webViewTitle = view.findViewById(R.id.web_view);
        textViewTitle = view.findViewById(R.id.title);
        view.findViewById(R.id.close_button).setOnClickListener(this);

        //WebSetting
        WebSettings webSettings = webViewTitle.getSettings();
        // Wide viewport together with overview mode lets the page use its viewport width and zoom
        // out to fit the popup.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowContentAccess(true);
        webViewTitle.setWebViewClient(new FMWebViewClient());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setContentView(view);

    }


    public ProgressWebView getWebView() {
        return webViewTitle;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Loads into the same WebView straight away, so a second call replaces the current page.
     */
    public void setUrl(String url) {
        webViewTitle.loadUrl(url);
    }

    public void setWebViewTitle(String title) {
        textViewTitle.setText(title);
    }

    public void showTitle(boolean isShowTitle){
        textViewTitle.setVisibility(isShowTitle?View.VISIBLE:View.GONE);
    }
}
