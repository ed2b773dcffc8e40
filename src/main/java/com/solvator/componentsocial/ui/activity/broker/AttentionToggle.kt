/*
 * Sends an attention change for a topic through the activity's presenter: when isAttentionOn is
 * true it calls attentionTopic at once, otherwise it first shows a confirm dialog whose listener
 * makes the same call.
 */
package com.solvator.componentsocial.ui.activity.broker

import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.showConfirmDialogDefaults
import com.solvator.componentsocial.R

class AttentionToggle(
    val activity: BrokerBrandActivity,
    val isAttentionOn: Boolean,
    val topicId: Int
) : () -> Unit {
    override fun invoke() {
        if (isAttentionOn) {
            activity.mPresenter.attentionTopic(isAttentionOn, topicId)
        } else {
            activity.showConfirmDialogDefaults(
                ResUtils.getString2(R.string.social_confirm_cancel_attention_theme_new),
                AttentionConfirmListener(this)
            )
        }
    }
}
