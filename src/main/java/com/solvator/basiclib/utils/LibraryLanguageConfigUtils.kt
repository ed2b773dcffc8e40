/*
 * Collects the chat UI kit's user-facing texts from this app's string resources and installs them
 * as the kit's global text configuration. initUikitLanguage looks up each string through
 * ResUtils.getString2, hands it to the matching setter on UikitTextConfig.Builder, builds the
 * result and passes it to UikitTextConfig.init. Every text is read once, when the method runs, so
 * the configuration carries the wording of whatever resources are active at that moment.
 */
package com.solvator.basiclib.utils

import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.netease.nim.uikit.common.UikitTextConfig

object LibraryLanguageConfigUtils {

    /**
     * 初始化IMUIKit的语言配置
     */
    fun initUikitLanguage() {
        // Each setter receives a string that is already looked up, not a resource id, so the
        // values fixed here do not follow a later language switch; run this method again after
        // changing language to rebuild them. Several resource keys differ from their setter names,
        // such as setBackBottom taking im_chat_page_new_msg and setManagerExitTeam taking
        // uikit_remove_by_manager, so check the resource id, not the setter, when changing a text.
        val config = UikitTextConfig.Builder()
            .setRepeatSendHasBlank(ResUtils.getString2(R.string.im_repeat_send_has_blank))
            .setRepeatSendMessage(ResUtils.getString2(R.string.im_repeat_send_message))
            .setCopyHasBlank(ResUtils.getString2(R.string.im_copy_has_blank))
            .setDeleteHasBlank(ResUtils.getString2(R.string.im_delete_has_blank))
            .setReportMessage(ResUtils.getString2(R.string.im_report_message))
            .setSwitchToLoudspeaker(ResUtils.getString2(R.string.im_uikit_switch_to_loudspeaker))
            .setSwitchToPhone(ResUtils.getString2(R.string.im_uikit_switch_to_phone))
            .setForwardToPerson(ResUtils.getString2(R.string.im_forward_to_person))
            .setNetworkIsNotAvailable(ResUtils.getString2(R.string.im_network_is_not_available))
            .setWithdrawnMsg(ResUtils.getString2(R.string.im_withdrawn_msg))
            .setWithdrawnOneMsg(ResUtils.getString2(R.string.im_uikit_withdrawn_one_msg))
            .setRevokeFailed(ResUtils.getString2(R.string.im_revoke_failed))
            .setCanNotForward(ResUtils.getString2(R.string.im_uikit_can_not_forward))
            .setWithdrawedOneMsg(ResUtils.getString2(R.string.im_uikit_withdrawed_one_msg))
            .setRevokenickYou(ResUtils.getString2(R.string.im_uikit_revokenick_you))
            .setRevokenickOther(ResUtils.getString2(R.string.im_uikit_revokenick_other))
            .setRevokenickManager(ResUtils.getString2(R.string.im_uikit_revokenick_manager))
            .setRevokenickOwner(ResUtils.getString2(R.string.im_uikit_revokenick_owner))
            .setWithdrawUser(ResUtils.getString2(R.string.im_uikit_withdraw_user))
            .setRelatedRecord(ResUtils.getString2(R.string.im_uikit_related_record))
            .setBackBottom(ResUtils.getString2(R.string.im_chat_page_new_msg))
            .setChatPageTakePhoto(ResUtils.getString2(R.string.im_image_from_take_photo))
            .setChatPageFromGalary(ResUtils.getString2(R.string.im_image_from_photo_galary))
            .setJoinTeam(ResUtils.getString2(R.string.uikit_join_team))
            .setJoinSession(ResUtils.getString2(R.string.uikit_join_session))
            .setExitTeam(ResUtils.getString2(R.string.uikit_exit_team))
            .setExitSession(ResUtils.getString2(R.string.uikit_exit_session))
            .setManagerExitTeam(ResUtils.getString2(R.string.uikit_remove_by_manager))
            .setInviteUserToTeam(ResUtils.getString2(R.string.uikit_invite_into_team))
            .setUserForbiddenTips(ResUtils.getString2(R.string.you_are_forbidden_send_msg))
            .build()

        // Hands the finished configuration to the kit; nothing set on the builder above reaches
        // the kit until this call.
        UikitTextConfig.init(config)
    }
}
