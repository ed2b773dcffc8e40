/*
 * Shows a horizontal, scrollable row of share targets, each with an icon and a label, and reports
 * which target was tapped. The constructor inflates the layout through data binding and fills one
 * shared list of CommonShareWidgetModel entries. The inner adapter holds that same list, so each
 * add, insert, remove or clear done by the public methods changes what the RecyclerView shows once
 * the adapter is notified. Callers reshape the list with addItem, addSaveToPhone, addCopyLink,
 * initPlatForm, hideIm or clearAll, and call build() after the methods that don't notify on their
 * own. A tap tags the tapped view with its ShareName under SHARE_NAME and passes that ShareName to
 * the registered OnItemClickListener.
 */
package com.solvator.basiclib.widget.share;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.R;
import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.databinding.ViewCommonWidgetUserShareBinding;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.utils.AreaMatchUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonShareWidget extends RelativeLayout {

    /**
     * Tag key under which a tapped item view stores its ShareName; UserShareWidget uses the same
     * resource id for the same purpose.
     */
    public static final int SHARE_NAME = R.id.user_share_widget_id;
    private CommonShareWidgetAdapter commonShareWidgetAdapter;
    /**
     * The single list behind the row. The adapter keeps a reference to this same list, not a copy,
     * so it has to be changed in place rather than reassigned.
     */
    private List<CommonShareWidgetModel> commonShareWidgetModelList;
    private OnItemClickListener onItemClickListener;
    private ViewCommonWidgetUserShareBinding mBinding;
    /**
     * Holds the IM entry added by the constructor so hideIm can remove that exact object. It stays
     * null when the app check fails, and hideIm then removes nothing.
     */
    private CommonShareWidgetModel imItem;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Identifies each share target; the same values drive addItem, getShareNameByType and the
     * click callback.
     */
    public enum ShareName {
        //保存图片
        SAVE,
        //复制链接
        COPY_LINK,
        //QQ
        QQ,
        //微信好友
        WECHAT,
        //新浪微博
        SINA,
        //QQ空间
        QQZONE,
        //微信朋友圈
        WECHAT_ZONE,
        //内部IM
        IM,
        //FB
        FACEBOOK,
        //TW
        TWITTER,
        //Telegram
        TELEGRAM,
        //WhatsApp
        WHATSAPP,
        //FacebookMessenger
        FACEBOOK_MESSAGER,
        //LINE
        LINE,
        //email
        EMAIL,
        //message
        MESSAGE,
        //其他
        OTHERS
    }

    /**
     * One row entry: imageRes is a drawable resource id, showName is a string resource id passed
     * to TextView.setText, and goWhere is the key that getShareNameByType formats for the caller.
     */
    public static class CommonShareWidgetModel {
        public int imageRes;
        public ShareName shareName;
        int showName;
        String goWhere;

        CommonShareWidgetModel(int imageRes, ShareName shareName, int showName, String goWhere) {
            this.imageRes = imageRes;
            this.shareName = shareName;
            this.showName = showName;
            this.goWhere = goWhere;
        }
    }

    public CommonShareWidget(Context context) {
        this(context, null);
    }

    public CommonShareWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonShareWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates with attachToParent set to true, so the bound layout becomes this
        // RelativeLayout's child and mBinding.recyclerView is ready for the setup below.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_common_widget_user_share, this, true);
        // Filled in an instance initializer of an anonymous ArrayList: the IM entry comes first
        // when the app check passes, then the email and SMS entries, and OTHERS last. The helper
        // methods declared inside call this list's own add.
        commonShareWidgetModelList = new ArrayList<CommonShareWidgetModel>() {
            {
                if (FollowMeApp.isFollowMeApp()) {
                    imItem = new CommonShareWidgetModel(R.mipmap.icon_share_logo_im_big, ShareName.IM, R.string.share_im_text, "FMSharePlateformIM");
                    add(imItem);
                }
                if (AreaMatchUtils.isChineseUnLogin()) {
                    addSystemChannels();
                } else {
                    addSystemChannels();
                }
                add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_more_big, ShareName.OTHERS, R.string.share_others_text, "FMSharePlateformOther"));
            }

            private void addChinaPlatforms() {
                add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_wechat_big, ShareName.WECHAT, R.string.share_wechat_text, "FMSharePlateformWechat"));
                add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_wechatzone_big, ShareName.WECHAT_ZONE, R.string.share_wechatzone_text, "FMSharePlateformWechat"));
                add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_qq_big, ShareName.QQ, R.string.share_qq_text, "FMSharePlateformQQ"));
                add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_qqzone_big, ShareName.QQZONE, R.string.share_qqzone_text, "FMSharePlateformQQ"));
                add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_weibo_big, ShareName.SINA, R.string.share_weibo_text, "FMSharePlateformSina"));
            }

            private void addSystemChannels() {
                add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_mail_big, ShareName.EMAIL, R.string.share_email_text, "FMSharePlateformSystemEmail"));
                add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_sms_big, ShareName.MESSAGE, R.string.share_sms_text, "FMSharePlateformSystemMessage"));
            }

            private void addOverseasPlatforms() {
                // The Facebook entry is left out on Android 8.0 (API 26); addItem and initPlatForm
                // apply the same check.
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                    add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_facebook_big, ShareName.FACEBOOK, R.string.share_facebook_text, "FMSharePlateformFacebook"));
                }
                add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_telegram_big, ShareName.TELEGRAM, R.string.share_telegram_text, "FMSharePlateformTelegram"));
                add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_whatsapp_big, ShareName.WHATSAPP, R.string.share_whatsapp_text, "FMSharePlateformWhatsapp"));
                add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_fbmessager_big, ShareName.FACEBOOK_MESSAGER, R.string.share_messager_text, "FMSharePlateformFacebookMessager"));
                add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_line_big, ShareName.LINE, R.string.share_line_text, "FMSharePlateformLine"));
            }
        };
        // A horizontal linear layout turns the entries into one scrollable row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);
        // Passes the list itself, so later changes to commonShareWidgetModelList are exactly what
        // the adapter renders.
        commonShareWidgetAdapter = new CommonShareWidgetAdapter(context, commonShareWidgetModelList);
        mBinding.recyclerView.setAdapter(commonShareWidgetAdapter);
    }

    /**
     * 在 index 处加入保存到手机
     */
    public void addSaveToPhone(int index) {
        // Accepts any index up to the current size, and an index equal to the size appends. For
        // example, with 4 entries, index 4 gives 4 > 3 and appends, while index 5 gives 4 > 4 and
        // is skipped; the adapter is notified either way.
        if (commonShareWidgetModelList.size() > index - 1) {
            commonShareWidgetModelList.add(index, new CommonShareWidgetModel(R.mipmap.icon_share_save, ShareName.SAVE, R.string.chat_followme_save_to_phone, "FMSharePlateformSaveToPhone"));
        }
        commonShareWidgetAdapter.notifyDataSetChanged();
    }

    /**
     * 在 index 处加入复制链接
     */
    public void addCopyLink(int index) {
        // Uses the same bounds rule as addSaveToPhone: an index beyond the current size inserts
        // nothing but still refreshes the row.
        if (commonShareWidgetModelList.size() > index - 1) {
            commonShareWidgetModelList.add(index, new CommonShareWidgetModel(R.mipmap.icon_share_copy_link, ShareName.COPY_LINK, R.string.copy_link, "FMSharePlateformCopyLink"));
        }
        commonShareWidgetAdapter.notifyDataSetChanged();
    }

    //添加条目
    public CommonShareWidget addItem(ShareName shareName) {
        // Appends the matching entry at the end and returns this for chaining. It does not notify
        // the adapter, so the row shows the change only after build() or another notifying call.
        // Duplicates are not checked, TWITTER and a null name add nothing, and FACEBOOK is skipped
        // on Android 8.0 (API 26).
        if (shareName == ShareName.COPY_LINK) {

            commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_copy_link, ShareName.COPY_LINK, R.string.copy_link, "FMSharePlateformCopyLink"));

        } else if (shareName == ShareName.WECHAT) {

            commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_wechat_big, ShareName.WECHAT, R.string.share_wechat_text, "FMSharePlateformWechat"));

        } else if (shareName == ShareName.SAVE) {

            commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_save, ShareName.SAVE, R.string.chat_followme_save_to_phone, "FMSharePlateformSaveToPhone"));
        } else if (shareName == ShareName.QQ) {

            commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_qq_big, ShareName.QQ, R.string.share_qq_text, "FMSharePlateformQQ"));
        } else if (shareName == ShareName.SINA) {

            commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_weibo_big, ShareName.SINA, R.string.share_weibo_text, "FMSharePlateformSina"));
        } else if (shareName == ShareName.QQZONE) {

            commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_qqzone_big, ShareName.QQZONE, R.string.share_qqzone_text, "FMSharePlateformQQ"));
        } else if (shareName == ShareName.WECHAT_ZONE) {

            commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_wechatzone_big, ShareName.WECHAT_ZONE, R.string.share_wechatzone_text, "FMSharePlateformWechat"));
        } else if (shareName == ShareName.IM) {

            commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_im_big, ShareName.IM, R.string.share_im_text, "FMSharePlateformIM"));
        } else if (shareName == ShareName.FACEBOOK) {

            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_facebook_big, ShareName.FACEBOOK, R.string.share_facebook_text, "FMSharePlateformFacebook"));
            }
        } else if (shareName == ShareName.TWITTER) {
            // Twitter 不添加条目
        } else if (shareName == ShareName.TELEGRAM) {

            commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_telegram_big, ShareName.TELEGRAM, R.string.share_telegram_text, "FMSharePlateformTelegram"));
        } else if (shareName == ShareName.WHATSAPP) {

            commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_whatsapp_big, ShareName.WHATSAPP, R.string.share_whatsapp_text, "FMSharePlateformWhatsapp"));
        } else if (shareName == ShareName.FACEBOOK_MESSAGER) {

            commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_fbmessager_big, ShareName.FACEBOOK_MESSAGER, R.string.share_messager_text, "FMSharePlateformFacebookMessager"));
        } else if (shareName == ShareName.LINE) {

            commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_line_big, ShareName.LINE, R.string.share_line_text, "FMSharePlateformLine"));
        } else if (shareName == ShareName.EMAIL) {

            commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_mail_big, ShareName.EMAIL, R.string.share_email_text, "FMSharePlateformSystemEmail"));
        } else if (shareName == ShareName.MESSAGE) {

            commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_sms_big, ShareName.MESSAGE, R.string.share_sms_text, "FMSharePlateformSystemMessage"));
        } else if (shareName == ShareName.OTHERS) {

            commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_more_big, ShareName.OTHERS, R.string.share_others_text, "FMSharePlateformOther"));
        }

        return this;
    }

    /**
     * Returns the formatted goWhere key of the first entry whose shareName matches, or an empty
     * string when none matches. WECHAT and WECHAT_ZONE share one key, as do QQ and QQZONE.
     */
    public String getShareNameByType(ShareName shareName) {

        for (CommonShareWidgetModel commonShareWidgetModel : commonShareWidgetModelList) {
            if (commonShareWidgetModel.shareName.equals(shareName)) {
                return ResUtils.format(commonShareWidgetModel.goWhere);
            }
        }
        return "";
    }

    /**
     * 通过上游条件初始化
     */
    public void initPlatForm(List<Integer> integers) {

        // Rebuilds the row from upstream integer codes, so the old entries, including any IM
        // entry, are dropped first.
        commonShareWidgetModelList.clear();

        // Code 6 puts IM first, wherever it appears in the input.
        if (integers.contains(6)) {
            commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_im_big, ShareName.IM, R.string.share_im_text, "FMSharePlateformIM"));
        }

        // Codes 1 to 5 are appended in input order (1 QQZONE, 2 QQ, 3 SINA, 4 WECHAT, 5
        // WECHAT_ZONE). Other codes are ignored here, and a repeated code adds a repeated entry.
        for (int integer : integers) {

            switch (integer) {
                case 1:

                    commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_qqzone_big, ShareName.QQZONE, R.string.share_qqzone_text, "FMSharePlateformQQ"));
                    break;
                case 2:

                    commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_qq_big, ShareName.QQ, R.string.share_qq_text, "FMSharePlateformQQ"));
                    break;
                case 3:

                    commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_weibo_big, ShareName.SINA, R.string.share_weibo_text, "FMSharePlateformSina"));
                    break;
                case 4:

                    commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_wechat_big, ShareName.WECHAT, R.string.share_wechat_text, "FMSharePlateformWechat"));
                    break;
                case 5:

                    commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_wechatzone_big, ShareName.WECHAT_ZONE, R.string.share_wechatzone_text, "FMSharePlateformWechat"));
                    break;
            }
        }

        // Code 9 adds LINE. It is appended at the end when isChineseUnLogin is true or the list is
        // still empty; otherwise it is inserted at index 1, right after the first entry.
        if (integers.contains(9)) {
            if (AreaMatchUtils.isChineseUnLogin() || commonShareWidgetModelList.size() == 0) {
                commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_line_big, ShareName.LINE, R.string.share_line_text, "FMSharePlateformLine"));
            } else {
                commonShareWidgetModelList.add(1, new CommonShareWidgetModel(R.mipmap.icon_share_logo_line_big, ShareName.LINE, R.string.share_line_text, "FMSharePlateformLine"));
            }
        }

        // Code 7 adds FACEBOOK by the same rule after LINE is placed, so in the insert case
        // FACEBOOK lands before LINE. For example, [6, 4, 9, 7] outside that condition gives IM,
        // WECHAT, then IM, LINE, WECHAT, then IM, FACEBOOK, LINE, WECHAT. On Android 8.0 (API 26)
        // no FACEBOOK entry is added.
        if (integers.contains(7)) {
            if (AreaMatchUtils.isChineseUnLogin() || commonShareWidgetModelList.size() == 0) {
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                    commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_facebook_big, ShareName.FACEBOOK, R.string.share_facebook_text, "FMSharePlateformFacebook"));
                }
            } else {
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                    commonShareWidgetModelList.add(1, new CommonShareWidgetModel(R.mipmap.icon_share_logo_facebook_big, ShareName.FACEBOOK, R.string.share_facebook_text, "FMSharePlateformFacebook"));
                }
            }
        }

        // Code 10 adds OTHERS at the very end, after every other code has been handled.
        if (integers.contains(10)) {
            commonShareWidgetModelList.add(new CommonShareWidgetModel(R.mipmap.icon_share_logo_more_big, ShareName.OTHERS, R.string.share_others_text, "FMSharePlateformOther"));
        }

        // Refreshes the row through the attached adapter, which the constructor sets to the
        // adapter over this same list.
        if (mBinding.recyclerView.getAdapter() != null) {
            mBinding.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public void hideIm() {
        // Removes the IM entry only if the constructor created it. An IM entry added by addItem or
        // initPlatForm is a different object and stays. The adapter is not notified here.
        commonShareWidgetModelList.remove(imItem);
    }

    public void clearAll() {
        commonShareWidgetModelList.clear();
        commonShareWidgetAdapter.notifyDataSetChanged();
    }

    /**
     * Renders the shared list. It holds the outer list by reference and reads the outer widget's
     * listener at click time.
     */
    private class CommonShareWidgetAdapter extends RecyclerView.Adapter<CommonShareWidgetAdapter.ViewHolder> {

        private List<CommonShareWidgetModel> models;
        private LayoutInflater inflater;

        public CommonShareWidgetAdapter(Context context, List<CommonShareWidgetModel> models) {
            this.models = models;
            this.inflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_common_share_widget, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final CommonShareWidgetModel model = models.get(position);
            holder.icon.setImageResource(model.imageRes);
            // showName is a string resource id, so this setText overload looks up the text.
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
                    // NO_POSITION comes back while the item is being removed or before a pending
                    // layout places it; such taps are dropped.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (null != onItemClickListener) {
                        // Reads from the outer list, which is the same object as models, so the
                        // position maps to the same entry that was bound.
                        CommonShareWidgetModel model = commonShareWidgetModelList.get(position);
                        // The tag lets the listener, or later code, read the ShareName straight
                        // off the view.
                        v.setTag(SHARE_NAME, model.shareName);
                        onItemClickListener.onItemClick(v, model.shareName);
                    }
                });

            }
        }
    }

    /**
     * Receives the tapped view and its ShareName.
     */
    public interface OnItemClickListener {

        void onItemClick(View view, ShareName shareName);
    }

    /**
     * Redraws the row after changes that don't notify on their own, such as addItem chains or
     * hideIm.
     */
    public void build() {
        commonShareWidgetAdapter.notifyDataSetChanged();
    }
}
