/*
 * Adapts a list of notice responses to rows of user_item_official_notice, filling a title text and
 * a date text for each row.
 */
package com.solvator.componentuser.ui.fragment.officalNotice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvator.basiclib.net.model.newmodel.response.GetNoticeListResponse;
import com.solvator.componentuser.R;

import org.joda.time.DateTime;

import java.util.List;

/**
 * The official notices: each row shows the notice's title and the day it was posted.
 */
public class OfficialNoticeAdapter extends BaseQuickAdapter<GetNoticeListResponse, BaseViewHolder> {

    public OfficialNoticeAdapter(@Nullable List<GetNoticeListResponse> data) {
        super(R.layout.user_item_official_notice, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GetNoticeListResponse item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // createTime is taken as seconds and scaled to milliseconds, then shown in the default
        // time zone as yyyy/MM/dd; for example, 86400 becomes 86400000 ms, one day after the
        // epoch. A value of zero or less shows an empty date.
        helper.setText(R.id.tv_time, item.getCreateTime() > 0
                ? new DateTime(item.getCreateTime() * 1000).toString("yyyy/MM/dd") : "");
    }
}
