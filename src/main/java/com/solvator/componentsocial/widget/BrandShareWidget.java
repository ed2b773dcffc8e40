/*
 * A horizontal strip of share targets, built from a list of entries that each hold an icon, a
 * label and a ShareName. The constructor inflates the bound layout, fills the list in a fixed
 * order, and hands that same list instance to an inner adapter. Because of that, removeImModel can
 * edit the list and notify the adapter directly. Tapping an item tags its view with the entry's
 * ShareName and reports it to the listener set through setOnItemClickListener.
 */
package com.solvator.componentsocial.widget;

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

import com.solvator.basiclib.utils.AreaMatchUtils;
import com.solvator.basiclib.widget.share.CommonShareWidget;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.databinding.SocialViewWidgetBrandShareBinding;

import java.util.ArrayList;
import java.util.List;

public class BrandShareWidget extends RelativeLayout {
    /**
     * Tag key under which a tapped item's view stores its ShareName before the listener is called.
     */
    public static final int SHARE_MODEL_TAG_KEY = R.id.user_share_widget_id;
    private OnItemClickListener onItemClickListener;
    /**
     * saveModel and imModel keep references to their own entries so they can be found later by
     * identity; removeImModel uses imModel.
     */
    private CommonShareWidgetModel saveModel;
    private CommonShareWidgetModel imModel;
    private SocialViewWidgetBrandShareBinding binding;
    private List<CommonShareWidgetModel> models;

    public BrandShareWidget(Context context) {
        this(context,null);
    }

    /**
     * The adapter holds this same list instance and is notified of the removal.
     */
    public void removeImModel() {
        // indexOf compares by identity because CommonShareWidgetModel does not override equals. A
        // second call finds index -1 and does nothing.
        int index = models.indexOf(imModel);
        if (index >= 0) {
            models.remove(index);
            binding.recyclerView.getAdapter().notifyItemRemoved(index);
        }
    }

    /**
     * One share target: a drawable id, a string id for the label, and the ShareName passed to the
     * listener. The constructor is package-private, so entries can be created only within this
     * package.
     */
    public static class CommonShareWidgetModel {
        public int iconRes;
        int textRes;
        public CommonShareWidget.ShareName shareName;

        CommonShareWidgetModel(int iconRes, CommonShareWidget.ShareName shareName, int textRes) {
            this.iconRes = iconRes;
            this.shareName = shareName;
            this.textRes = textRes;
        }
    }



    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(View view, CommonShareWidget.ShareName shareName);

    }

    public BrandShareWidget(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public BrandShareWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToRoot is true, so the layout becomes this widget's child and binding.recyclerView
        // is ready for the setup at the end of the constructor.
        binding = DataBindingUtil.inflate(layoutInflater,R.layout.social_view_widget_brand_share,this,true);
        // An anonymous ArrayList subclass whose initializer runs here, during construction. It
        // assigns saveModel and imModel and adds entries in this order: save, IM, the
        // region-dependent targets, and OTHERS last.
        models = new ArrayList<CommonShareWidgetModel>() {{
            saveModel = new CommonShareWidgetModel(R.mipmap.icon_share_save,CommonShareWidget.ShareName.SAVE,R.string.chat_followme_save_to_phone);
            add(saveModel);
            imModel = new CommonShareWidgetModel(R.mipmap.icon_share_message_im,CommonShareWidget.ShareName.IM,R.string.share_im_text);
            add(imModel);

            // When isChineseUnLogin() is true, the Chinese targets come first, followed by the
            // global and email groups. Otherwise only the global and email groups are added.
            if (AreaMatchUtils.isChineseUnLogin()) {
                addChineseShares();
                addGlobalShares();
                addEmailShares();
            } else {
                addGlobalShares();
                addEmailShares();
            }

            add(new CommonShareWidgetModel(R.mipmap.icon_share_more,CommonShareWidget.ShareName.OTHERS,R.string.share_others_text));
        }
            // These helpers are declared on the anonymous list subclass, so add() here appends to
            // the list being built.
            private void addChineseShares() {

                add(new CommonShareWidgetModel(R.mipmap.icon_share_wehcat,CommonShareWidget.ShareName.WECHAT,R.string.share_wechat_text));
                add(new CommonShareWidgetModel(R.mipmap.icon_share_wechat_group,CommonShareWidget.ShareName.WECHAT_ZONE,R.string.share_wechatzone_text));
                add(new CommonShareWidgetModel(R.mipmap.icon_share_qq,CommonShareWidget.ShareName.QQ,R.string.share_qq_text));
                add(new CommonShareWidgetModel(R.mipmap.icon_share_qzone,CommonShareWidget.ShareName.QQZONE,R.string.share_qqzone_text));
                add(new CommonShareWidgetModel(R.mipmap.icon_share_weibo,CommonShareWidget.ShareName.SINA,R.string.share_weibo_text));
            }

            private void addEmailShares() {
                add(new CommonShareWidgetModel(R.mipmap.icon_share_icon_email,CommonShareWidget.ShareName.EMAIL,R.string.share_email_text));
                add(new CommonShareWidgetModel(R.mipmap.icon_share_message,CommonShareWidget.ShareName.MESSAGE,R.string.share_sms_text));
            }

            private void addGlobalShares() {
                // Facebook is left out only on API level 26 exactly; every other level, including
                // 27, includes it.
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                    add(new CommonShareWidgetModel(R.mipmap.icon_share_facebook,CommonShareWidget.ShareName.FACEBOOK,R.string.share_facebook_text));
                }
                add(new CommonShareWidgetModel(R.mipmap.icon_share_line,CommonShareWidget.ShareName.LINE,R.string.share_line_text));
                add(new CommonShareWidgetModel(R.mipmap.icon_share_telegram,CommonShareWidget.ShareName.TELEGRAM,R.string.share_telegram_text));
                add(new CommonShareWidgetModel(R.mipmap.icon_share_whatsapp,CommonShareWidget.ShareName.WHATSAPP,R.string.share_whatsapp_text));
                add(new CommonShareWidgetModel(R.mipmap.icon_share_facebook_messager,CommonShareWidget.ShareName.FACEBOOK_MESSAGER,R.string.share_messager_text));
            }

        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter keeps the models reference itself, so list changes appear after a notify
        // call.
        CommonShareWidgetAdapter adapter = new CommonShareWidgetAdapter(context,models);
        binding.recyclerView.setAdapter(adapter);

    }

    private  class CommonShareWidgetAdapter extends RecyclerView.Adapter<CommonShareWidgetAdapter.ViewHolder>{
        private List<CommonShareWidgetModel> models;
        private LayoutInflater inflater;

        public CommonShareWidgetAdapter(Context context, List<CommonShareWidgetModel> models) {
            this.models = models;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            CommonShareWidgetModel model = models.get(position);
            holder.icon.setImageResource(model.iconRes);
            // textRes is a string resource id, so setText(int) looks the label up in the
            // resources.
            holder.label.setText(model.textRes);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_common_share_widget, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return models.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder{
            ImageView icon;
            TextView label;

            public ViewHolder(View view) {
                super(view);
                icon = view.findViewById(R.id.image);
                label = view.findViewById(R.id.name);
                view.setOnClickListener(v -> {
                    // Clicks are ignored when no listener is set, or when getAdapterPosition
                    // reports NO_POSITION while the item is being removed or laid out again.
                    int position = getAdapterPosition();
                    if (null != onItemClickListener && position != RecyclerView.NO_POSITION) {
                        // Reads from the widget's list, the same instance the adapter binds from,
                        // so the position matches the item shown.
                        CommonShareWidgetModel model = BrandShareWidget.this.models.get(position);
                        view.setTag(SHARE_MODEL_TAG_KEY, model.shareName);
                        onItemClickListener.onItemClick(view, model.shareName);
                    }
                });
            }
        }
    }
}
