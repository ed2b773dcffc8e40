/*
 * Renders a product (symbol) message as a card with the symbol name, an optional styled sell-price
 * line, a pile of avatar icons, an attention count and a share time; a tap opens the symbol
 * detail. The base class calls getContentResId, then inflateContentView to fill the view fields,
 * then bindContentView for each message. In the price line, each nullable attachment string is
 * replaced with "" before it is appended.
 */
package com.solvator.componentchat.ui.session.viewholder;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.widget.chatpeopleonlineiconview.PileIconView;
import com.solvator.componentchat.R;
import com.solvator.componentchat.ui.session.extension.SymbolAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import java.util.Arrays;

import org.joda.time.DateTime;

/**
 * 产品信息消息
 */
public class MsgViewHolderSymbol extends MsgViewHolderBase {

    private ConstraintLayout rootLayout;
    private TextView symbolNameText;
    private TextView attentionCountText;
    private TextView mainInfoText;
    private TextView timeText;
    private PileIconView pileIconView;

    public MsgViewHolderSymbol(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * Removes every "$" and space, then parses what remains as a double. For example, "+ 1.25 $"
     * becomes "+1.25", parses to 1.25 and gives color_00b876, while "-0.5", "0" or text that will
     * not parse, such as "abc", gives color_333333.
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
        // The width is 490/750 of the screen width, computed in integer math with the
        // multiplication first.
        layoutParams.width = ScreenUtils.getScreenWidth() * 490 / 750;
        rootLayout.setLayoutParams(layoutParams);
        SymbolAttachment attachment = (SymbolAttachment) message.getAttachment();
        symbolNameText.setText(attachment.getName());
        // A null change becomes "", which contains no "-", so it gets the up arrow and the second
        // color.
        String extension = attachment.getChange() == null ? "" : attachment.getChange();
        // The price line is hidden only when both the pre and end parts are null or empty; if
        // either has text, the whole line is built and the missing part shows as "".
        if (TextUtils.isEmpty(attachment.getSellPricePre()) && TextUtils.isEmpty(attachment.getSellPriceEnd())){
            mainInfoText.setVisibility(View.GONE);
        }else {
            // SpanUtils applies each setFontSize or setForegroundColor to the piece appended just
            // before it, so the order of append and style calls decides which segment gets which
            // style. The label stays unstyled, and pre and end are both 18 sp. The change segment
            // uses 12 sp, with its arrow and color chosen by whether the text contains "-":
            // "-0.3%" gives " ↓-0.3%" in the first color, and "0.3%" gives " ↑0.3%" in the second.
            SpannableStringBuilder stringBuilder = new SpanUtils()
                    .append(ResUtils.getString2(R.string.chat_followme_sell_price) + " ")
                    .append(attachment.getSellPricePre() == null ? "" : attachment.getSellPricePre())
                    .setFontSize(18, true)
                    .setForegroundColor(ResUtils.getColor(R.color.color_666666))
                    .append(attachment.getSellPriceEnd() == null ? "" : attachment.getSellPriceEnd())
                    .setForegroundColor(Color.parseColor("#ff1201"))
                    .setFontSize(18, true)
                    .append(" " + (extension.contains("-") ? "↓" : "↑") + extension + "")
                    .setForegroundColor(Color.parseColor(extension.contains("-") ? "#DD5555" : "#00945F"))
                    .setFontSize(12, true)
                    .create();
            mainInfoText.setText(stringBuilder);
            mainInfoText.setVisibility(View.VISIBLE);
        }

        // The avatar field holds entries joined by "|", escaped because split takes a regex. For
        // example, "a|b" gives [a, b], and an empty string gives one element "".
        String[] avatarArray = attachment.getAvatar().split("\\|");
        if (avatarArray != null && avatarArray.length != 0){
            pileIconView.notifyImagesFromList(Arrays.asList(avatarArray));
        }

        attentionCountText.setText(String.format(ResUtils.getString2(R.string.chat_followme_attention_count), attachment.getAttentionCount()));
        // Share time is in seconds. Multiplying by 1000L in long math gives milliseconds for the
        // Joda DateTime, which formats in the default time zone as month/day hour:minute.
        timeText.setText(new DateTime(1000L * attachment.getShareTime()).toString("MM/dd HH:mm"));
    }

    @Override
    protected int getContentResId() {
        return R.layout.chat_symbol_item;
    }

    @Override
    protected void inflateContentView() {
        rootLayout = findViewById(R.id.ll_root);
        symbolNameText = findViewById(R.id.tv_symbol_name);
        attentionCountText = findViewById(R.id.tv_attention);
        mainInfoText = findViewById(R.id.tv_main_info);
        timeText = findViewById(R.id.tv_time);
        pileIconView = findViewById(R.id.pileView);
    }

    @Override
    protected int leftBackground() {
        return R.drawable.chat_left_container;
    }

    @Override
    protected void onItemClick() {
        if ( message.getAttachment() instanceof SymbolAttachment ){
            SymbolAttachment attachment = (SymbolAttachment) message.getAttachment();
            // Only the symbol name is passed, so the name alone decides which detail screen opens.
            ActivityRouterHelper.openSymbolDetail(attachment.getName());
        }
    }

    @Override
    protected int rightBackground() {
        return R.drawable.chat_left_container;
    }
}
