/*
 * Shows a long blog post as a title plus an HTML body rendered in a WebView. setBlog strips
 * highlight span tags from the title, hides the intro text and passes the body to loadHtml.
 * loadHtml wraps the body in a styled body element, swaps embed tags for iframe players, keeps the
 * result in htmlBody and loads it. resumeContent loads that stored HTML again, and reloadContent
 * asks the WebView to reload, so both change nothing until setBlog has loaded a non-empty body.
 * The constructor inflates the layout and configures the WebView once.
 */
package com.solvator.componentsocial.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.model.ViewModel.BlogItemViewModel;

import java.util.ArrayList;
import java.util.Iterator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

public class LongBlogDetailView extends RelativeLayout {
    private final String className = LongBlogDetailView.class.getName();
    private TextView titleView;
    private TextView introView;
    private WebView contentWebView;

    private String htmlBody;
    private Context context;

    public LongBlogDetailView(Context context) {
        this(context, null);
    }

    //加载长博正文
    private void loadLongBlogBody(BlogItemViewModel vmodel){
        if (vmodel == null){
            return ;
        }
        //当取不到longBody 则不显示
        if (!TextUtils.isEmpty(vmodel.getLongBlogBody())){
            loadHtml(vmodel.getLongBlogBody());
        }
    }

    //把 embed 标签替换成 iframe 播放器
    private static String replaceEmbedsWithIframes(String originBody){
        // Parses the HTML with jsoup only to find embed elements and build search strings. Each
        // replacement is a plain text replace on the raw originBody string.
        LogUtils.i("- origin body = " + originBody);
        String needReplaceString;
        String needReplacedString;
        ArrayList embedLink = Jsoup.parse(originBody, "utf-8").getElementsByTag("embed");
        if (embedLink != null) {
            try {
                Iterator iterator = embedLink.iterator();
                while (iterator.hasNext()) {
                    Node link = (Element) iterator.next();
                    String date = link.outerHtml();
                    // The search text is the element's outer HTML with its closing bracket turned
                    // into "/>", e.g. <embed src="x"> becomes <embed src="x"/>. The replace below
                    // changes the body only where it holds exactly that text.
                    needReplaceString = "<" + date.substring(1, date.length() - 1) + "/>";
                    String swfUrl = link.attr("src");
                    LogUtils.i("swfUrl:" + swfUrl);
                    // A src with no slash cannot yield an id and is skipped. This includes the
                    // empty string jsoup returns for a missing attribute.
                    if (swfUrl.lastIndexOf("/") < 0) {
                        continue;
                    }
                    // Keeps the second-to-last path segment. For a/b/ID/v.swf, dropping /v.swf
                    // gives a/b/ID, and the text after its last slash is ID. For a/v.swf the
                    // result is a.
                    swfUrl = swfUrl.substring(0, swfUrl.lastIndexOf("/"));
                    swfUrl = swfUrl.substring(swfUrl.lastIndexOf("/") + 1);
                    needReplacedString = "<iframe height=200 width=100% src=\"http://player.youku.com/embed/" + swfUrl + "\" frameborder=0 allowfullscreen></iframe>";

                    LogUtils.i("needReplaceString = " + needReplaceString);
                    LogUtils.i("needReplacedString = " + needReplacedString);
                    // originBody is reassigned on each pass, so if a later element throws, the
                    // replacements already made are still returned.
                    originBody = originBody.replace(needReplaceString, needReplacedString);
                    LogUtils.i("originBody = " + originBody);
                }
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        }



        return originBody;
    }


    /**
     * A null or empty body leaves both the WebView and htmlBody unchanged. The body wrapper is
     * added before the embed replacement, and the finished string is the one resumeContent
     * reloads.
     */
    private void loadHtml(String body){
        if (TextUtils.isEmpty(body)){
            return ;
        }
        //前面添加body，这主要是为了在后面自适应
        htmlBody ="<body width=\"100%\" style=\"word-wrap:break-word; font-family:Arial;word-break:break-all;word-wrap:break-word;\">" + body +"</body>";
        htmlBody= replaceEmbedsWithIframes(htmlBody);
        LogUtils.i(htmlBody);
        // Empty base and history URLs are passed, so the HTML is loaded as data with no page
        // address.
        contentWebView.loadDataWithBaseURL("", htmlBody, "text/html", "UTF-8", "");

    }
    public void resumeContent(){
        //重新加载已保存的 html
        LogUtils.i("onresume");
        if (!StringUtils.isBlank(htmlBody)){
            contentWebView.loadDataWithBaseURL("", htmlBody, "text/html", "UTF-8", "");
        }
    }

    /**
     * Any exception from the reload is logged and not passed on to the caller.
     */
    public void reloadContent(){
        try {
            contentWebView.reload();
        }catch (Exception e){
            LogUtils.e(e.toString());
        }
    }
    /**
     * A null model does nothing. The title must be non-null, because replaceAll is called on it
     * directly. Neither pattern holds a regex metacharacter, so both match literally.
     */
    public void setBlog(BlogItemViewModel vmodel){
        if (vmodel == null){
            return ;
        }
        String title = vmodel.getLongBlogTitle();
        //去掉span 标签
        title = title.replaceAll("<span class=\"highlight\">", "");
        title = title.replaceAll("</span>","");
        titleView.setText(title);

        // The intro view is hidden on every call, so only the title and body show.
        introView.setVisibility(View.GONE);
        loadLongBlogBody(vmodel);

    }

    public LongBlogDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LongBlogDetailView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_long_blog_detail, this);
        titleView = (TextView) findViewById(R.id.view_long_blog_detail_title);
        introView = (TextView) findViewById(R.id.view_long_blog_detail_intro);
        contentWebView = (WebView) findViewById(R.id.view_long_blog_detail_content);

        contentWebView.setLayerType(View.LAYER_TYPE_NONE, null);

        WebSettings webSettings = contentWebView.getSettings();

        contentWebView.setWebChromeClient(new CustomWebChrome());

        // A single-column layout with the wide viewport off lays the page out to the view's width,
        // matching the 100% width body wrapper.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setUseWideViewPort(false);
        // 设置自行处理页面导航，防止点击连接的时候会退到外面的浏览器
        contentWebView.setWebViewClient(new CustomWebClient());
    }
    public void release() {
    }

    public static class CustomWebChrome extends WebChromeClient {

    }

}
