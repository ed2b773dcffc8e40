/*
 * RxJava consumer that passes each GuideStatusResponse, with the stored activity and click
 * listener, to MainBranchChooseGuide.showMainFancyView.
 */
package com.solvator.basiclib.manager.guide

import android.app.Activity
import android.view.View
import com.solvator.basiclib.net.model.newmodel.response.GuideStatusResponse
import io.reactivex.functions.Consumer

class MainGuideConsumer(private val activity: Activity, private val listener: View.OnClickListener): Consumer<GuideStatusResponse> {
    override fun accept(result: GuideStatusResponse) {
        MainBranchChooseGuide.showMainFancyView(activity, result, listener)
    }
}
