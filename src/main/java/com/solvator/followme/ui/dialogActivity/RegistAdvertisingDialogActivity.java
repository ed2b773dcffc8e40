/*
 * Registration promotion popup reached through the router path /app/registerDialog. start puts the
 * two URLs into the route, and the autowired fields receive them. onCreate wires three buttons:
 * close, register, and receive, which opens jumpUrl in a web view. Each button click is logged
 * through StatisticsWrap. finish plays an exit animation and raises a flag on
 * MainFragmentActivity.
 */
package com.solvator.followme.ui.dialogActivity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap;
import com.solvator.basiclib.webview.WebviewUrlHelper;
import com.solvator.followme.R;
import com.solvator.followme.databinding.ActivityRegisteAdvertisingDialogBinding;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;

/**
 * 注册广告弹窗
 */
@Route(name = "注册弹窗", path = "/app/registerDialog")
public class RegistAdvertisingDialogActivity extends BaseActivity {

    private ActivityRegisteAdvertisingDialogBinding binding;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }


    /**
     * 启动注册广告弹窗
     *
     * @param imageUrl
     * @param jumUrl
     */
    public static void start(String imageUrl, String jumUrl) {
        // The path must equal the @Route path above, and the extra keys must equal the field names
        // that the autowired injector reads.
        ARouter.getInstance()
                .build("/app/registerDialog")
                .withString("imageUrl", imageUrl)
                .withString("jumpUrl", jumUrl)
                .navigation();
    }

    @Autowired
    public String imageUrl;
    @Autowired
    public String jumpUrl;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.not, R.anim.transparent_exit);
        // Sets the shared flag on MainFragmentActivity.Companion each time finish runs, including
        // from the register and receive buttons.
        MainFragmentActivity.Companion.setDialogFinished(true);
    }

    @Override
    protected Object getContentViewOrResId() {
        // Keeps the popup open when the user taps outside it.
        setFinishOnTouchOutside(false);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registe_advertising_dialog);
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //点击关闭的事件
        binding.ivClose.setOnClickListener((v) -> {
            // Closing goes through the back handling rather than calling finish directly, and the
            // click is logged after that.
            onBackPressed();
            StatisticsWrap.trackViewClick(v, "弹框-放弃");
        });
        //点击注册的事件
        binding.tvRegister.setOnClickListener((v) -> {

            ActivityRouterHelper.openRegisterFlow(RegistAdvertisingDialogActivity.this);
            StatisticsWrap.trackViewClick(v, "弹框-注册");
            // One tap on register logs two separate events.
            StatisticsWrap.trackViewClick(v, "去登录-登录");
            finish();
        });
        //点击立即领取的事件
        binding.tvReceive.setOnClickListener((v) -> {
            StatisticsWrap.trackViewClick(v, "立即领取-登录");
            WebviewUrlHelper.openUrlSimple(RegistAdvertisingDialogActivity.this, jumpUrl);
            finish();
        });

        // 图片宽度铺满屏幕，高宽比 746:750
        int width = ScreenUtils.getScreenWidth();
        ViewGroup.LayoutParams layoutParams = binding.ivAdvertising.getLayoutParams();
        layoutParams.width = width;
        // Example: a screen 1080 pixels wide gives a height of 1080 × 746 / 750 = 1074.24, which
        // the cast truncates to 1074.
        layoutParams.height = (int) (width * 746f / 750f);
        binding.ivAdvertising.setLayoutParams(layoutParams);
    }


}
