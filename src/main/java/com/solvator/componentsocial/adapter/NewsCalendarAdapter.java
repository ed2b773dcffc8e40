/*
 * Feeds an ExpandableListView from a list of pairs, with one group per pair. When a pair's first
 * value is set, the group is drawn as a freshly inflated calendar entry showing time, content,
 * actual, forecast and previous values, an importance rating and a country image. Otherwise the
 * group is a section title, whose text is picked from groupTitles by counting back from the end of
 * the group list. The pair's second list supplies the child rows, each showing time, event name
 * and area. getChildrenCount decides whether a section title is drawn as an expandable heading
 * with an arrow or as a centered notice.
 */
package com.solvator.componentsocial.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.RequestOptions;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.GlideApp;
import com.solvator.basiclib.net.model.newmodel.response.FinancialCalendarDataModel;
import com.solvator.basiclib.net.model.newmodel.response.FinancialEventModel;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.componentsocial.R;

import java.util.List;

public class NewsCalendarAdapter extends BaseExpandableListAdapter {

    private Context context;

    /**
     * In each pair, first (when not null) makes the group a calendar entry, and second holds the
     * child events and may be null; the caller's list object is kept as is.
     */
    private List<Pair<FinancialCalendarDataModel, List<FinancialEventModel>>> groups;

    /**
     * Section names in fixed order, read from resources once in the constructor; title groups
     * match them from the end, so the last group always gets the last name.
     */
    private String[] groupTitles;

    public NewsCalendarAdapter(Context context, List<Pair<FinancialCalendarDataModel, List<FinancialEventModel>>> groups) {
        this.context = context;
        this.groups = groups;
        this.groupTitles = new String[]{context.getString(R.string.financial_event), context.getString(R.string.central_bank_news), context.getString(R.string.holiday_report)};
    }


    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Returns the event at childPosition, or the boxed integer 0 when the pair or its list is
     * null.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {

        if (groups.get(groupPosition) == null || groups.get(groupPosition).second == null) {
            return 0;
        }
        return groups.get(groupPosition).second.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // Any exception during binding, such as a null child list or a missing index, is caught
        // and logged, and convertView is returned as it stands.
        try {

            FinancialEventModel financialEventModel = groups.get(groupPosition).second.get(childPosition);
            // Inflates a row only when none is offered for reuse; the holder stored as its tag
            // lets reused rows skip the findViewById lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_express_delivery_simple_list, parent, false);
                convertView.setTag(new SimpleViewHolder(convertView));
            }

            SimpleViewHolder holder = (SimpleViewHolder) convertView.getTag();

            holder.time.setText(TextUtils.isEmpty(financialEventModel.getFinancialTime()) ? "------" : financialEventModel.getFinancialTime());

            holder.name.setText(financialEventModel.getFinancialEvent());

            holder.area.setText(financialEventModel.getArea());
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null pair, a null list and an empty list all count as zero children, and getGroupView
        // uses this count to choose between heading and notice.
        if (groups.get(groupPosition) == null || groups.get(groupPosition).second == null || groups.get(groupPosition).second.size() <= 0) {
            return 0;
        }
        return groups.get(groupPosition).second.size();
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // Calendar entries return a newly inflated view on every call and ignore convertView and
        // isExpanded; the view they return carries no GroupViewHolder tag.
        if (groups.get(groupPosition).first != null) {
            FinancialCalendarDataModel model = groups.get(groupPosition).first;

            View view = LayoutInflater.from(context).inflate(R.layout.item_express_delivery_list, null, false);

            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvTime = view.findViewById(R.id.tv_time);
            ImageView ivImg = view.findViewById(R.id.iv_img);
            RatingBar rbRating = view.findViewById(R.id.rb_rating);
            TextView tvLastValue = view.findViewById(R.id.tv_last_value);
            TextView tvLast = view.findViewById(R.id.tv_last);
            TextView tvPredictValue = view.findViewById(R.id.tv_predict_value);
            TextView tvPredict = view.findViewById(R.id.tv_predict);
            TextView tvRealValue = view.findViewById(R.id.tv_real_value);
            TextView tvReal = view.findViewById(R.id.tv_real);

            tvReal.setTextColor(ContextCompat.getColor(context, R.color.color_f56262));
            tvRealValue.setTextColor(ContextCompat.getColor(context, R.color.color_f56262));

            view.findViewById(R.id.ll_container).setVisibility(View.GONE);

            tvTime.setText(TextUtils.isEmpty(model.getTime()) ? "------" : model.getTime());
            tvName.setText(model.getContent());
            // A missing actual value shows the waiting text; a missing forecast or previous value
            // shows the dash placeholder.
            tvRealValue.setText(TextUtils.isEmpty(model.getCurrentValue()) ? ResUtils.getString2(R.string.waiting) : model.getCurrentValue());
            tvPredictValue.setText(TextUtils.isEmpty(model.getPredict()) ? "------" :model.getPredict());
            tvLastValue.setText(TextUtils.isEmpty(model.getPrevious()) ? "------" :model.getPrevious());

            // If weightiness does not parse as an integer, the exception skips both the rating and
            // the image load, leaving the layout's defaults.
            try {
                rbRating.setRating(Integer.parseInt(model.getWeightiness()));
                // Weightiness 3 picks icon_datagraph as the placeholder and error image, and any
                // other number picks icon_datagraph1; for example, "2" gives a rating of 2 and
                // icon_datagraph1.
                int previous = Integer.parseInt(model.getWeightiness()) == 3 ? R.mipmap.icon_datagraph : R.mipmap.icon_datagraph1;

                // Glide loads the image named by the country code, showing the chosen icon while
                // loading and if the load fails.
                GlideApp.with(context)
                        .load("http://socialstatic.cdn.example/social/country/" + model.getCountryCode() + ".png")
                        .apply(new RequestOptions()
                                .placeholder(previous)
                                .error(previous))
                        .into(ivImg);
            } catch (NumberFormatException e) {
            }

            return view;
        }

        // 10 dp converted to pixels for this screen, used for the title and arrow margins.
        int dip10 = DisplayUtils.dip2px(context, 10);
        // A view is reused only if its tag is a GroupViewHolder, because entry views from the
        // branch above come back without one and could not be cast.
        if (convertView == null || !(convertView.getTag() instanceof GroupViewHolder)) {
            FrameLayout container = new FrameLayout(context);
            TextView titleTv = new TextView(context);
            ImageView arrow = new ImageView(context);
            arrow.setImageResource(R.mipmap.trader_details_icon_arrow_down);
            FrameLayout.LayoutParams arrowLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            arrowLp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            arrowLp.setMargins(dip10, dip10, dip10, dip10);
            arrow.setLayoutParams(arrowLp);
            container.removeAllViews();
            container.addView(titleTv);
            container.addView(arrow);
            convertView = container;

            convertView.setTag(new GroupViewHolder(titleTv, arrow));
        }

        GroupViewHolder holder = (GroupViewHolder) convertView.getTag();
        TextView titleTv = holder.title;
        // titleTv was added to the FrameLayout without params, so it holds the FrameLayout's
        // default params, which extend MarginLayoutParams and make this cast hold.
        ViewGroup.MarginLayoutParams tlp = (ViewGroup.MarginLayoutParams) titleTv.getLayoutParams();
        tlp.setMargins(dip10, dip10, dip10, dip10);
        titleTv.setLayoutParams(tlp);
        // Text color is reset on every bind because the empty branch changes it, and a reused view
        // would otherwise keep the grey.
        convertView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_dbdce4_bottom_line));
        titleTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        // For example, with three titles and four groups, group 1 maps to index 3 - (4 - 1) = 0
        // and group 3 to index 2.
        if (getChildrenCount(groupPosition) != 0) {
            // The title index counts from the end of groupTitles, as in the empty branch below.
            titleTv.setText(groupTitles[groupTitles.length - (getGroupCount() - groupPosition)]);
            // Padding and background are cleared because a reused view may come from the empty
            // branch, which sets both.
            titleTv.setGravity(Gravity.START);
            titleTv.setTextSize(17f);
            titleTv.setPadding(0, 0, 0, 0);
            titleTv.setBackground(null);
            holder.arrow.setVisibility(View.VISIBLE);
            // The arrow points up while the group is expanded and down while it is collapsed.
            holder.arrow.setImageResource(isExpanded ? R.mipmap.trader_details_icon_arrow_top : R.mipmap.trader_details_icon_arrow_down);
        } else {
            // With no children, the section name is formatted into R.string.placeholder_today_not
            // and shown centered in grey, and the arrow is hidden since there is nothing to
            // expand.
            titleTv.setText(context.getString(R.string.placeholder_today_not, groupTitles[groupTitles.length - (getGroupCount() - groupPosition)]));
            titleTv.setGravity(Gravity.CENTER);
            titleTv.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
            titleTv.setTextSize(15f);
            int dip8 = DisplayUtils.dip2px(context, 8);
            titleTv.setPadding(dip8, dip8, dip8, dip8);
            titleTv.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_trader_select_raido_button));
            holder.arrow.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Its presence as a view's tag is what getGroupView checks before reusing that view as a
     * section heading.
     */
    public static class GroupViewHolder {
        TextView title;
        ImageView arrow;
        public GroupViewHolder(TextView title, ImageView arrow) {
            this.title = title;
            this.arrow = arrow;
        }
    }

    /**
     * Holds the child row's views, found once when the row is inflated; getChildView fills in
     * name, time and area.
     */
    private static class SimpleViewHolder {

        TextView name;

        TextView time;

        ImageView image;

        LinearLayout dateLayout;

        TextView date;

        TextView area;

        public SimpleViewHolder(View itemView) {
            name = itemView.findViewById(R.id.tv_name);

            time = itemView.findViewById(R.id.tv_time);

            image = itemView.findViewById(R.id.iv_img);

            dateLayout = itemView.findViewById(R.id.ll_date);

            date = itemView.findViewById(R.id.tv_date);

            area = itemView.findViewById(R.id.tv_area);
        }
    }
}
