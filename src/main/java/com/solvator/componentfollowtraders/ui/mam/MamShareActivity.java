/*
 * Shows a summary card of MAM profit figures with a line chart, then captures the card as an image
 * and sends it to a social platform, the in-app chat, the system chooser or an in-app blog post.
 * initData starts one presenter load, chosen by productId, isPush and whether the user is a
 * trader. The presenter answers through the View callbacks, which fill the card's text views and
 * the chart. Sharing goes through shareByName. It draws shareContentLayout into a bitmap, saves it
 * to a file and passes the path to shareToPlatform or shareToMicroBlog. promptPopup is the wait
 * prompt that all share paths share.
 */
package com.solvator.componentfollowtraders.ui.mam;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.config.Config;
import com.solvator.basiclib.data.viewmodel.ChatContactDataModel;
import com.solvator.basiclib.data.viewmodel.PhotoModel;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.manager.User;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.api.impl.MicroBlogBusinessImpl;
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel;
import com.solvator.basiclib.net.model.newmodel.response.CommentSocial2Response;
import com.solvator.basiclib.net.model.newmodel.response.GetProperty;
import com.solvator.basiclib.net.model.newmodel.response.MamProductInfo;
import com.solvator.basiclib.net.model.newmodel.response.TraderSummary;
import com.solvator.basiclib.sdkwrap.ShareWrap;
import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.basiclib.utils.FileUtil;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.RxUtils;
import com.solvator.basiclib.utils.ToastUtils;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.solvator.basiclib.widget.share.CommonShareWidget;
import com.solvator.basiclib.widget.share.UserShareWidget;
import com.solvator.componentfollowtraders.R;
import com.solvator.componentfollowtraders.databinding.FollowtradersMamShareActivityBinding;
import com.solvator.componentfollowtraders.di.component.ActivityComponent;
import com.solvator.componentfollowtraders.di.other.MActivity;
import com.solvator.componentfollowtraders.presenter.MamSharePresenter;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.LineDataSet;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@Route(path = "/followtraders/share", name = "MAM \u5206\u4eab\u9875\u9762")
public class MamShareActivity extends MActivity<MamSharePresenter, FollowtradersMamShareActivityBinding> implements MamSharePresenter.View {

    /**
     * Product to show. Zero or negative means no single product, and initData then loads the
     * account-wide figures instead. It is filled from the "productId" intent extra, the key that
     * start writes.
     */
    @Autowired
    protected long productId;

    /**
     * When true and productId is positive, initData loads the equity chart. getMamProductSuccess
     * tests this flag before productId.
     */
    @Autowired
    protected boolean isPush;

    /**
     * Wait prompt used by every share path. It is created in initShareView, so shareByName must
     * not run before initData.
     */
    private PromptPopupWindow promptPopup;

    /**
     * Alias of mBinding, copied at the start of initData. Every view access here goes through it,
     * so it is null until initData runs.
     */
    private FollowtradersMamShareActivityBinding binding;

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.followtraders_mam_share_activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share wrapper's hold on this activity after the base teardown.
        ShareWrap.release(this);
    }

    /**
     * Sets up the static parts of the card and shows loading, then starts exactly one presenter
     * load. For example, productId 0 for a trader loads the trader summary for the current user id
     * and account index.
     */
    @Override
    public void initData() {
        binding = mBinding;
        initShareView();
        showLoading();
        if (productId <= 0) {
            if (UserManager.isTrader()) {
                presenter.loadSummaryOfTrader(UserManager.getUserCopy().getId(),UserManager.getAccountIndex());
            } else {
                presenter.loadProperty();
            }
        } else if (isPush){
            // isPush is checked before the trader role, so a pushed product loads the same data
            // for traders and followers.
            presenter.loadProductDetailAndEquityChart(productId);
        } else {
            if (UserManager.isTrader()) {
                presenter.loadProductDetailAndDailyChart(productId);
            } else {
                presenter.loadProductDetailAndProfitChart(productId);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void initShareView() {
        // Fills the header from a copy of the current user; with no user, the name, account and
        // avatar stay as laid out. The account line is the broker name, "#", then the account
        // index, e.g. broker Demo with index 3 gives "Demo#3".
        User user = UserManager.getUserCopy();
        if (user != null) {
            binding.tvUserName.setText(user.getNickName());
            AccountListModel mainAccount = user.getAccountListModel();
            binding.tvAccount.setText(mainAccount.getBrokerName() + "#" + UserManager.getAccountIndex());
            binding.ivAvatar.setAvatar(user.getId());
        }
        // Wires the close button, the QR image, the wait prompt text and both share entry points.
        // The blog button passes a null share name, which shareByName treats as a blog post.
        binding.ivClose.setOnClickListener(v -> finish());
        binding.qrCodeView.setQRImageURL(UrlManager.getQrCodeUrl());
        promptPopup = new PromptPopupWindow(this);
        promptPopup.setPromptText(R.string.please_wait, true);
        binding.userShareWidget.setOnItemClickListener(userShareItemClickListener);
        binding.btnShareBlog.setOnClickListener(v -> shareByName(null, v));
    }

    private void dismissPopup() {
        if (promptPopup != null && promptPopup.isShowing()) {
            promptPopup.dismiss();
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.not, R.anim.transparent_exit);
    }

    /**
     * Captures shareContentLayout as an image, saves it, then dispatches the path. A null
     * shareName posts to the in-app blog; any other name goes to shareToPlatform. Any error during
     * capture shows share_failed and closes the prompt.
     */
    private void shareByName(CommonShareWidget.ShareName shareName, View clickView) {

        if (promptPopup.isShowing()) {
            promptPopup.dismiss();
        }

        promptPopup.setPromptText(R.string.please_wait, true);
        // Resets the view's drawing cache so getDrawingCache below is rebuilt from the current
        // layout rather than from an earlier capture.
        binding.shareContentLayout.destroyDrawingCache();
        binding.shareContentLayout.setDrawingCacheEnabled(true);
        Bitmap bitmap = binding.shareContentLayout.getDrawingCache();

        WeakReference<Bitmap> mBitmap = new WeakReference<>(bitmap);

        // observeOn comes before map, so the capture and the file write inside map run on the main
        // thread, where the views can be read and drawn.
        Observable.just("")
                .subscribeOn(RxUtils.getSchedulerIO())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        // Bitmap height is the sum of the child heights, e.g. children of 300, 500
                        // and 200 px give 1000 px; the width is the layout's own width. With no
                        // children the height is zero, createBitmap throws, and the error consumer
                        // reports share_failed.
                        int h = 0;
                        for (int i = 0; i < binding.shareContentLayout.getChildCount(); i++) {
                            h += binding.shareContentLayout.getChildAt(i).getHeight();
                            // RGB_565 has no alpha channel, so each child gets a white background
                            // before drawing. The new background stays on the live views after
                            // sharing.
                            binding.shareContentLayout.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
                        }
                        Bitmap temp = Bitmap.createBitmap(binding.shareContentLayout.getWidth(), h, Bitmap.Config.RGB_565);
                        Canvas canvas = new Canvas(temp);
                        binding.shareContentLayout.draw(canvas);
                        // Timestamped name under Config.savePicPath, so repeated shares write
                        // separate files.
                        String imagePath = Config.savePicPath + "cut" + System.currentTimeMillis();
                        FileUtil.saveImageToSDCard(temp, 100, imagePath);
                        return imagePath;
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String imagePath) throws Exception {
                        if (shareName == null) {
                            shareToMicroBlog(imagePath);
                        } else {
                            shareToPlatform(shareName, imagePath, clickView);
                        }

                        // Closes the wait prompt once the share has been handed off, whichever
                        // branch ran.
                        if (promptPopup.isShowing()) {
                            promptPopup.dismiss();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.show(R.string.share_failed);
                        if (promptPopup.isShowing()) {
                            promptPopup.dismiss();
                        }
                    }
                });
    }

    /**
     * Maps a tapped position back to the widget's model list and shares under that model's
     * shareName. position must be a valid index into that list.
     */
    private UserShareWidget.OnItemClickListener userShareItemClickListener = new UserShareWidget.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            UserShareWidget.UserShareWidgetModel userShareWidgetModel = binding.userShareWidget.getUserShareWidgetModelList().get(position);
            shareByName(userShareWidgetModel.shareName, view);
        }
    };

    /**
     * Each case turns the saved image path into one share action, and every ShareWrap call reports
     * back through shareResultListener. Cases checked with isAppInstalled show a not-installed
     * toast instead of sharing. SINA, FACEBOOK and LINE share without the check, though SINA logs
     * whether its app is present. A shareName with no case does nothing.
     */
    private void shareToPlatform(CommonShareWidget.ShareName shareName, String imagePath, View clickView) {
        switch (shareName) {
            case OTHERS:
                // OTHERS sends the file path itself as plain text through the system chooser.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, imagePath);
                startActivity(Intent.createChooser(shareIntent, ""));
                break;
            case IM:
                // IM opens the chat contact screen, carrying the image path in a
                // ChatContactDataModel whose first argument is -1.
                ActivityRouterHelper.toChatContact(new ChatContactDataModel(-1, null, imagePath, null));
                break;
            case WECHAT:
                if (isAppInstalled(SHARE_MEDIA.WEIXIN)) {
                    promptPopup.showAtLocation(clickView);
                    ShareWrap.with(this, 2)
                            .setText("").setImagePath(imagePath).setShareResultListener(shareResultListener).share();
                } else {
                    ToastUtils.show(R.string.not_install_weixin);
                }
                break;
            case WECHAT_ZONE:
                if (isAppInstalled(SHARE_MEDIA.WEIXIN)) {
                    promptPopup.showAtLocation(clickView);
                    ShareWrap.with(this, 21)
                            .setText("").setImagePath(imagePath).setShareResultListener(shareResultListener).share();
                } else {
                    ToastUtils.show(R.string.not_install_weixin);
                }
                break;
            case QQ:
                if (isAppInstalled(SHARE_MEDIA.QQ)) {
                    promptPopup.showAtLocation(clickView);
                    ShareWrap.with(this, 1)
                            .setText("").setImagePath(imagePath).setShareResultListener(shareResultListener).share();
                } else {
                    ToastUtils.show(R.string.not_install_qzone);
                }
                break;
            case QQZONE:
                if (isAppInstalled(SHARE_MEDIA.QQ)) {
                    promptPopup.showAtLocation(clickView);
                    ShareWrap.with(this, 11)
                            .setText("").setImagePath(imagePath).setShareResultListener(shareResultListener).share();
                } else {
                    ToastUtils.show(R.string.not_install_qzone);
                }
                break;
            case SINA:
                promptPopup.showAtLocation(clickView);
                LogUtils.i("is install sina " + isAppInstalled(SHARE_MEDIA.SINA));
                ShareWrap.with(this, 0)
                        .setText("").setImagePath(imagePath).setShareResultListener(shareResultListener).share();
                break;
            case FACEBOOK:
                promptPopup.showAtLocation(clickView);
                ShareWrap.with(this, 13)
                        .setText("").setImagePath(imagePath).setShareResultListener(shareResultListener).share();
                break;
            case LINE:
                promptPopup.showAtLocation(clickView);
                ShareWrap.with(this, 18)
                        .setText("").setImagePath(imagePath).setShareResultListener(shareResultListener).share();
                break;
        }
    }

    /**
     * Asks the Umeng share API whether the app for the given SHARE_MEDIA is installed on this
     * device.
     */
    private boolean isAppInstalled(SHARE_MEDIA type) {
        return UMShareAPI.get(this).isInstall(this, type);
    }

    /**
     * Posts the saved image as a one-photo blog entry with empty text, with the photo's time tag
     * set to now. A response whose isResult is true closes the page; a false result or a failed
     * call shows share_failed.
     */
    private void shareToMicroBlog(String imagePath) {

        PhotoModel photoModel = new PhotoModel();
        photoModel.setOriginalPath(imagePath);
        photoModel.setTimeTag(System.currentTimeMillis());

        // Double-brace initialisation: an anonymous ArrayList subclass whose initializer adds the
        // single photo.
        ArrayList<PhotoModel> photoModelList = new ArrayList<PhotoModel>() {
            {
                add(photoModel);
            }
        };

        MicroBlogBusinessImpl microBlogBusiness = new MicroBlogBusinessImpl();

        microBlogBusiness.sendBlog(this, "", photoModelList, new ResponseCallback<CommentSocial2Response>() {
            @Override
            public void onSuccess(CommentSocial2Response response) {
                if (response.isResult()) {
                    finish();
                } else {
                    ToastUtils.show(R.string.share_failed);
                }
            }

            @Override
            public void onFail(Throwable e) {
                e.printStackTrace();
                ToastUtils.show(R.string.share_failed);
            }
        }, 1);
    }

    /**
     * Called by ShareWrap with a result code. A code of 2 closes the page, and every code
     * dismisses the wait prompt. The listener always returns true.
     */
    private ShareWrap.ShareResultListener shareResultListener = (type, result) -> {
        if (result == 2) {
            finish();
        }
        dismissPopup();
        return true;
    };

    /**
     * 启动分享页面
     * @param activity 当前activity
     * @param productId 产品ID
     * @param isPush 是否带推送
     */
    public static void start(Context activity, long productId,boolean isPush) {
        // The extra keys must match the ones the generated injector reads, "productId" and
        // "isPush", or the fields keep their defaults.
        Intent intent = new Intent();
        intent.putExtra("productId", productId);
        intent.putExtra("isPush", isPush);
        intent.setClass(activity, MamShareActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void injectComponent(@NotNull ActivityComponent activityComponent) {
        // Hands this activity to the component so the component can inject its dependencies.
        activityComponent.inject(this);
    }

    @Override
    public void initParams() {
        super.initParams();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the window spans the full width and is
        // only as tall as its content.
        getWindow().setLayout(-1, -2);
    }

    @Override
    public void disMissDialog() {
        // Presenter hook that ends the loading state started in initData.
        dismissLoading();
    }

    @Override
    public void getMamProductFailure(@NotNull String message) {

    }

    /**
     * Fills the card for one product in one of three branches, checked in order: isPush first,
     * then productId <= 0, which only hides the product name and the third column, then the normal
     * product view. In the isPush and normal branches, traders see trade figures and followers see
     * their own profit.
     */
    @Override
    public void getMamProductSuccess(@NotNull MamProductInfo mamProductInfo) {
        if (isPush) {
            binding.tvFirstValue.setText(mamProductInfo.getName());
            binding.tvProductName.setText(mamProductInfo.getName());
            if (UserManager.isTrader()) {
                binding.tvSecondTitle.setText(
                        getString(R.string.followtraders_mam_produce_roi));
                binding.tvSecondValue.setText(
                        DoubleUtil.format2Decimal(Double.valueOf(mamProductInfo.getROI() * 100.0)) + "%");
                binding.tvThirdTitle.setText(
                        getString(R.string.followtraders_mam_produce_follower_profit));
                binding.tvThirdValue.setText(
                        "$"+DoubleUtil.format2Decimal(Double.valueOf(mamProductInfo.getFollowerProfit())));
                binding.tvTotalProfit.setText(
                        "$"+DoubleUtil.format2Decimal(Double.valueOf(mamProductInfo.getTrader().getProfit()
                                +mamProductInfo.getMyProfit())));
                // The sign test runs on the two-decimal string parsed back to a number, not on the
                // raw sum. Zero and above use color_00b876; below zero uses color_333333.
                if (DoubleUtil.parseDouble(DoubleUtil.format2Decimal(mamProductInfo.getTrader().getProfit()
                        +mamProductInfo.getMyProfit()))>=0){
                    binding.tvTotalProfit.setTextColor(ContextCompat.getColor(this, R.color.color_00b876));
                }else {
                    binding.tvTotalProfit.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                }
            }else {
                binding.tvSecondTitle.setText(
                        getString(R.string.followtraders_mam_produce_roi));
                binding.tvSecondValue.setText(
                        DoubleUtil.format2Decimal(Double.valueOf(mamProductInfo.getROI() * 100.0)) + "%");
                // Only a follower entry whose user id and account index both match the current
                // user sets the total. With no match the total keeps its previous text; with
                // several matches the last one wins.
                for (MamProductInfo.FollowersBean followersBean : mamProductInfo.getFollowers()) {
                    if (UserManager.getUserCopy().getId() == followersBean.getUserID() &&
                            UserManager.getUserCopy().getAccountListModel().getAccountIndex() == followersBean.getAccountIndex()) {
                        binding.tvTotalProfit.setText(
                                "$"+DoubleUtil.format2Decimal(Double.valueOf(followersBean.getProfit())));
                        if (DoubleUtil.parseDouble(DoubleUtil.format2Decimal(followersBean.getProfit()))>=0){
                            binding.tvTotalProfit.setTextColor(ContextCompat.getColor(this, R.color.color_00b876));
                        }else {
                            binding.tvTotalProfit.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                        }
                    }
                }
                // Followers see no third column in the push view.
                binding.tvThirdValue.setVisibility(View.GONE);
                binding.tvThirdTitle.setVisibility(View.GONE);
            }

        } else if (productId <= 0) {
            binding.tvProductName.setVisibility(View.GONE);
            binding.tvThirdTitle.setVisibility(View.GONE);
            binding.tvThirdValue.setVisibility(View.GONE);
        } else {
            // Normal product view: traders see trade profit and revenue-sharing profit, while
            // followers see ROI, product profit and their own total.
            binding.tvFirstValue.setText(mamProductInfo.getName());
            binding.tvProductName.setText(mamProductInfo.getName());
            if (UserManager.isTrader()) {
                binding.tvSecondTitle.setText(
                        getString(R.string.followtraders_mam_produce_profit_of_trade));
                binding.tvSecondValue.setText(
                        "$"+DoubleUtil.format2Decimal(Double.valueOf(mamProductInfo.getProfit())));
                binding.tvThirdTitle.setText(
                        getString(R.string.followtraders_mam_produce_profit_of_revenuesharing));
                binding.tvThirdValue.setText(
                        "$"+DoubleUtil.format2Decimal(Double.valueOf(mamProductInfo.getMyProfit())));
                // The text and the colour below both use trader profit plus myProfit.
                binding.tvTotalProfit.setText(
                        "$"+DoubleUtil.format2Decimal(Double.valueOf(mamProductInfo.getTrader().getProfit()
                                +mamProductInfo.getMyProfit())));
                if (DoubleUtil.parseDouble(DoubleUtil.format2Decimal(mamProductInfo.getTrader().getProfit()
                        +mamProductInfo.getMyProfit()))>=0){
                    binding.tvTotalProfit.setTextColor(ContextCompat.getColor(this, R.color.color_00b876));
                }else {
                    binding.tvTotalProfit.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                }
            } else {
                binding.tvSecondTitle.setText(
                        getString(R.string.followtraders_mam_produce_roi));
                binding.tvSecondValue.setText(
                        DoubleUtil.format2Decimal(Double.valueOf(mamProductInfo.getROI() * 100.0)) + "%");
                binding.tvThirdTitle.setText(
                        getString(R.string.followtraders_mam_produce_profit_of_product));
                binding.tvThirdValue.setText(
                        "$"+DoubleUtil.format2Decimal(Double.valueOf(mamProductInfo.getProfit())));
                for (MamProductInfo.FollowersBean followersBean : mamProductInfo.getFollowers()) {
                    if (UserManager.getUserCopy().getId() == followersBean.getUserID() &&
                            UserManager.getUserCopy().getAccountListModel().getAccountIndex() == followersBean.getAccountIndex()) {
                        binding.tvTotalProfit.setText(
                                "$"+DoubleUtil.format2Decimal(Double.valueOf(followersBean.getProfit())));
                        if (DoubleUtil.parseDouble(DoubleUtil.format2Decimal(followersBean.getProfit()))>=0){
                            binding.tvTotalProfit.setTextColor(ContextCompat.getColor(this, R.color.color_00b876));
                        }else {
                            binding.tvTotalProfit.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                        }
                    }
                }
            }

        }
    }

    @Override
    public void getMamProductChartFailure(@NotNull String message) {

    }

    @Override
    public void getMamProductChartSuccess(@NotNull List<String> xValues, @NotNull List<Double> followEquity, @NotNull List<Double> traderEquity, @NotNull List<Double> lineEquity) {
        // Three series share xValues, and each list follows the label it is drawn under: follow
        // equity, expected profit, then stop line.
        binding.chart.setDataThreeLine(xValues,
                getString(R.string.followtraders_mam_equity),
                followEquity,
                getString(R.string.followtraders_mam_produce_expect_profit),
                traderEquity,
                getString(R.string.followtraders_mam_produce_stop_line),
                lineEquity, Legend.LegendHorizontalAlignment.CENTER, LineDataSet.Mode.LINEAR);
    }

    @Override
    public void getAccountProductProfitChartFailure(@NotNull String message) {

    }

    @Override
    public void getAccountProductProfitChartSuccess(@NotNull List<String> xValues, @NotNull List<Double> tradeProfit) {
        // One series of profit values over xValues under the profit_of_my label.
        // getProductProfitChartSuccess below draws the same way.
        binding.chart.setDataOneLine(xValues,
                getString(R.string.followtraders_mam_produce_profit_of_my),
                tradeProfit, Legend.LegendHorizontalAlignment.CENTER, LineDataSet.Mode.LINEAR);
    }

    @Override
    public void getProductProfitChartFailure(@NotNull String message) {

    }

    @Override
    public void getProductProfitChartSuccess(@NotNull List<String> xValues, @NotNull List<Double> tradeProfit) {
        binding.chart.setDataOneLine(xValues,
                getString(R.string.followtraders_mam_produce_profit_of_my),
                tradeProfit, Legend.LegendHorizontalAlignment.CENTER, LineDataSet.Mode.LINEAR);
    }

    @Override
    public void getProductDailyChartFailure(@NotNull String message) {

    }

    @Override
    public void getProductDailyChartSuccess(@NotNull List<String> xValues, @NotNull List<Double> tradeProfit, @NotNull List<Double> RevenueSharing) {
        // Two series over xValues; each list is drawn under the label passed just before it.
        binding.chart.setDataTwoLine(xValues,
                getString(R.string.followtraders_mam_produce_profit_of_revenuesharing),
                tradeProfit,
                getString(R.string.followtraders_mam_produce_profit_of_trade),
                RevenueSharing, Legend.LegendHorizontalAlignment.CENTER, LineDataSet.Mode.LINEAR);
    }

    @Override
    public void getAccountProductDailyChartFailure(@NotNull String message) {

    }

    @Override
    public void getAccountProductDailyChartSuccess(@NotNull List<String> xValues, @NotNull List<Double> tradeProfit, @NotNull List<Double> RevenueSharing) {
        binding.chart.setDataTwoLine(xValues,
                getString(R.string.followtraders_mam_produce_profit_of_revenuesharing),
                tradeProfit,
                getString(R.string.followtraders_mam_produce_profit_of_trade),
                RevenueSharing, Legend.LegendHorizontalAlignment.CENTER, LineDataSet.Mode.LINEAR);
    }

    /**
     * Fills the account-wide view: total MAM profit, the product count with a unit suffix and the
     * average ROI scaled to percent. The third column is hidden.
     */
    @Override
    public void getPropertySuccess(@NotNull GetProperty getProperty) {
        if (DoubleUtil.parseDouble(DoubleUtil.format2Decimal(getProperty.getMam().getProfit()))>=0){
            binding.tvTotalProfit.setTextColor(ContextCompat.getColor(this, R.color.color_00b876));
        }else {
            binding.tvTotalProfit.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        }
        binding.tvTotalProfit.setText(
                "$"+DoubleUtil.format2Decimal(Double.valueOf(getProperty.getMam().getProfit())));
        binding.tvFirstTitle.setText(getString(R.string.followtraders_mam_produce_numbers));
        binding.tvFirstValue.setText(getProperty.getMam().getProductCount() + getString(R.string.followtraders_mam_produce_unti));
        binding.tvSecondTitle.setText(
                getString(R.string.followtraders_mam_produce_average_roi));
        binding.tvSecondValue.setText(
                DoubleUtil.format2Decimal(Double.valueOf(getProperty.getMam().getAverageROI() * 100.0)) + "%");
        binding.tvThirdTitle.setVisibility(View.GONE);
        binding.tvThirdValue.setVisibility(View.GONE);
    }

    /**
     * Fills the trader-wide view. The total is trade profit plus revenue sharing, e.g. 120.50 +
     * 30.25 gives 150.75 before formatting with a "$" prefix. The two parts go in the first and
     * second columns, and the third column is hidden.
     */
    @Override
    public void getSummaryOfTraderSuccess(@NotNull TraderSummary traderSummary) {
        if (DoubleUtil.parseDouble(DoubleUtil.format2Decimal(traderSummary.getTradeProfit()
                +traderSummary.getRevenueSharing()))>=0){
            binding.tvTotalProfit.setTextColor(ContextCompat.getColor(this, R.color.color_00b876));
        }else {
            binding.tvTotalProfit.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        }
        binding.tvTotalProfit.setText(
                "$"+DoubleUtil.format2Decimal(Double.valueOf(traderSummary.getTradeProfit()
                        +traderSummary.getRevenueSharing())));
        binding.tvFirstTitle.setText(getString(R.string.followtraders_mam_produce_profit_of_trade));
        binding.tvFirstValue.setText("$"+DoubleUtil.format2Decimal(Double.valueOf(traderSummary.getTradeProfit())));
        binding.tvSecondTitle.setText(
                getString(R.string.followtraders_mam_produce_profit_of_revenuesharing));
        binding.tvSecondValue.setText(
                "$"+DoubleUtil.format2Decimal(Double.valueOf(traderSummary.getRevenueSharing())));
        binding.tvThirdTitle.setVisibility(View.GONE);
        binding.tvThirdValue.setVisibility(View.GONE);
    }
}
