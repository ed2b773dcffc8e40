/*
 * Binds a list of user entries into rows of R.layout.item_micro_blog_user_brief_new, with one
 * convert call for each row bind. Each bind looks up the row's views and fills in the avatar, the
 * role icon, and the follow and fan counts with their numbers colored. It then renders the intro
 * and the name after turning server highlight spans into colored font tags for Html.fromHtml.
 * Follow button presses are passed to attentionClickListener together with the row's position at
 * press time, so setAttentionClickListener has to be called before rows can be tapped.
 */
package com.solvator.componentsocial.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.widget.button.attentionbutton.AttentionButton;
import com.solvator.basiclib.widget.imageview.AvatarImage;
import com.solvator.basiclib.widget.textview.HighLightColorTextView;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.model.ViewModel.SearchPeopleViewModel;
import com.solvator.quickadapter.AdapterWrap;

import java.util.List;

/**
 * 粉丝关注adapter
 */

public class FansAndAttentionAdapter extends AdapterWrap<SearchPeopleViewModel, BaseViewHolder> implements
        LoadMoreModule {
    private boolean showFollowButton;
    public static final String TAG = "FansAndAttentionAdapter";
    private Context context;
    private List<SearchPeopleViewModel> models;

    public FansAndAttentionAdapter(Context context, List<SearchPeopleViewModel> list, boolean showFollowButton) {
        super(R.layout.item_micro_blog_user_brief_new, list);
        this.context = context;
        this.models = list;
        this.showFollowButton = showFollowButton;
    }

    /**
     * Colors the last s.length() characters of attentionPeople black, so s must end the text and
     * be no longer than it. For example, a 12-character text ending in the count 42 gets the span
     * over indices 10 to 12.
     */
    @NonNull
    private SpannableString highlightSuffix(String s, String attentionPeople) {
        // 设置高亮样式 : 将末尾的数字设置颜色
        SpannableString spannableString = new SpannableString(attentionPeople);
        spannableString.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.black)), spannableString.length() - s.length(), spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * Groups the looked-up views for one bind; a new one is built on every bind and never stored,
     * so it caches nothing between binds.
     */
    private class UserHolder {

        LinearLayout container;
        AvatarImage avatar;
        HighLightColorTextView nickname;
        HighLightColorTextView brief;
        TextView areaView;
        TextView fansCountView;
        TextView newFlag;
        ImageView certificationIcon;
        AttentionButton attention;

    }


    /**
     * Runs for every row bind, including rows reused for other users, which is why the flag and
     * follow-button visibility are set in both branches below.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchPeopleViewModel searchPeopleViewModel) {
        UserHolder userHolder = new UserHolder();
        userHolder.avatar = baseViewHolder.getView(R.id.area1);
        userHolder.avatar.showSuffix(false);//头像不显示后缀标记
        userHolder.nickname = baseViewHolder.getView(R.id.nickname);
        userHolder.brief = baseViewHolder.getView(R.id.brief);
        userHolder.attention = baseViewHolder.getView(R.id.attention);
        userHolder.areaView = baseViewHolder.getView(R.id.area2);
        userHolder.fansCountView = baseViewHolder.getView(R.id.fans);
        userHolder.certificationIcon = baseViewHolder.getView(R.id.renzheng_account);
        userHolder.newFlag = baseViewHolder.getView(R.id.flag_new);
        userHolder.avatar.setAvatar(searchPeopleViewModel.getUserId(), searchPeopleViewModel.getUserName(), 0, 0);
        int accountRole = searchPeopleViewModel.getAccountRole();

        // Certified and official roles get their role icon; all others get R.mipmap.transport, so
        // a reused row does not keep the previous user's icon.
        if (AvatarImage.isCertification(accountRole) || AvatarImage.isOfficial(accountRole)) {
            userHolder.certificationIcon.setImageResource(UserManager.getAvatarIconRes(searchPeopleViewModel.getAccountRole(), 0, 0));
        } else {
            userHolder.certificationIcon.setImageResource(R.mipmap.transport);
        }

        // The count is formatted into the string resource and then passed as text to
        // highlightSuffix, which relies on the resource putting the number at the end.
        String attentionPeople = context.getString(R.string.attention_people, searchPeopleViewModel.getAttentionCount());
        SpannableString spannableString = highlightSuffix(searchPeopleViewModel.getAttentionCount() + "", attentionPeople);
        userHolder.areaView.setText(spannableString);

        String fansCountPeople = context.getString(R.string.fans_people, searchPeopleViewModel.getFansCount());
        userHolder.fansCountView.setText(highlightSuffix(searchPeopleViewModel.getFansCount() + "", fansCountPeople));
        // Hides the follow button on the signed-in user's own row.
        if (UserManager.getUserId() == searchPeopleViewModel.getUserId()) {
            userHolder.attention.setVisibility(View.GONE);
        } else {
            userHolder.attention.setVisibility(View.VISIBLE);
        }
        userHolder.attention.setRelation(searchPeopleViewModel.getRelation());
        userHolder.attention.setOnAttentionButtonListener((relation, view) -> {
            // Reads the position when the button is pressed, not when the row was bound, so it
            // stays right after items above it move.
            int adapterPosition = baseViewHolder.getAdapterPosition();
            attentionClickListener.onPositionItemAttentionClickListener(relation, adapterPosition, view);
        });
        userHolder.avatar.setOnClickListener(v -> {
            ActivityRouterHelper.openTraderDetailByIndex(context, searchPeopleViewModel.getUserId());
        });
        String brief = searchPeopleViewModel.getUserIntro();
        // A blank intro is replaced by the default text before the prefix is added.
        if (StringUtils.isBlank(brief)) {
            brief = context.getString(R.string.no_write_introduction);
        }
        brief = context.getString(R.string.personal_introduce) + "：" + brief;
        // Each highlight opening span becomes a blue font tag and every closing span becomes a
        // closing font tag, which Html.fromHtml renders as colored text.
        brief = brief.replaceAll("<span class=\"highlight\">", "<font color='#0083f2'>").replaceAll("</span>",
                "</font>");
        userHolder.brief.setText(Html.fromHtml(brief));

        // The name goes through the same conversion but has no blank fallback, so getUserName must
        // not return null.
        String s = searchPeopleViewModel.getUserName().replaceAll("<span class=\"highlight\">", "<font color='#0083f2'>").replaceAll("</span>",
                "</font>");
        userHolder.nickname.setText(Html.fromHtml(s));

        if (searchPeopleViewModel.isNew()) {
            userHolder.newFlag.setVisibility(View.VISIBLE);
        } else {
            userHolder.newFlag.setVisibility(View.GONE);
        }
    }

    /**
     * One listener for the whole adapter receives presses from every row's follow button.
     */
    private onPositionItemAttentionClickListener attentionClickListener;

    public onPositionItemAttentionClickListener getAttentionClickListener() {
        return attentionClickListener;
    }

    public void setAttentionClickListener(onPositionItemAttentionClickListener attentionClickListener) {
        this.attentionClickListener = attentionClickListener;
    }

    /**
     * Receives the button's relation, the row's adapter position at press time, and the pressed
     * view.
     */
    public interface onPositionItemAttentionClickListener {
        void onPositionItemAttentionClickListener(AttentionButton.Relation relation, int position, View view);
    }
}
