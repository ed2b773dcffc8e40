/*
 * Binds one leaderboard card per trader: text fields, an avatar, a subscribe or edit button, and a
 * line chart drawn only when both axis lists have points. It supports load more. The row for the
 * first item also registers its button as the focus view for a guide step.
 */
package com.solvator.componentfollowtraders.adapter

import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setAvatar
import com.solvator.basiclib.manager.guide.MainBranchChooseGuide
import com.solvator.basiclib.widget.chart.lineChart.MPLineChart2
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.viewModel.TraderLeaderboardItemViewBean
import com.solvator.quickadapter.AdapterWrap

class TraderLeaderboardAdapter(data: MutableList<TraderLeaderboardItemViewBean>) :
    AdapterWrap<TraderLeaderboardItemViewBean, BaseViewHolder>(
        R.layout.followtraders_item_trader_leaderboard,
        data
    ), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: TraderLeaderboardItemViewBean) {

        // Every text comes straight from the bean with no formatting here. The button label is
        // subscribe when isShowSubscription is true and edit otherwise.
        helper.setText(R.id.item_trader_leaderboard_name, item.name)
            .setText(R.id.item_trader_leaderboard_index, item.index)
            .setText(R.id.item_trader_leaderboard_broker, item.broker)
            .setText(R.id.item_trader_leaderboard_power, item.power)
            .setText(R.id.item_trader_leaderboard_power_value, item.powerValue)
            .setText(R.id.item_trader_leaderboard_equity_value, item.equity)
            .setText(R.id.item_trader_leaderboard_withdrawal_value, item.withdrawal)
            .setText(R.id.item_trader_leaderboard_people_count, item.numberOfPeople)
            .setText(R.id.item_trader_leaderboard_price, item.price)
            .setText(R.id.item_trader_leaderboard_activity_price, item.activityPrice)
            .setText(
                R.id.item_trader_leaderboard_subscription, ResUtils.getString2(
                    if (item.isShowSubscription) R.string.followtraders_subscribe else R.string.followtraders_edit
                )
            )

        // The selected state is the inverse of isShowSubscription, so the selected look always
        // goes with the edit label.
        helper.getView<Button>(R.id.item_trader_leaderboard_subscription).isSelected =
            !item.isShowSubscription


        helper.getView<AppCompatImageView>(R.id.item_trader_leaderboard_avatar).run {

            setAvatar(
                item.avatarUrl,
                this
            )
        }

        // The chart is given data and shown only when both axes have points.
        helper.setVisible(
            R.id.item_trader_leaderboard_chart,
            item.axisX.isNotEmpty() && item.axisY.isNotEmpty()
        )
        // This repeats the visibility check so that setData never gets an empty axis. When either
        // list is empty the chart is hidden, and setData is not called for that item.
        if (item.axisX.isNotEmpty() && item.axisY.isNotEmpty()) {
            helper.getView<MPLineChart2>(R.id.item_trader_leaderboard_chart)
                .setData(item.axisX, item.axisY, false)
        }

        // indexOf scans the list on each bind and matches by equals. A later bean equal to the
        // first item also returns 0, so its row registers too.
        if (data.indexOf(item) == 0) {
            // This runs again on every rebind of that row, each time passing the current holder's
            // button for STEP_MAIN_FOLLOW.
            MainBranchChooseGuide.putFocusView(
                MainBranchChooseGuide.STEP_MAIN_FOLLOW,
                helper.getView<Button>(R.id.item_trader_leaderboard_subscription)
            )
        }
    }


}
