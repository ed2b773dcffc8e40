/*
 * Card for a long-form blog post with a cover image, title and intro. Both setMicroBlog overloads
 * strip highlight span tags from the text and pass it to setSpannableText, which removes newlines
 * before building the spannable. Both load the cover with Glide behind a default placeholder.
 */
package com.solvator.componentsocial.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solvator.basiclib.net.model.newmodel.response.MicroBlogModel;
import com.solvator.basiclib.utils.SpannaleStringUtil;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.model.ViewModel.BlogItemViewModel;

/**
 * 长文的自定义控件
 */
public class LongBlogView extends RelativeLayout {

    private ImageView imageView;
    private TextView titleView;
    private TextView introView;

    public LongBlogView(Context context) {
        this(context, null);

    }

    public LongBlogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public LongBlogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = LayoutInflater.from(context).inflate(R.layout.view_long_blog_show, this);
        imageView = root.findViewById(R.id.long_blog_view_image);
        titleView = root.findViewById(R.id.long_blog_view_title);
        introView = root.findViewById(R.id.long_blog_view_content);
    }

    /**
     * Null text returns without touching the view, so earlier text stays.
     */
    public void setSpannableText(TextView richTextView, String uptext) {
        if (uptext==null){
            return;
        }
        SpannaleStringUtil.convertNormalStringToSpannableString(richTextView, uptext.replace("\n", ""), null, null);

    }

    public void setMicroBlog(MicroBlogModel.MicroBlog accountStatus) {

        if (accountStatus == null) {
            return;
        }

        // This overload calls replaceAll on the title and intro directly, so it expects both
        // getters to return non-null strings.
        String titleBizs = accountStatus.getLongBlogTitleBiz();
        // Removes only the exact opening and closing highlight tags and keeps the words inside;
        // for example a <span class="highlight">b</span> becomes a b.
        titleBizs = titleBizs.replaceAll("<span class=\"highlight\">", "");
        titleBizs = titleBizs.replaceAll("</span>", "");

        String introBizs = accountStatus.getLongBlogIntro();
        introBizs = introBizs.replaceAll("<span class=\"highlight\">", "");
        introBizs = introBizs.replaceAll("</span>", "");


        setSpannableText(introView, introBizs);
        setSpannableText(titleView, titleBizs);


        String imgUrl = accountStatus.getLongBlogImg();
        // An empty URL reaches Glide as an empty string, so no image is fetched and the
        // placeholder stands in for the cover.
        Glide.with(this)
                .load(!TextUtils.isEmpty(imgUrl) ? Uri.parse(imgUrl) : "")
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.followme_v2_tweet_longtweet_defaultpic))
                .into(imageView);
    }

    public void setMicroBlog(BlogItemViewModel accountStatus) {

        if (accountStatus == null) {
            return;
        }

        String title = accountStatus.getLongBlogTitle();
        // Unlike the MicroBlog overload, an empty title or intro is skipped, leaving the view's
        // previous text.
        if (!TextUtils.isEmpty(title)) {
            title = title.replaceAll("<span class=\"highlight\">", "");
            title = title.replaceAll("</span>", "");
            setSpannableText(titleView, title);
        }
        String intro = accountStatus.getLongBlogIntro();
        if (!TextUtils.isEmpty(intro)) {
            intro = intro.replaceAll("<span class=\"highlight\">", "");
            intro = intro.replaceAll("</span>", "");
            setSpannableText(introView, intro);

        }
        String imgUrl = accountStatus.getLongBlogImg();
        Glide.with(this)
                .load(!TextUtils.isEmpty(imgUrl) ? Uri.parse(imgUrl) : "")
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.followme_v2_tweet_longtweet_defaultpic))
                .into(imageView);
    }

}
