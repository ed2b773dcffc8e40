/*
 * Renders people search results in a BaseAdapter with one user brief row per item, reusing rows
 * through a holder kept in each row's tag. Each row shows an avatar, a badge for official or
 * certified roles, follow and fan counts, a follow button and an introduction, with search
 * highlight spans turned into blue font tags. The follow button writes changes back into the item,
 * so a recycled row redraws the current follow state. The list is held by reference, and
 * removeItem changes it without notifying the adapter, so callers refresh the list view
 * themselves.
 */
package com.solvator.componentsocial.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.utils.HtmlUtil;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.widget.imageview.AvatarImage;
import com.solvator.basiclib.widget.textview.HighLightColorTextView;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.model.ViewModel.SearchPeopleViewModel;
import com.solvator.componentsocial.widget.AttentionButton;

import java.util.List;

public class SearchPeopleAdapter extends BaseAdapter {
    public static final String TAG = "SearchPeopleAdapter";
    private static final int VIEW_TYPE_USER = 0;
    private static final int VIEW_TYPE_OTHER = 1;
    private LayoutInflater inflater;
    private Context context;
    private List<SearchPeopleViewModel> items;
    private int mode;
    private String searchKeyword;

    public SearchPeopleAdapter(Context context, List<SearchPeopleViewModel> items, int mode, String searchKeyword) {
        super();
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        this.mode = mode;
        this.searchKeyword = searchKeyword;
    }

    /**
     * Removes by index from the shared list; pos must lie in 0..size-1, or List.remove throws.
     */
    public void removeItem(int pos) {
        items.remove(pos);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift once an earlier item is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserHolder holder;
        // First use inflates the row and caches its child views in a holder; a reused row gets the
        // holder from its tag and skips the findViewById calls.
        if (convertView == null) {
            holder = new UserHolder();
            convertView = inflater.inflate(R.layout.item_people_search_user_brief,
                    null);
            holder.avatar = (AvatarImage) convertView.findViewById(R.id.area1);
            // Set once per inflated row, because every row uses the same suffix setting.
            holder.avatar.showSuffix(false);
            holder.nickname = (HighLightColorTextView) convertView
                    .findViewById(R.id.nickname);
            holder.brief = convertView.findViewById(R.id.brief);
            holder.attentionButton = convertView
                    .findViewById(R.id.attention);
            holder.messageContainer2 = (LinearLayout) convertView
                    .findViewById(R.id.message_container_2);
            holder.area2 = convertView.findViewById(R.id.area2);
            holder.fans = convertView.findViewById(R.id.fans);
            holder.verifiedIcon = convertView.findViewById(R.id.renzheng_account);
            convertView.setTag(holder);
        } else {
            holder = (UserHolder) convertView.getTag();
        }
        if (items.size() < position) {
            return convertView;
        }

        SearchPeopleViewModel userBriefInfo = items.get(position);
        // Every view below is set on every call, including the badge image and the button
        // visibility, so a recycled row never keeps the previous user's state.
        holder.avatar.setAvatar(userBriefInfo.getUserId(), userBriefInfo.getUserName(), 0, 0);

        int accountRole = userBriefInfo.getAccountRole();
        // Official or certified roles get their role badge; any other role gets the transport
        // image, which clears the badge slot on a reused row.
        if (AvatarImage.isOfficial(accountRole) || AvatarImage.isCertification(accountRole)) {
            holder.verifiedIcon.setImageResource(UserManager.getAvatarIconRes(userBriefInfo.getAccountRole(), 0, 0));
        } else {
            holder.verifiedIcon.setImageResource(R.mipmap.transport);
        }

        holder.messageContainer2.setVisibility(View.VISIBLE);
        holder.area2.setText(context.getString(R.string.attention_people, userBriefInfo.getAttentionCount()));
        holder.fans.setText(context.getString(R.string.fans_people, userBriefInfo.getFansCount()));

        // hide the follow button on the logged-in user's own entry
        int visType = UserManager.isLoggedIn() && userBriefInfo.getUserId() == UserManager.getUserId() ? View.GONE : View.VISIBLE;
        holder.attentionButton.setVisibility(visType);
        holder.attentionButton.setUserAttention(userBriefInfo.getUserId(), userBriefInfo.isAttentioned());
        // Follow toggles write back into the item, so the row shows the updated state after it
        // scrolls away and back.
        holder.attentionButton.setOnOperateAttentionCallback(userBriefInfo::setAttentioned);
        String introduce = userBriefInfo.getUserIntro();
        // A blank intro falls back to the placeholder string before the prefix is added, so the
        // brief line is never just the label.
        if (StringUtils.isBlank(introduce)) {
            introduce = context.getString(R.string.no_write_introduction);
        }
        // For example, an intro of a <span class="highlight">b</span> becomes the prefix, a
        // full-width colon, then a <font color='#0083f2'>b</font> after the two replacements
        // below.
        introduce = context.getString(R.string.personal_introduce) + "：" + introduce;
        // replaceAll takes a regex, but these patterns hold no metacharacters, so they match
        // literally.
        introduce = introduce.replaceAll("<span class=\"highlight\">",
                "<font color='#0083f2'>");
        introduce = introduce.replaceAll("</span>", "</font>");
        holder.brief.setText(HtmlUtil.delHTMLTag(introduce));


        String userName = userBriefInfo.getUserName();
        userName = userName.replaceAll("<span class=\"highlight\">",
                "<font color='#0083f2'>");
        userName = userName.replaceAll("</span>", "</font>");
        // Unlike the brief, the name is parsed with Html.fromHtml, so the font tags show as
        // colored highlight text.
        holder.nickname.setText(Html.fromHtml(userName));


        return convertView;
    }

    /**
     * Caches one inflated row's child views; there is one instance per row, stored as that row's
     * tag.
     */
    private class UserHolder {
        AvatarImage avatar;
        HighLightColorTextView nickname;
        TextView brief;
        AttentionButton attentionButton;
        LinearLayout messageContainer1;
        TextView hiddenText1;
        TextView hiddenText2;
        TextView hiddenText3;
        LinearLayout messageContainer2;
        TextView area2;
        TextView fans;
        ImageView verifiedIcon;
    }
}
