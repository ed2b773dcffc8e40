/*
 * Entry screen reached through the /followtraders/servicefee route. It builds its layout in code:
 * a vertical LinearLayout with a header on top and a full-size FrameLayout below it.
 * ServiceFeeMainFragment is then placed into that frame.
 */
package com.solvator.componentfollowtraders.ui.serviceFee;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentfollowtraders.R;

@Route(path = "/followtraders/servicefee",name = "跟随服务费页面")
public class ServiceFeeMainActivity extends BaseActivity{


    /**
     * Returns a View instead of a layout id. The FrameLayout gets the id R.id.frameLayout so that
     * the fragment transaction in onCreate can find its container.
     */
    @Override
    protected Object getContentViewOrResId() {
        LinearLayout linearLayout = new LinearLayout(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        HeaderView headerView = new HeaderView(this);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(layoutParams1);
        headerView.setMainTitle(R.string.service_fee);
        headerView.bindActivity(this);

        FrameLayout relativeLayout = new FrameLayout(this);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(layoutParams2);
        relativeLayout.setId(R.id.frameLayout);

        linearLayout.addView(headerView);
        linearLayout.addView(relativeLayout);

        return linearLayout;
    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, and adding again would stack a duplicate.
        // commitAllowingStateLoss lets the commit proceed even after state has been saved.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frameLayout,new ServiceFeeMainFragment()).commitAllowingStateLoss();
        }
    }
}
