/*
 * On dialog confirmation, passes the toggle's isAttentionOn flag and topicId to the activity
 * presenter's attentionTopic call.
 */
package com.solvator.componentsocial.ui.activity.broker

import com.solvator.basiclib.expand.view.listener.ConfirmListener

class AttentionConfirmListener(private val toggle: AttentionToggle) : ConfirmListener {
    override fun onConfirmClick() {
        toggle.activity.mPresenter.attentionTopic(
            toggle.isAttentionOn,
            toggle.topicId
        )
    }
}
