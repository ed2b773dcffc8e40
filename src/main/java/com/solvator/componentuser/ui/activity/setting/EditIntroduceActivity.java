/*
 * Edits one block of free text in one of three modes chosen by an int extra: the user's
 * introduction, a trading strategy for an account, or an account auto-reply. onCreate reads the
 * launch extras first, because initViews needs the mode, the starting text and the strategy text
 * to set the title, hint, prefill and length limit. A tap on the header's operate button runs
 * submitClickListener, which checks the current mode's length rules and sends the matching
 * request. Results go to showSuccessPrompt or showFailPrompt, which share promptWindow2; a
 * successful introduction or strategy save ends in returnResult once the popup dismisses.
 */
package com.solvator.componentuser.ui.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.manager.User;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.api.SocialApi;
import com.solvator.basiclib.net.api.impl.UserNetService;
import com.solvator.basiclib.net.model.basemodel.BaseResponse;
import com.solvator.basiclib.net.model.newmodel.request.UpdateUserInfo;
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel;
import com.solvator.basiclib.subscriber.BaseSubscriber;
import com.solvator.basiclib.utils.RxUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.utils.ToastUtils;
import com.solvator.basiclib.widget.editText.KeyboardControlEditText;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class EditIntroduceActivity extends BaseActivity {
    public static final int MODE_CREATE = 0;//编辑简介
    public static final int MODE_EDIT_STRATEGY = 1;//编辑策略
    public static final int MODE_AUTO_REPLY = 2;//自动回复

    private static final String KEY_USER_ID = "userId";
    private static final String KEY_ACCOUNT_INDEX = "mAccountIndex";
    private static final String KEY_STRATEGY_STR = "stragyStr";
    private static final String KEY_CONTENT = "content";
    public static final String TAG = EditIntroduceActivity.class.getSimpleName();

    private HeaderView headerView;
    private KeyboardControlEditText contentEditText;
    private TextView countText;

    /**
     * Text read from the editor at the moment of submit; returnResult sends this value back, not
     * the live editor text.
     */
    private String inputContent;

    private int mode;

    /**
     * One popup serves the sending, success and failure prompts; it is created at the end of
     * onCreate.
     */
    private PromptPopupWindow promptWindow2;
    private String userTradeId;
    /**
     * When true, finish() opens the main tab before closing, whichever path led to finish.
     */
    private boolean finishToRouter;
    private String strategyDescription;
    private String initialContent = "";
    private int targetUserId;
    private int accountIndex;
    /**
     * Set only in create mode when the user already has a non-blank introduction; it makes
     * showSuccessPrompt pick the change wording rather than the set wording.
     */
    private boolean hasExistingContent = false;
    /**
     * The text watcher enforces this limit, and strategy mode also checks it on submit; initViews
     * lowers it to 100 when an existing introduction is edited.
     */
    private int maxLength = 150;

    private View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Stored in the field so that returnResult can later send exactly the text that was
            // submitted.
            inputContent = contentEditText.getText().toString();

            if (mode == MODE_CREATE) {
                // Only a lower bound is checked here: 19 characters shows the hint toast and 20 or
                // more is sent. The upper limit is left to the text watcher's truncation.
                if (inputContent.isEmpty() || inputContent.length() < 20) {
                    ToastUtils.show(ResUtils.getString2(R.string.personal_introduce_hint));
                } else {
                    promptWindow2.setPromptText(getString(R.string.send_request), true);
                    promptWindow2.showAtLocation(headerView, Gravity.CENTER, 0, 0);
                    UpdateUserInfo updateUserInfo = new UpdateUserInfo();
                    updateUserInfo.setIntro(inputContent);
                    // A response counts as success only when its data is present and its flag is
                    // true. A null response, or an error from the stream, shows the plain fail
                    // prompt.
                    HttpManager.getInstance().getSocialApi().updateCurrentUserInfo(updateUserInfo)
                            .compose(RxUtils.applySchedulers())
                            .compose(bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribe(response -> {
                                if (response != null) {
                                    if (response.getData() != null && response.getData().getFlag()) {
                                        showSuccessPrompt();
                                    } else {
                                        showFailPrompt(response.getMessage());
                                    }
                                } else {
                                    showFailPrompt(null);
                                }
                            }, throwable -> showFailPrompt(null));
                }

            } else if (mode == MODE_EDIT_STRATEGY) {
                // Both bounds are checked here: with maxLength 150, lengths 20 to 150 pass. The
                // toast repeats the editor's hint text.
                if (inputContent.length() < 20 || inputContent.length() > maxLength) {
                    ToastUtils.show(contentEditText.getHint().toString());
                } else {
                    promptWindow2.setPromptText(getString(R.string.send_request), true);
                    promptWindow2.showAtLocation(headerView, Gravity.CENTER, 0, 0);

                    SocialApi socialApi = HttpManager.getInstance().getSocialApi();

                    // After the strategy is saved, the account list is fetched again, and map
                    // passes the original strategy response on. The subscriber therefore sees the
                    // update result only after the refresh has finished, and an error from either
                    // call takes the failure path.
                    socialApi
                            .updateStrategy(accountIndex, inputContent)
                            .flatMap((BaseResponse response)->
                                new UserNetService(socialApi)
                                        .getAccount(null)
                                        .map(accountListModels -> response)

                            )
                            .compose(RxUtils.applySchedulers())
                            .compose(bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribe(new BaseSubscriber<BaseResponse>() {
                                @Override
                                public void onFailure(Throwable e) {
                                    showFailPrompt(e.getMessage());
                                }

                                @Override
                                public void onSuccess(BaseResponse response) {
                                    if (response != null) {
                                        if (response.isSuccess()) {
                                            showSuccessPrompt();
                                        } else {
                                            // A failure response with an empty message shows the
                                            // plain fail prompt.
                                            if (!TextUtils.isEmpty(response.getMessage()))
                                                showFailPrompt(response.getMessage());
                                            else
                                                showFailPrompt(null);
                                        }
                                    } else {
                                        showFailPrompt(null);
                                    }
                                }
                            });
                }
            } else if (mode == MODE_AUTO_REPLY) {
                if (TextUtils.isEmpty(inputContent)) {
                    ToastUtils.show(R.string.user_reply_content_cannot_null);
                } else {
                    // The account key joins the current user id and account index with an
                    // underscore, so user 12 with index 3 sends "12_3".
                    HttpManager.getInstance().getSocialApi()
                            .setMt4AccountAutoReply(UserManager.getUserId() + "_"
                                    + UserManager.getAccountIndex(), inputContent)
                            .compose(bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribe(new BaseSubscriber<BaseResponse>() {

                                @Override
                                public void onFailure(Throwable e) {
                                    showFailPrompt(e.getMessage());
                                }

                                @Override
                                public void onSuccess(BaseResponse response) {
                                    if (response != null) {
                                        if (response.isSuccess()) {
                                            // Unlike the other modes, this success closes at once
                                            // with a toast instead of the success prompt, and it
                                            // does not go through returnResult.
                                            ToastUtils.show(getString(R.string.user_set_info_success));
                                            finish();
                                        } else {
                                            if (!TextUtils.isEmpty(response.getMessage()))
                                                showFailPrompt(response.getMessage());
                                        }
                                    } else {
                                        showFailPrompt(null);
                                    }
                                }
                            });
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * Clearing the dismiss listener first keeps any later dismissal of the popup from calling this
     * method again. The result carries the submitted text under the content key.
     */
    private void returnResult() {
        if (promptWindow2 != null) promptWindow2.setOnDismissListener(null);
        Intent i = new Intent();
        i.putExtra(KEY_CONTENT, inputContent);
        setResult(Activity.RESULT_OK, i);
        finish();
    }

    private void initViews() {
        headerView = findViewById(R.id.head_view);

        contentEditText = findViewById(R.id.activity_send_micro_blog_edit);
        countText =findViewById(R.id.text_count);

        // Create mode sets no title or hint here. Only auto-reply prefills from the content extra,
        // with the cursor placed at its end.
        if (mode == MODE_EDIT_STRATEGY) {
            headerView.setMainTitle(R.string.set_trader_stratege);
            contentEditText.setHint(R.string.personal_strategy_hint);

        } else if (mode == MODE_AUTO_REPLY) {
            headerView.setMainTitle(getString(R.string.user_set_reply_content));
            contentEditText.setHint(R.string.user_input_aotu_reply_content);
            contentEditText.setText(initialContent);
            contentEditText.requestFocus();
            contentEditText.setSelection(initialContent.length());
        }

        User user = UserManager.getUserCopy();

        // Prefill happens before the text watcher is attached below, so fillContent sets the
        // counter itself. maxLength is set before fillContent so the counter shows the right
        // limit: an existing 40-character intro shows "40/100".
        if (mode == MODE_CREATE) {
            //intro
            if (user != null
                    && !StringUtils.isBlank(user.getIntroduction())) {
                hasExistingContent = true;
                maxLength = 100;
                fillContent(user.getIntroduction());
            }
        } else {
            // Both strategy and auto-reply modes reach this branch; strategyDescription comes from
            // the extras or, when one was passed, from the account model.
            if (!TextUtils.isEmpty(strategyDescription)) {
                maxLength = 150;
                fillContent(strategyDescription);
            }
        }

        headerView.bindActivity(this);
        headerView.setOperateClickListener(submitClickListener);

        contentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text longer than the limit is cut to maxLength and the cursor moves to its end.
                // That setText fires this watcher again with a length equal to the limit, and that
                // second pass updates the counter: pasting 160 characters under a limit of 150
                // ends as "150/150".
                if (maxLength < s.length()) {
                    contentEditText.setText(s.subSequence(0, maxLength));
                    contentEditText.setSelection(maxLength);
                } else {
                    String numberStr = s.length() + "/" + maxLength;
                    countText.setText(numberStr);
                }
            }
        });
    }

    private void showSuccessPrompt() {
        // In strategy mode the set-or-change text follows hasExistingContent; every other mode
        // shows the introduction text, in its change form when an intro already existed.
        int strategyResId = hasExistingContent ? R.string.change_trader_stratege_success : R.string.set_trader_stratege_success;
        int promptResId = R.string.set_introduce_sucess; //whether set introduce info
        if (mode == MODE_EDIT_STRATEGY) {
            promptResId = strategyResId;
        } else {
            if (hasExistingContent) {
                promptResId = R.string.change_introduce_sucess;
            }
        }
        promptWindow2.setPromptText(getString(promptResId), false);

        // Once the popup closes, its dismiss listener runs returnResult, so the activity finishes
        // only after the prompt has gone.
        promptWindow2.closeLater(2);
        if (promptWindow2 != null) {
            promptWindow2.setOnDismissListener(() -> returnResult());
        }
    }

    /**
     * Sets the text. For non-blank content it also writes the counter as length/limit and puts the
     * cursor after the last character.
     */
    private void fillContent(String content) {
        contentEditText.setText(content);
        if (!StringUtils.isBlank(content)) {
            countText.setText(TextUtils.concat(String.valueOf(content.length()), "/", String.valueOf(maxLength)));
            if (contentEditText.getText() != null && contentEditText.getText().length() > 0) {
                contentEditText.setSelection(contentEditText.getText().length());
            }
        }
    }

    /**
     * Picks the fail text by mode, defaulting to the introduction text, and appends the server
     * message in brackets when there is one: message "timeout" gives "<fail text> [timeout]". This
     * method sets no dismiss listener, so closing the popup here returns no result.
     */
    private void showFailPrompt(String errorMsg) {
        int resId = R.string.set_trader_stratege_fail;
        int promptResId = R.string.set_introduce_fail;
        if (mode == MODE_EDIT_STRATEGY) {
            promptResId = resId;
        }
        if (mode == MODE_AUTO_REPLY) {
            promptResId = R.string.user_set_info_fail;
        }
        String fail = getString(promptResId);
        if (!TextUtils.isEmpty(errorMsg)) {
            fail = getString(promptResId) + " [" + errorMsg + "]";
        }
        promptWindow2.setPromptText(fail, false);

        promptWindow2.closeLater(2);
    }

    @Override
    protected Object getContentViewOrResId() {
        return R.layout.activity_edit_introduce;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Launches without a result; the mode, the account model and the finish-to-main flag go under
     * the extra keys that onCreate reads.
     */
    public static void start(Context context, int mode, AccountListModel model, boolean finishActivityToMain) {
        Intent i = new Intent();
        i.setClass(context, EditIntroduceActivity.class);
        i.putExtra("CONTENT_PARAMETER", mode);
        i.putExtra("CONTENT_PARAMETER_2", (Parcelable) model);
        i.putExtra("CONTENT_PARAMETER_4", finishActivityToMain);
        context.startActivity(i);
    }

    /**
     * Launches for a result, passing the starting text under the content key; initViews uses it as
     * the auto-reply prefill, and returnResult reuses that key for the answer.
     */
    public static void startForResult(Activity context, int mode, String autoReplyContent, int requestCode) {
        Intent i = new Intent();
        i.setClass(context, EditIntroduceActivity.class);
        i.putExtra("CONTENT_PARAMETER", mode);
        i.putExtra(KEY_CONTENT, autoReplyContent);

        context.startActivityForResult(i, requestCode);
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void finish() {
        // Any path that closes this screen, including returnResult, opens the main tab first when
        // the flag was passed in.
        if (finishToRouter) {
            ActivityRouterHelper.openMainTab(this, 0);
        }
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mode defaults to create when the extra is missing.
        mode = getIntent().getIntExtra("CONTENT_PARAMETER", MODE_CREATE);
        AccountListModel model = getIntent().getParcelableExtra("CONTENT_PARAMETER_2");
        userTradeId = getIntent().getStringExtra("CONTENT_PARAMETER_3");
        finishToRouter = getIntent().getBooleanExtra("CONTENT_PARAMETER_4", false);
        strategyDescription = getIntent().getStringExtra(KEY_STRATEGY_STR);
        initialContent = getIntent().getStringExtra(KEY_CONTENT);
        // The user id and account index fall back to the current user's, or to 0 when there is
        // none; an account model in the extras overrides both of them and the strategy text.
        targetUserId = getIntent().getIntExtra(KEY_USER_ID,
                UserManager.getUserCopy() != null ? UserManager.getUserCopy().getId() : 0);
        accountIndex = getIntent().getIntExtra(KEY_ACCOUNT_INDEX,
                (UserManager.getUserCopy() != null && UserManager.getUserCopy().getAccountListModel() != null) ? UserManager.getAccountIndex() : 0);

        if (model != null) {
            targetUserId = model.getUserID();
            accountIndex = model.getAccountIndex();
            strategyDescription = model.getStrategyDescription();
        }
        // initViews must follow the extra reads above, since it branches on mode and prefills from
        // initialContent and strategyDescription.
        initViews();
        promptWindow2 = new PromptPopupWindow(this);
        promptWindow2.setPromptText(getString(R.string.send_request), true);
    }
}
