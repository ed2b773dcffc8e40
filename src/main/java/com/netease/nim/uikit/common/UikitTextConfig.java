/*
 * Holds the user-facing texts of the chat UI, each with a fallback default. Most defaults are read
 * from string resources through NimUIKit.getContext() whenever an instance is constructed; the
 * group notice, member and toolbar texts are fixed Chinese literals. Callers create a Builder,
 * override texts with its setters and pass it to init, which stores the builder's instance in a
 * static field. getInstance then returns that instance, or a newly built default one while init
 * has not stored anything. The class itself has only getters, so values change only through a
 * Builder.
 */
package com.netease.nim.uikit.common;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;

/**
 * Each new instance, whether made by a Builder or through the implicit public constructor, reruns
 * every resource lookup in the field initializers below.
 */
public class UikitTextConfig {

    // 单例模式
    private static UikitTextConfig config;

    // 是否内部apk
    private boolean isInternalApk;

    /**
     * These initializers call NimUIKit.getContext() during construction, so a usable context must
     * exist before any instance or Builder is created; if it returns null, construction throws a
     * NullPointerException here.
     */
    private String repeatSendHasBlank = NimUIKit.getContext().getString(R.string.repeat_send_has_blank);

    // 重复发送消息Toast
    private String repeatSendMessage = NimUIKit.getContext().getString(R.string.repeat_send_message);

    // 不可复制Toast
    private String copyHasBlank = NimUIKit.getContext().getString(R.string.copy_has_blank);

    // 不可删除Toast
    private String deleteHasBlank = NimUIKit.getContext().getString(R.string.delete_has_blank);

    // 消息举报
    private String reportMessage = NimUIKit.getContext().getString(R.string.report_message);

    // 切换至扬声器
    private String uikitSwitchToLoudspeaker = NimUIKit.getContext().getString(R.string.uikit_switch_to_loudspeaker);

    // 切换至听筒
    private String uikitSwitchToPhone = NimUIKit.getContext().getString(R.string.uikit_switch_to_phone);

    // 转发至个人
    private String forwardToPerson = NimUIKit.getContext().getString(R.string.forward_to_person);

    // 断网
    private String networkIsNotAvailable = NimUIKit.getContext().getString(R.string.network_is_not_available);

    // 你撤回了一条消息
    private String withdrawnMsg = NimUIKit.getContext().getString(R.string.withdrawn_msg);

    // 撤回了一条消息
    private String uikitWithdrawnOneMsg = NimUIKit.getContext().getString(R.string.uikit_withdrawn_one_msg);

    private String revokeFailed = NimUIKit.getContext().getString(R.string.revoke_failed);

    // 无法转发
    private String uikitCanNotForward = NimUIKit.getContext().getString(R.string.uikit_can_not_forward);

    private String uikitWithdrawedOneMsg = NimUIKit.getContext().getString(R.string.uikit_withdrawed_one_msg);

    /*---------------------------------------团队相关start-----------------------------------------------------*/
    private String uikitRevokenickYou = NimUIKit.getContext().getString(R.string.uikit_revokenick_you);
    /**
     * Field names here keep the uikit prefix and so do their getters, while the matching Builder
     * setters drop it, for example setRevokenickOther and getUikitRevokenickOther.
     */
    private String uikitRevokenickOther = NimUIKit.getContext().getString(R.string.uikit_revokenick_other);
    private String uikitRevokenickManager = NimUIKit.getContext().getString(R.string.uikit_revokenick_manager);
    private String uikitRevokenickOwner = NimUIKit.getContext().getString(R.string.uikit_revokenick_owner);
    private String uikitWithdrawUser = NimUIKit.getContext().getString(R.string.uikit_withdraw_user);

    private String uikitRelatedRecord = NimUIKit.getContext().getString(R.string.uikit_related_record);
    private String uikitBackBottom = NimUIKit.getContext().getString(R.string.uikit_back_bottom);

    /**
     * The setters for these two are setChatPageTakePhoto and setChatPageFromGalary; the field
     * names do not match the resource names they read.
     */
    private String uikitChatPageTakePhoto = NimUIKit.getContext().getString(R.string.uikit_input_panel_take);
    private String uikitChatPageFromGalary = NimUIKit.getContext().getString(R.string.uikit_choose_from_photo_album);
    /*--------------------------------------以下是群通知的内容----------------------------------------------------------------------*/
    private String joinTeam = "加入群";
    /**
     * Like joinTeam above, these group notice defaults are literals rather than resources, so they
     * stay the same whatever the device locale; the Builder is the only way to change them.
     */
    private String joinSession = "进入会话";
    private String exitTeam = "退出群";
    private String exitSession = "退出会话";
    private String managerExitTeam = "已被移出群";

    /*------------------------------------------以下是群成员内容--------------------------------------------------------------------------*/
    private String inviteUserToTeam = "邀请";

    /* ---------------------------------------- 工具栏提示语 -----------------------------------------------------*/
    private String userForbiddenTips = "您已被禁言";

    /**
     * The Builder copies nothing when it builds: it creates its UikitTextConfig once, each setter
     * writes straight into that object, and build returns the builder itself. After init, further
     * setter calls on the same builder therefore change the live configuration.
     */
    public static final class Builder {
        /**
         * Created together with the builder, so constructing a Builder already runs all the
         * resource lookups; package visibility lets getInstance and init read it directly.
         */
        final UikitTextConfig uikitTextConfig = new UikitTextConfig();

        /**
         * Null is accepted here and by every other setter; it replaces the default, and the
         * matching getter then returns null.
         */
        public final Builder setRepeatSendHasBlank(String value) {
            this.uikitTextConfig.repeatSendHasBlank = value;
            // Returning the builder lets calls chain, for example new
            // Builder().setRepeatSendHasBlank(a).setCopyHasBlank(b).build().
            return this;
        }

        public final Builder setUserForbiddenTips(String value) {
            this.uikitTextConfig.userForbiddenTips = value;
            return this;
        }
        /**
         * 设置重复发送消息Toast
         */
        public final Builder setRepeatSendMessage(String value) {
            this.uikitTextConfig.repeatSendMessage = value;
            return this;
        }

        /**
         * 设置不可复制Toast
         */
        public final Builder setCopyHasBlank(String value) {
            this.uikitTextConfig.copyHasBlank = value;
            return this;
        }

        /**
         * 设置不可删除Toast
         */
        public final Builder setDeleteHasBlank(String value) {
            this.uikitTextConfig.deleteHasBlank = value;
            return this;
        }

        /**
         * 设置消息举报
         */
        public final Builder setReportMessage(String value) {
            this.uikitTextConfig.reportMessage = value;
            return this;
        }

        /**
         * 切换至扬声器
         */
        public final Builder setSwitchToLoudspeaker(String value) {
            this.uikitTextConfig.uikitSwitchToLoudspeaker = value;
            return this;
        }

        /**
         * 切换至听筒
         */
        public final Builder setSwitchToPhone(String value) {
            this.uikitTextConfig.uikitSwitchToPhone = value;
            return this;
        }

        /**
         * 转发至个人
         */
        public final Builder setForwardToPerson(String value) {
            this.uikitTextConfig.forwardToPerson = value;
            return this;
        }

        /**
         * 断网消息提示
         */
        public final Builder setNetworkIsNotAvailable(String value) {
            this.uikitTextConfig.networkIsNotAvailable = value;
            return this;
        }

        /**
         * 设置撤回消息通知
         */
        public final Builder setWithdrawnMsg(String value) {
            this.uikitTextConfig.withdrawnMsg = value;
            return this;
        }

        public final Builder setWithdrawnOneMsg(String value) {
            this.uikitTextConfig.uikitWithdrawnOneMsg = value;
            return this;
        }

        public final Builder setRevokeFailed(String value) {
            this.uikitTextConfig.revokeFailed = value;
            return this;
        }

        public final Builder setCanNotForward(String value) {
            this.uikitTextConfig.uikitCanNotForward = value;
            return this;
        }

        public final Builder setWithdrawedOneMsg(String value) {
            this.uikitTextConfig.uikitWithdrawedOneMsg = value;
            return this;
        }

        public final Builder setRevokenickYou(String value) {
            this.uikitTextConfig.uikitRevokenickYou = value;
            return this;
        }

        public final Builder setRevokenickOther(String value) {
            this.uikitTextConfig.uikitRevokenickOther = value;
            return this;
        }

        public final Builder setRevokenickManager(String value) {
            this.uikitTextConfig.uikitRevokenickManager = value;
            return this;
        }

        public final Builder setRevokenickOwner(String value) {
            this.uikitTextConfig.uikitRevokenickOwner = value;
            return this;
        }

        public final Builder setWithdrawUser(String value) {
            this.uikitTextConfig.uikitWithdrawUser = value;
            return this;
        }

        public final Builder setRelatedRecord(String value) {
            this.uikitTextConfig.uikitRelatedRecord = value;
            return this;
        }

        public final Builder setBackBottom(String value) {
            this.uikitTextConfig.uikitBackBottom = value;
            return this;
        }

        public final Builder setChatPageTakePhoto(String value) {
            this.uikitTextConfig.uikitChatPageTakePhoto = value;
            return this;
        }

        public final Builder setChatPageFromGalary(String value) {
            this.uikitTextConfig.uikitChatPageFromGalary = value;
            return this;
        }

        public final Builder setJoinTeam(String value) {
            this.uikitTextConfig.joinTeam = value;
            return this;
        }

        public final Builder setExitTeam(String value) {
            this.uikitTextConfig.exitTeam = value;
            return this;
        }

        public final Builder setManagerExitTeam(String value) {
            this.uikitTextConfig.managerExitTeam = value;
            return this;
        }

        public final Builder setJoinSession(String value) {
            this.uikitTextConfig.joinSession = value;
            return this;
        }

        public final Builder setExitSession(String value) {
            this.uikitTextConfig.exitSession = value;
            return this;
        }

        public final Builder setInviteUserToTeam(String value) {
            this.uikitTextConfig.inviteUserToTeam = value;
            return this;
        }

        /**
         * Sets the only non-text option; without this call isInternalApk stays false.
         */
        public Builder setInternalApk(boolean isInternalApk) {
            this.uikitTextConfig.isInternalApk = isInternalApk;
            return this;
        }

        /**
         * Returns this same builder, not a config object; the result still has to be passed to
         * init before getInstance uses it.
         */
        public final Builder build() {
            return this;
        }
    }

    /**
     * Until init has stored a builder's instance, each call builds a new default instance and does
     * not keep it. Repeated calls then return different objects and rerun the resource lookups, so
     * getInstance() == getInstance() is false until init has run.
     */
    public static UikitTextConfig getInstance() {
        // The Builder is used only to construct the config; its instance is taken from the field
        // and the builder itself is dropped.
        return config == null ? new Builder().build().uikitTextConfig : config;
    }

    /**
     * A null builder is ignored and the current config stays. A second call replaces the stored
     * instance, while objects obtained earlier from getInstance keep their old values.
     */
    public static void init(Builder builder) {
        if (builder != null) {
            config = builder.uikitTextConfig;
        }
    }

    /**
     * Each getter returns the stored reference directly; with no override this is the resource
     * text read when the instance was constructed.
     */
    public String getRepeatSendHasBlank() {
        return repeatSendHasBlank;
    }

    public String getRepeatSendMessage() {
        return repeatSendMessage;
    }

    public String getCopyHasBlank() {
        return copyHasBlank;
    }

    public String getDeleteHasBlank() {
        return deleteHasBlank;
    }

    public String getUserForbiddenTips() {
        return userForbiddenTips;
    }

    public String getReportMessage() { return reportMessage; }

    public String getUikitSwitchToLoudspeaker() {
        return uikitSwitchToLoudspeaker;
    }

    public String getUikitSwitchToPhone() {
        return uikitSwitchToPhone;
    }

    public String getForwardToPerson() {
        return forwardToPerson;
    }

    public String getNetworkIsNotAvailable() {
        return networkIsNotAvailable;
    }

    public String getWithdrawnMsg() {
        return withdrawnMsg;
    }

    public String getUikitWithdrawnOneMsg() {
        return uikitWithdrawnOneMsg;
    }

    public String getRevokeFailed() {
        return revokeFailed;
    }

    public String getUikitCanNotForward() {
        return uikitCanNotForward;
    }

    public String getUikitWithdrawedOneMsg() {
        return uikitWithdrawedOneMsg;
    }

    public String getUikitRevokenickYou() {
        return uikitRevokenickYou;
    }

    public String getUikitRevokenickOther() {
        return uikitRevokenickOther;
    }

    public String getUikitRevokenickManager() {
        return uikitRevokenickManager;
    }

    public String getUikitRevokenickOwner() {
        return uikitRevokenickOwner;
    }

    public String getUikitWithdrawUser() {
        return uikitWithdrawUser;
    }

    public String getUikitRelatedRecord() {
        return uikitRelatedRecord;
    }

    public String getUikitBackBottom() {
        return uikitBackBottom;
    }

    public String getUikitChatPageTakePhoto() {
        return uikitChatPageTakePhoto;
    }

    public String getUikitChatPageFromGalary() {
        return uikitChatPageFromGalary;
    }

    public String getJoinTeam() {
        return joinTeam;
    }

    public String getExitTeam() {
        return exitTeam;
    }

    public String getManagerExitTeam() {
        return managerExitTeam;
    }

    public String getInviteUserToTeam() {
        return inviteUserToTeam;
    }

    public boolean isInternalApk() {
        return isInternalApk;
    }

    /**
     * Returns the literal default unless setJoinSession replaced it on the builder passed to init.
     */
    public String getJoinSession() {
        return joinSession;
    }

    public String getExitSession() {
        return exitSession;
    }
}
