/*
 * Renders a topic message as a card with a title, a description and a picture, and on tap opens
 * the topic route by id and records a topic-detail visit. The base class fills the view fields
 * through inflateContentView, then calls bindContentView for each message. onItemClick reads only
 * the message attachment, not the views.
 */
package com.solvator.componentchat.ui.session.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.GlideApp;
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap;
import com.solvator.componentchat.R;
import com.solvator.componentchat.ui.session.extension.TopicAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 话题消息
 */
public class MsgViewHolderTopic extends MsgViewHolderBase {

    private ConstraintLayout rootLayout;
    private TextView topicNameText;
    private TextView mainInfoText;
    private ImageView picImage;

    public MsgViewHolderTopic(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * Removes every "$" and space and parses the rest as a double. A positive value such as "+ 2
     * $" gives color_00b876, while zero, a negative value or text that will not parse gives
     * color_333333.
     */
    private int priceColor(String change) {
        String k = change.replace("$", "").replaceAll(" ", "").trim();
        double d;
        try {
            d = Double.parseDouble(k);
        } catch (Exception e) {
            return ResUtils.getColor(R.color.color_333333);
        }
        return d <= 0 ? ResUtils.getColor(R.color.color_333333) : ResUtils.getColor(R.color.color_00b876);
    }

    @Override
    protected void bindContentView() {
        ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth() * 490 / 750;
        rootLayout.setLayoutParams(layoutParams);
        // The cast expects a TopicAttachment; any other type throws ClassCastException during
        // bind.
        TopicAttachment attachment = (TopicAttachment) message.getAttachment();
        topicNameText.setText(attachment.getTitle());
        mainInfoText.setText(attachment.getDesc());
        // The picture is requested again on each bind. Calling Glide's into() on the same
        // ImageView replaces any earlier request, so a recycled holder does not show the previous
        // topic's picture once this load completes.
        GlideApp.with(context).load(attachment.getPicUrl()).into(picImage);

    }

    @Override
    protected int getContentResId() {
        return R.layout.chat_topic_item;
    }

    @Override
    protected void inflateContentView() {
        rootLayout = findViewById(R.id.ll_root);
        topicNameText = findViewById(R.id.tv_topic_name);
        mainInfoText = findViewById(R.id.tv_main_info);
        picImage = findViewById(R.id.iv_pic);
    }

    @Override
    protected int leftBackground() {
        return R.drawable.chat_left_container;
    }

    @Override
    protected void onItemClick() {
        // The instanceof check guards the cast, so a tap on a message with another attachment type
        // does nothing.
        if (message.getAttachment() instanceof TopicAttachment) {
            TopicAttachment attachment = (TopicAttachment) message.getAttachment();
            // Navigates to the topic route with the topic id as the int extra "id", using this
            // holder's context.
            ARouter.getInstance().build("/social/topicgather")
                    .withInt("id", attachment.getTopicId())
                    .navigation(context);
            // Two values are packed into one string and split at the comma. Index 0, the text
            // before the comma, and index 1, the text after it, become the first two tracking
            // arguments, followed by the topic id as a string and the title.
            String info01 = "/message/chat_record/share_topic,/消息/聊天记录/分享话题";
            String[] info01Array = info01.split(",");
            StatisticsWrap.trackTopicDetailsVisit(info01Array[0], info01Array[1], attachment.getTopicId() + "", attachment.getTitle());
        }
    }

    @Override
    protected int rightBackground() {
        return R.drawable.chat_left_container;
    }
}
