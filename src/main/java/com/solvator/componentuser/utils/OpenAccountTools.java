/*
 * Sends account-opening and deposit requests for brokers to the right screen. The open methods
 * build a URL through UrlManager and start OpenAccountWebActivity with it. openDeposit first asks
 * hasDepositUrl whether the broker's deposit URL is already held in the static
 * UpgradeInvestorConstants fields. If it is not, openDeposit fetches the remote config, fills
 * those fields, and only then calls launchDepositWeb. launchDepositWeb either opens a countdown
 * web page or, for some brokers, fetches deposit text and shows it through showDepositDialog. The
 * static fields act as a cache shared by all callers, so once a URL is filled, later calls skip
 * the fetch.
 */
package com.solvator.componentuser.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import com.solvator.basiclib.constants.UpgradeInvestorConstants;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.manager.RetryObservable;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl;
import com.solvator.basiclib.net.model.basemodel.ResponseList;
import com.solvator.basiclib.net.model.newmodel.response.DepositModel;
import com.solvator.basiclib.net.model.newmodel.response.GetSamConfigModel;
import com.solvator.basiclib.subscriber.BaseSubscriber;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.basiclib.utils.RxUtils;
import com.solvator.basiclib.widget.dialog.CustomPromptDialog;
import com.solvator.componentuser.R;
import com.solvator.componentuser.mvp.ui.activity.OpenAccountWebActivity;
import com.solvator.componentuser.ui.activity.CountDownToWebActivity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

public class OpenAccountTools {

    /**
     * Does nothing when no user copy is held; otherwise it opens the default account page.
     */
    public static void openAccountIfLoggedIn(Context context) {
        if (UserManager.getUserCopy() == null) {
            return;
        }

        OpenAccountWebActivity.Companion.openDefault(context);
    }

    public static void openTradeAccountWeb(Context context) {
        String url = UrlManager.getTraderUrl();
        OpenAccountWebActivity.Companion.openUrl(url, 0, 0, context);
    }

    public static void openDefaultAccountWeb(Context context) {
        String url = UrlManager.getTraderListUrl();
        OpenAccountWebActivity.Companion.openUrl(url, 0, 0, context);
    }


    public static void openAccountWebWithParams(Context context, int brandId, int brokerId) {
        // The brand and broker IDs become a trader detail URL, which opens the same way as the
        // other account pages.
        String url = UrlManager.getTraderDetailUrl(brandId, brokerId);
        OpenAccountWebActivity.Companion.openUrl(url, 0, 0, context);
    }

    /** Opens the broker's account page again, so that a failed binding can be redone. */
    public static void toRebindAccount(Context context, int brokerId, int appId) {
        // brokerId goes in the brandId position, and appId goes in the brokerId position, of
        // openAccountWebWithParams.
        openAccountWebWithParams(context, brokerId, appId);
    }

    public static void openDeposit(final Context context, final int brokerID) {
        // Any ID without a cached URL triggers a config fetch first. Broker 3 always reports no
        // URL, so it fetches every time. IDs outside 1 to 9 report a URL and launch straight away.
        if (!hasDepositUrl(brokerID)) {
            HttpManager.getInstance().getSocialApi().getSamConfig()
                    .compose(RxUtils.applySchedulers())
                    .subscribe((ResponseList<GetSamConfigModel> getSamConfigModelResponseList) -> {
                        List<GetSamConfigModel> data = getSamConfigModelResponseList.getData();
                        // A null data list launches nothing. Otherwise each entry overwrites its
                        // broker's cached URL, and the launch runs after the loop whether or not
                        // an entry for brokerID came back.
                        if (data != null) {
                            for (GetSamConfigModel model : data) {
                                switch (model.getBrokerID()) {
                                    // Brokers 1 and 2 share the PICO field, so whichever of them
                                    // comes later in the list wins.
                                    case 1:
                                    case 2:
                                        UpgradeInvestorConstants.PICO.value = model.getDepositUrl();
                                        break;
                                    case 4:
                                        UpgradeInvestorConstants.FUHUI.value = model.getDepositUrl();
                                        break;
                                    case 5:
                                        UpgradeInvestorConstants.KVB.value = model.getDepositUrl();
                                        break;
                                    case 6:
                                        UpgradeInvestorConstants.KVB_MINI.value = model.getDepositUrl();
                                        break;
                                    case 7:
                                        UpgradeInvestorConstants.FX_PRO.value = model.getDepositUrl();
                                        break;
                                    case 8:
                                        UpgradeInvestorConstants.KVB_PRIME_8.value = model.getDepositUrl();
                                        break;
                                    case 9:
                                        UpgradeInvestorConstants.KVB_PRIME_ECN.value = model.getDepositUrl();
                                        break;
                                    // IDs without a case, such as 3, are skipped, and nothing is
                                    // cached for them.
                                    default:
                                        break;
                                }
                            }
                            launchDepositWeb(context, brokerID);
                        }
                    }, Throwable::printStackTrace);
        } else {
            launchDepositWeb(context, brokerID);
        }

    }

    /**
     * Returns false only when the broker's field is null or empty per TextUtils.isEmpty. For
     * example, broker 6 with KVB_MINI unset gives false, while broker 12 matches no case and gives
     * true.
     */
    private static Boolean hasDepositUrl(int brokerID) {
        switch (brokerID) {
            case 1:
            case 2:
                if (TextUtils.isEmpty(UpgradeInvestorConstants.PICO.value)) {
                    return false;
                }
                break;
            // Broker 3 has no field, so it always counts as missing.
            case 3:
                return false;
            case 4:
                if (TextUtils.isEmpty(UpgradeInvestorConstants.FUHUI.value)) {
                    return false;
                }
                break;
            case 5:
                if (TextUtils.isEmpty(UpgradeInvestorConstants.KVB.value)) {
                    return false;
                }
                break;
            case 6:
                if (TextUtils.isEmpty(UpgradeInvestorConstants.KVB_MINI.value)) {
                    return false;
                }
                break;
            case 7:
                if (TextUtils.isEmpty(UpgradeInvestorConstants.FX_PRO.value)) {
                    return false;
                }
                break;
            case 8:
                if (TextUtils.isEmpty(UpgradeInvestorConstants.KVB_PRIME_8.value)) {
                    return false;
                }
                break;
            case 9:
                if (TextUtils.isEmpty(UpgradeInvestorConstants.KVB_PRIME_ECN.value)) {
                    return false;
                }
                break;

        }
        return true;
    }

    private static void launchDepositWeb(Context context, int brokerId) {
        // Logged-out users get nothing, even after a config fetch has run.
        if (UserManager.isLoggedIn()) {
            // These brokers show the deposit instructions in a dialog instead of a web page
            if (brokerId == 5 || brokerId == 6 || brokerId == 8 || brokerId == 9) {

                // For 5, 6, 8 and 9, the content request only runs when the context is a
                // LifecycleProvider; any other context ends the call silently.
                if (context instanceof LifecycleProvider) {
                    TradeBusinessImpl impl = new TradeBusinessImpl();
                    // Requests the deposit text for this broker, with retries through
                    // RetryObservable, before failing into onFailure, which only prints the error.
                    impl.getDepositContent(((LifecycleProvider) context), brokerId)
                            .retryWhen(new RetryObservable(3, 0)).subscribe(new BaseSubscriber<DepositModel>() {
                        @Override
                        public void onFailure(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onSuccess(DepositModel depositModel) {
                            if (depositModel != null) {
                                // The name and content go into the shared KVBDEPOSIT field first,
                                // because showDepositDialog reads them from there rather than from
                                // its arguments.
                                UpgradeInvestorConstants.KVBDEPOSIT.value = depositModel.getBrokerName();
                                UpgradeInvestorConstants.KVBDEPOSIT.content = depositModel.getContent();
                                showDepositDialog(brokerId, context);
                            }
                        }
                    });
                }
            } else if (brokerId == 4) {
                // Brokers 4, 2, 1 and 7 open CountDownToWebActivity with a string-resource title,
                // that broker's cached URL field and the value 5. Any other ID, such as 3, falls
                // through and opens nothing.
                CountDownToWebActivity.start(context, context.getString(R.string.user_fh_in_gold), UpgradeInvestorConstants.FUHUI.value, 5);
            } else if (brokerId == 2) {
                CountDownToWebActivity.start(context, context.getString(R.string.user_jf_in_gold), UpgradeInvestorConstants.RISEHILLS.value, 5);
            } else if (brokerId == 1) {
                CountDownToWebActivity.start(context, context.getString(R.string.user_jf_in_gold), UpgradeInvestorConstants.PICO.value, 5);
            } else if (brokerId == 7) {
                CountDownToWebActivity.start(context, context.getString(R.string.fxpro_name), UpgradeInvestorConstants.FX_PRO.value, 5);
            }
        }
    }

    /**
     * Takes the title and message from KVBDEPOSIT, so it must run after those fields are set.
     * Broker 5 gets a left-aligned message, and every other broker a centered one.
     */
    private static void showDepositDialog(int BrokerId, Context context) {
        String title = UpgradeInvestorConstants.KVBDEPOSIT.value;
        String desp = UpgradeInvestorConstants.KVBDEPOSIT.content;


        new CustomPromptDialog.Builder(context).setStyle(com.solvator.basiclib.R.style.OptionDialogStyle)
                .setTitleGravity(Gravity.CENTER)
                .setTitleColor(ResUtils.getColor(R.color.color_666666))
                .setTitleSize(18)
                .setPadding(DisplayUtils.dp2px(context, 50), 0, DisplayUtils.dp2px(context, 50), 0)
                .setMessageSize(13)
                .setMessageGravity(BrokerId == 5 ? Gravity.LEFT : Gravity.CENTER)
                .setTitleDividerLineVisiable(false)
                .setTitle(title)
                .setMessage(desp)
                .setPositiveButton(R.string.Iknow, (dialog, which) -> {
                    // The single button only closes the dialog; no further action follows.
                    dialog.dismiss();
                }).create().show();
    }
}
