/*
 * Shows a row of share targets and reports taps by adapter position. The constructor inflates the
 * layout and builds the list: the IM entry first when the app check passes, then the mainland
 * China platforms placed before or after Facebook and LINE depending on
 * AreaMatchUtils.isChineseUnLogin(), and OTHERS last. It then shows the list in a horizontal
 * linear row. resetData removes chosen targets and replaces both the layout manager and the
 * adapter with a grid sized to the remaining entries. The list is exposed live through
 * getUserShareWidgetModelList, so callers can map a reported position back to its ShareName.
 */
package com.solvator.basiclib.widget.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.R;
import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.utils.AreaMatchUtils;
import com.solvator.basiclib.widget.share.CommonShareWidget.ShareName;

import java.util.ArrayList;
import java.util.List;

public class UserShareWidget extends RelativeLayout {

    /**
     * Tag key under which a tapped item view stores its ShareName; it is the same id as
     * CommonShareWidget.SHARE_NAME.
     */
    public static final int SHARE_NAME = R.id.user_share_widget_id;
    /**
     * Kept so resetData can build a new layout manager and adapter after construction.
     */
    private Context context;
    private RecyclerView recyclerView;
    private List<UserShareWidgetModel> userShareWidgetModelList;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * One entry: an icon resource id, the ShareName it stands for, and a string resource id for
     * the label.
     */
    public static class UserShareWidgetModel {
        public int imageRes;
        public ShareName shareName;
        int showName;

        UserShareWidgetModel(int imageRes, ShareName shareName, int showName) {
            this.imageRes = imageRes;
            this.shareName = shareName;
            this.showName = showName;
        }
    }

    public UserShareWidget(Context context) {
        this(context, null);
    }

    public UserShareWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserShareWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflating with this as the root attaches the layout, so findViewById on the next line
        // can find the RecyclerView.
        LayoutInflater.from(context).inflate(R.layout.widget_user_share, this);
        recyclerView = findViewById(R.id.recyle_view);

        // With the app check and isChineseUnLogin both true, the order is IM, WECHAT, WECHAT_ZONE,
        // QQ, QQZONE, SINA, FACEBOOK, LINE, OTHERS. When isChineseUnLogin is false, FACEBOOK and
        // LINE move ahead of WECHAT.
        userShareWidgetModelList = new ArrayList<UserShareWidgetModel>() {
            {
                if (FollowMeApp.isFollowMeApp()) {
                    add(new UserShareWidgetModel(R.mipmap.icon_share_logo_im_big, ShareName.IM, R.string.share_im_text));
                }
                if (AreaMatchUtils.isChineseUnLogin()) {
                    addChinaPlatforms();//中文环境将中国大陆平台提到前面
                    addOverseasPlatforms();
                } else {
                    addOverseasPlatforms();
                    addChinaPlatforms();
                }
                add(new UserShareWidgetModel(R.mipmap.icon_share_logo_more, ShareName.OTHERS, R.string.share_others_text));
            }

            private void addChinaPlatforms() {
                add(new UserShareWidgetModel(R.mipmap.icon_share_logo_wechat, ShareName.WECHAT, R.string.share_wechat_text));
                add(new UserShareWidgetModel(R.mipmap.icon_share_logo_wechatzone, ShareName.WECHAT_ZONE, R.string.share_wechatzone_text));
                add(new UserShareWidgetModel(R.mipmap.icon_share_logo_qq, ShareName.QQ, R.string.share_qq_text));
                add(new UserShareWidgetModel(R.mipmap.icon_share_logo_qqzone, ShareName.QQZONE, R.string.share_qqzone_text));
                add(new UserShareWidgetModel(R.mipmap.icon_share_logo_weibo, ShareName.SINA, R.string.share_weibo_text));
            }

            private void addOverseasPlatforms() {
                add(new UserShareWidgetModel(R.mipmap.icon_share_logo_facebook, ShareName.FACEBOOK, R.string.share_facebook_text));

                add(new UserShareWidgetModel(R.mipmap.icon_share_logo_line, ShareName.LINE, R.string.share_line_text));
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // The adapter gets the list itself, so later changes to userShareWidgetModelList are what
        // it renders.
        recyclerView.setAdapter(new UserShareWidgetAdapter(context, userShareWidgetModelList));

    }

    private class UserShareWidgetAdapter extends RecyclerView.Adapter<UserShareWidgetAdapter.ViewHolder> {

        private List<UserShareWidgetModel> models;
        private LayoutInflater inflater;

        public UserShareWidgetAdapter(Context context, List<UserShareWidgetModel> models) {
            this.models = models;
            this.inflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_user_share_widget, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final UserShareWidgetModel model = models.get(position);
            holder.icon.setImageResource(model.imageRes);
            holder.label.setText(model.showName);
        }

        @Override
        public int getItemCount() {
            return models.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView icon;
            TextView label;

            public ViewHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.image);
                label = itemView.findViewById(R.id.name);
                itemView.setOnClickListener(v -> {
                    int position = getAdapterPosition();
                    // Taps are ignored when there is no listener or the item has no adapter
                    // position. The listener gets only the position, and the ShareName is left on
                    // the view's tag.
                    if (null != onItemClickListener && position != RecyclerView.NO_POSITION) {
                        v.setTag(SHARE_NAME, userShareWidgetModelList.get(position).shareName);
                        onItemClickListener.onItemClick(v, position);
                    }
                });
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * 从列表中移除指定的分享项，并以剩余项数为列数重建列表
     */
    public void resetData(final ShareName... shareNames) {

        // Each name removes at most its first matching entry; names not in the list are skipped.
        for (ShareName shareName : shareNames) {

            int position = getPosition(shareName);

            if (-1 != position) {
                userShareWidgetModelList.remove(position);
            }
        }

        // The span count equals the number of remaining entries, so they all sit in one grid row.
        // For example, 9 entries minus QQ and QQZONE leave 7 items in 7 columns.
        GridLayoutManager manager = new GridLayoutManager(context, userShareWidgetModelList.size());
        recyclerView.setLayoutManager(manager);

        // A new adapter over the same list replaces the old one, which also redraws the row
        // without a separate notify call.
        UserShareWidgetAdapter adapter = new UserShareWidgetAdapter(context, userShareWidgetModelList);

        recyclerView.setAdapter(adapter);
    }

    /**
     * Linear scan that returns the first index whose shareName matches, or -1.
     */
    private int getPosition(ShareName shareName) {

        for (int i = 0; i < userShareWidgetModelList.size(); i++) {

            if (userShareWidgetModelList.get(i).shareName == shareName) {

                return i;
            }
        }

        return -1;
    }

    /**
     * Returns the live list rather than a copy. Changes made through it are not shown until the
     * adapter is refreshed, for example by resetData.
     */
    public List<UserShareWidgetModel> getUserShareWidgetModelList() {
        return userShareWidgetModelList;
    }

}
