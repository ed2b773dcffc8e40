/*
 * Shows the message history of one conversation. start packs the account and session type into an
 * Intent, and initView reads them back through initExtras. initView then builds a Container and a
 * MessageListPanelEx over the bound layout, and wires the header back button and the search row,
 * which opens IMSearchMessageActivity for the same conversation. Activity result, back and destroy
 * callbacks are forwarded to the panel. The ModuleProxy callbacks either do nothing, return false
 * from sendMessage without sending, or allow long clicks.
 */
package com.solvator.componentchat.ui.session.activity;

import android.content.Context;
import android.content.Intent;

import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentchat.R;
import com.solvator.componentchat.databinding.MessageHistoryActivityBinding;
import com.solvator.componentchat.di.component.ActivityComponent;
import com.solvator.componentchat.ui.session.activity.base.IMUI;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.jetbrains.annotations.NotNull;

public class IMMessageHistoryActivity extends IMUI <EPresenter, MessageHistoryActivityBinding>
        implements ModuleProxy {
    // 聊天对象
    private String account;

    /**
     * Read from the Intent as a Serializable and cast, so it is null when the activity is started
     * without that extra.
     */
    private SessionTypeEnum sessionType;

    // 消息展示部分
    private MessageListPanelEx messagePanel;

    /**
     * Both keys are shared by start and initExtras. Changing one side without the other leaves
     * account or sessionType null.
     */
    private static final String ACCOUNT_EXTRA_KEY = "EXTRA_DATA_ACCOUNT";
    private static final String SESSION_TYPE_EXTRA_KEY = "EXTRA_DATA_SESSION_TYPE";

    public static void start(Context context, String account,SessionTypeEnum sessionType) {
        Intent intent = new Intent();
        intent.putExtra(ACCOUNT_EXTRA_KEY, account);
        intent.putExtra(SESSION_TYPE_EXTRA_KEY,sessionType);
        intent.setClass(context, IMMessageHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void injectComponent(@NotNull ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    protected void initExtras() {
        account = getIntent().getStringExtra(ACCOUNT_EXTRA_KEY);
        sessionType = (SessionTypeEnum) getIntent().getSerializableExtra(SESSION_TYPE_EXTRA_KEY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // messagePanel is only created in initView, so this check covers a result arriving before
        // the panel exists.
        if (messagePanel != null) {
            messagePanel.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        messagePanel.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        messagePanel.onDestroy();
    }

    /**
     * Returns false and sends nothing; this screen only lists existing messages.
     */
    @Override public boolean sendMessage(IMMessage msg) {
        return false;
    }

    @Override public void onInputPanelExpand() {
    }

    @Override
    public void shouldCollapseInputPanel() {
    }

    @Override
    public boolean isLongClickEnabled() {
        return true;
    }

    @Override
    public void onItemFooterClick(IMMessage message) {
        // do nothing
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_history_activity;
    }

    @Override
    public void initView() {
        mBinding.headerView.setMainTitle(ResUtils.getString2(R.string.chat_weibo_item_chat_record));
        // Must run before the Container is built, because the container receives account and
        // sessionType from these fields.
        initExtras();
        Container container = new Container(this, account, sessionType, this);
        messagePanel = new MessageListPanelEx(container, mBinding.getRoot(), true, true);

        mBinding.headerView.setBackImageClickListener(view -> {
            onBackPressed();
        });
        // Search opens for the same account and session type that this history screen was started
        // with.
        mBinding.searchRelative.setOnClickListener(view -> {
            IMSearchMessageActivity.start(IMMessageHistoryActivity.this,account,sessionType);
        });
    }
}
