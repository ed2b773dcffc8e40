/*
 * Screen that shows a MAM product's historical positions. It is opened through the ARouter route
 * or through start, and both supply productId, productStatus and followerCount as intent extras.
 * onCreate sets up the title bar and places the trade service's order fragment, built from those
 * values, into R.id.container.
 */
package com.solvator.componentfollowtraders.ui.mam;

import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.componentfollowtraders.R;
import com.solvator.componentfollowtraders.databinding.FollowtradersActivityMamHistoryOrderLayoutBinding;
import com.solvator.componentservice.tradeServices.TradeServicesDelegate;

/**
 * 描述：历史仓位页面
 */
@Route(path = "/followtraders/mamHistory")
public class MamHistoryOrderActivity extends BaseActivity {

    /**
     * The generated injector class in this package writes autowired fields directly, so they can't
     * be private.
     */
    @Autowired
    protected long productId;

    @Autowired
    protected String productStatus;

    @Autowired
    protected int followerCount;


    private FollowtradersActivityMamHistoryOrderLayoutBinding binding;

    /**
     * The extra keys here must stay identical to the field names that the autowiring reads.
     */
    public static void start(Context context, long productId, String productStatus, int followerCount) {
        Intent intent = new Intent();
        intent.setClass(context, MamHistoryOrderActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("productStatus", productStatus);
        intent.putExtra("followerCount", followerCount);
        context.startActivity(intent);
    }

    @Override
    protected Object getContentViewOrResId() {
        // Assigns binding, which onCreate reads right after super.onCreate returns.
        binding = DataBindingUtil.setContentView(this, R.layout.followtraders_activity_mam_history_order_layout);
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setMainTitle(R.string.followtraders_mam_history_order_title);
        binding.titleBar.setBackImageClickListener(view -> onBackPressed());
        Intent intent = getIntent();
        // The fragment is created only when the activity has an intent. This screen always passes
        // false as the fourth argument to the trade service.
        if (intent != null) {

            // 1.获取fragment的管理者
            androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            // 3.替换fragment
            Fragment fragment = TradeServicesDelegate.getInstance().getMamOrderFragment(productId, productStatus,followerCount,false);

            fragmentTransaction.replace(R.id.container, fragment);

            // 4.提交事务
            fragmentTransaction.commit();
        }

    }

    @Override
    protected boolean useEventBus() {
        return false;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null: this screen runs without a presenter.
        return null;
    }
}
