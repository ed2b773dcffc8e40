/*
 * Renders a user business card with a circle-cropped avatar, a name, an intro and a bottom row of
 * label/value cells; a tap opens the user's trader detail. bindContentView first builds a list of
 * cell models, then binds them to the fixed cells tv_01 to tv_04 by position. Both bindContentView
 * and onItemClick branch on whether getAccountIndex is above 0: that case gives two cells and
 * account-specific routing arguments, otherwise three cells and a -1 index.
 */
package com.solvator.componentchat.ui.session.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.GlideApp;
import com.solvator.componentchat.R;
import com.solvator.componentchat.ui.session.extension.VisitingCardAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 名片消息
 */
public class MsgViewHolderVisitingCard extends MsgViewHolderBase {

    private ConstraintLayout rootLayout;
    private LinearLayout bottomLayout;
    private ImageView avatarImage;
    private TextView nameText;
    private TextView descText;
    private TextView item01Text;
    private TextView item02Text;
    private TextView item03Text;
    private TextView item04Text;

    public MsgViewHolderVisitingCard(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * Makes the cell visible and writes the label, a newline, then the value. Only the value gets
     * the y20 dimension size and color_666666, because SpanUtils styles the last appended piece.
     * pos must be below the list size, which the size checks in bindContentView ensure.
     */
    private void bindItemView(List<VisitingCardAttachment.ItemsModel> list, TextView textView, int pos) {
        textView.setVisibility(View.VISIBLE);
        VisitingCardAttachment.ItemsModel itemsModel = list.get(pos);
        textView.setText(new SpanUtils()
                .append(itemsModel.getLabel() + "\n")
                .append(itemsModel.getValue())
                .setFontSize((int) ResUtils.getDimension2(R.dimen.y20))
                .setForegroundColor(ResUtils.getColor(R.color.color_666666))
                .create());
    }

    @Override
    protected void bindContentView() {
        ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth() * 490 / 750;
        rootLayout.setLayoutParams(layoutParams);

        VisitingCardAttachment attachment = (VisitingCardAttachment) message.getAttachment();
        // RequestOptions.bitmapTransform with CircleCrop makes Glide crop the avatar to a circle
        // before it is shown.
        GlideApp.with(context).load(attachment.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(avatarImage);
        nameText.setText(attachment.getNickname());
        descText.setText(attachment.getIntro());
        List<VisitingCardAttachment.ItemsModel> itemsModelList = new ArrayList<>();
        // An account index above 0 gives two cells, grade and close profit, with "(USD)" added to
        // the profit label. Zero or below gives three cells: blog, followed and fan counts, turned
        // into strings with + "". For example, index 3 shows two cells and hides tv_03, while
        // index 0 shows three cells.
        if (attachment.getAccountIndex() > 0) {
            itemsModelList.add(new VisitingCardAttachment.ItemsModel(attachment.getGrade(), ResUtils.getString2(R.string.followtraders_account_score)));
            itemsModelList.add(new VisitingCardAttachment.ItemsModel(attachment.getCloseProfit(), ResUtils.getString2(R.string.shouyi) + "(USD)"));
        } else {
            itemsModelList.add(new VisitingCardAttachment.ItemsModel(attachment.getBlogs() + "", ResUtils.getString2(R.string.chat_followme_vc_wb)));
            itemsModelList.add(new VisitingCardAttachment.ItemsModel(attachment.getFollowed() + "", ResUtils.getString2(R.string.chat_followme_vc_rq)));
            itemsModelList.add(new VisitingCardAttachment.ItemsModel(attachment.getFans() + "", ResUtils.getString2(R.string.chat_followme_vc_fs)));
        }

        if (itemsModelList.isEmpty()) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            if (itemsModelList.size() >= 1) {
                bindItemView(itemsModelList, item01Text, 0);
            }
            if (itemsModelList.size() >= 2) {
                bindItemView(itemsModelList, item02Text, 1);
            }
            // Only the third cell is hidden when it has no item, so with two items tv_03 goes
            // GONE. The fourth cell is bound only when there are four items, and otherwise its
            // visibility is left untouched.
            if (itemsModelList.size() >= 3) {
                bindItemView(itemsModelList, item03Text, 2);
            } else {
                item03Text.setVisibility(View.GONE);
            }
            if (itemsModelList.size() >= 4) {
                bindItemView(itemsModelList, item04Text, 3);
            }
        }

    }

    @Override
    protected int getContentResId() {
        return R.layout.chat_visitingcard_item;
    }

    @Override
    protected void inflateContentView() {
        rootLayout = findViewById(R.id.ll_root);
        bottomLayout = findViewById(R.id.ll_bottom);
        avatarImage = findViewById(R.id.iv_avatar);
        nameText = findViewById(R.id.tv_name);
        descText = findViewById(R.id.tv_desc);
        item01Text = findViewById(R.id.tv_01);
        item02Text = findViewById(R.id.tv_02);
        item03Text = findViewById(R.id.tv_03);
        item04Text = findViewById(R.id.tv_04);
    }

    @Override
    protected int leftBackground() {
        return R.drawable.chat_left_container;
    }

    @Override
    protected void onItemClick() {
        if ( message.getAttachment() instanceof VisitingCardAttachment){
            VisitingCardAttachment attachment = (VisitingCardAttachment) message.getAttachment();
            // A null subTabType becomes "", so the router always receives a non-null string.
            int accountIndex = attachment.getAccountIndex();
            String subTabType = attachment.getSubTabType();
            if (subTabType == null) {
                subTabType = "";
            }
            // An account index above 0 is passed through with 1 as the next argument; otherwise -1
            // and 0 are passed. Both calls use "" as the second argument and the card's uid as the
            // third.
            if ( accountIndex > 0){
                ActivityRouterHelper.openTraderDetailWithSubTab(context,"",attachment.getUid(),accountIndex,
                        1,subTabType);
            }else {
                ActivityRouterHelper.openTraderDetailWithSubTab(context,"",attachment.getUid(),-1,
                        0,subTabType);
            }
        }
    }

    @Override
    protected int rightBackground() {
        return R.drawable.chat_left_container;
    }
}
