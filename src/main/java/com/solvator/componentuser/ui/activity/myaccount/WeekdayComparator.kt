/*
 * Sorts follow-time settings by ascending weekday by subtracting the two weekday values, so 2
 * comes before 5.
 */
package com.solvator.componentuser.ui.activity.myaccount

import com.solvator.basiclib.net.model.newmodel.riskcontrol.SetFollowTimeModel

internal object WeekdayComparator: Comparator<SetFollowTimeModel>{
    override fun compare(o1: SetFollowTimeModel, o2: SetFollowTimeModel): Int {
        return o1.weekday - o2.weekday
    }
}
