/*
 * Lists allowed follow hours per weekday as text, and can gray out hours given through
 * setHighlightList. convert maps the 1-based weekday to a name from the week_tab_names array and
 * builds the hour text with joinHours and formatHour. getHighlightedText then adds a span for each
 * listed hour of the same weekday.
 */
package com.solvator.componentfollowtraders.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.SetFollowTimeModel;
import com.solvator.componentfollowtraders.R;
import com.solvator.quickadapter.AdapterWrap;

import java.util.List;

/**
 * 跟单时间
 */
public class SetFollowTimeAdapter extends AdapterWrap<SetFollowTimeModel, BaseViewHolder> {

    private Context context;

    private String[] weekNames;

    private List<SetFollowTimeModel> highlightList;

    public SetFollowTimeAdapter(Context context, @Nullable List<SetFollowTimeModel> data) {
        super(R.layout.item_set_follow_time_adapter_layout, data);
        this.context = context;
        Resources resources = context.getResources();
        weekNames = resources.getStringArray(R.array.week_tab_names);
    }

    /**
     * Null gives an empty string; otherwise every hour is followed by "、", so [8, 13] becomes
     * "08、13、" with a trailing separator.
     */
    private String joinHours(List<Integer> hours) {
        String joinString = "";
        if (hours == null) {

        } else {
            for (int hour : hours) {
                joinString = joinString + formatHour(hour) + "、";
            }
        }
        return joinString;
    }

    /**
     * Pads single digits with a leading zero, so 8 becomes "08" and 13 stays "13".
     */
    private String formatHour(int hour) {
        String formatHour;
        if (hour < 10) {
            formatHour = 0 + String.valueOf(hour);
        } else {
            formatHour = String.valueOf(hour);
        }
        return formatHour;
    }

    @Override
    protected void convert(BaseViewHolder helper, SetFollowTimeModel item) {
        int weekday = item.getWeekday();
        // Weekday is 1-based: 1 reads weekNames[0], and a value outside 1 to the array length
        // throws.
        helper.setText(R.id.title, weekNames[weekday - 1] + ": ");
        helper.setText(R.id.content, getHighlightedText(item));
    }

    public CharSequence getHighlightedText(SetFollowTimeModel setFollowTimeModel) {
        String joinHours = joinHours(setFollowTimeModel.getHours());
        if (highlightList == null) {
            return joinHours;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(joinHours);
        for (SetFollowTimeModel setFollowTime : highlightList) {
            if (setFollowTime.getWeekday() != setFollowTimeModel.getWeekday()) {
                continue;
            }
            for (int hour : setFollowTime.getHours()) {
                // Only the first occurrence is colored, and the span covers the hour and its
                // following separator, so hour 13 in "08、13、" colors indices 3 to 6.
                int index = joinHours.indexOf(formatHour(hour));
                if (index != -1) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.color_999999)),
                            index, index + formatHour(hour).length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }

        return spannableStringBuilder;
    }

    /**
     * Stored without refreshing the list, so new highlights appear only on rows bound afterwards.
     */
    public void setHighlightList(List<SetFollowTimeModel> highlightList) {
        this.highlightList = highlightList;
    }
}
