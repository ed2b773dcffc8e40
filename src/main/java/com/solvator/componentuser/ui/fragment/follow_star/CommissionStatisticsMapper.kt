/*
 * Turns a statistics response into chart input: the total, one bar value and one x value in epoch
 * seconds for each item, and the has() flag. If data or items is missing, the result is 0.0, empty
 * lists and false.
 */
package com.solvator.componentuser.ui.fragment.follow_star

import com.solvator.basiclib.callback.Pair4
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.FollowStarCommissionStatisticsModel

import io.reactivex.functions.Function

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * 我的佣金统计数据转换类
 */
object CommissionStatisticsMapper :
    Function<Response<FollowStarCommissionStatisticsModel>, Pair4<Double, List<Double>, List<Long>, Boolean>> {
    override fun apply(t: Response<FollowStarCommissionStatisticsModel>): Pair4<Double, List<Double>, List<Long>, Boolean> {
        val doubles: MutableList<Double> = java.util.ArrayList()
        val dates: MutableList<Long> = java.util.ArrayList()
        // Both lists are filled in one loop, so index i of each list describes the same item.
        t?.data?.apply {
            items?.forEach {
                doubles.add(it.volume)
                // The yyyyMMdd text is parsed at midnight in the default time zone, and dividing
                // by 1000 gives seconds. Text that does not parse throws, and inside an Rx map
                // that ends the stream with an error.
                dates.add(
                    DateTime.parse(it.date, DateTimeFormat.forPattern("yyyyMMdd")).millis / 1000
                )

            }
        }

        return Pair4(
            t?.data?.total ?: 0.0, doubles, dates,t?.data?.has() ?: false
        )
    }
}
