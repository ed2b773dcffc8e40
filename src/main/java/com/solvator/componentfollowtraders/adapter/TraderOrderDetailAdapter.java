/*
 * Binds each FollowTraderOrderItem into a row with an always-shown container and a hidden detail
 * container that expands or collapses when the shown part is tapped. convert runs for each bind.
 * It calls prepareItem, which measures the hidden container and hands it to bindToggleClick.
 * bindToggleClick restores the row's saved state through applyVisibility and installs a click
 * listener that starts animateToggle. Each item object is its own key. visibilityMap remembers
 * which keys are open so recycled rows show the right state, and heightMap caches the hidden
 * height used to pull a collapsed row shut. expandedView and expandedKey track the single open row
 * so that opening another one collapses it.
 */
package com.solvator.componentfollowtraders.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvator.basiclib.animation.ExpandCollapseAnimation;
import com.solvator.basiclib.net.model.oldmodel.FollowTraderOrderItem;
import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.basiclib.utils.OnlineTradeUtil;
import com.solvator.basiclib.utils.TextViewUtil;
import com.solvator.basiclib.widget.imageview.BrokerTypeImage;
import com.solvator.basiclib.widget.imageview.TraderBuyInIcon;
import com.solvator.basiclib.widget.textview.IndexPadView;
import com.solvator.componentfollowtraders.R;
import com.solvator.quickadapter.AdapterWrap;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Trader order detail list.
 */
public class TraderOrderDetailAdapter extends AdapterWrap<FollowTraderOrderItem, BaseViewHolder> implements LoadMoreModule {

    /**
     * 0 shows the open and close price pair under the combined title; any other value shows only
     * the open price. It is also passed to OnlineTradeUtil.getPointString.
     */
    private int mode;
    /**
     * The hidden container currently tracked as open. A collapse animation on this same view
     * resets it, and so does a rebind that hands the view to a different key.
     */
    private View expandedView = null;
    private Object expandedKey = null;
    /**
     * Animation length in milliseconds, applied through Animation.setDuration.
     */
    private int animationDuration = 330;
    /**
     * true means expanded; a missing or false entry means collapsed.
     */
    private Map<Object, Boolean> visibilityMap = new HashMap<>();
    /**
     * Holds the first measured height per key and is never updated after that, because it is only
     * written while the entry is null.
     */
    private final Map<Object, Integer> heightMap = new HashMap<>(10);
    /**
     * Set true at animation start and false at its end by animateToggle's listener.
     */
    private boolean animating = false;

    /**
     * The list is handed to the base adapter as its data.
     */
    public TraderOrderDetailAdapter(Context context,List list, int mode) {
        super(R.layout.item_trader_order_7, list);
        this.mode = mode;
    }

    /**
     * 展开或者收起显示.
     */
    private void animateToggle(final View target, final int visibility) {
        // visibility follows the click handler's convention: 1 collapses and 0 expands.
        Animation animation = new ExpandCollapseAnimation(target, visibility);
        animation.setDuration(getAnimationDuration());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation anim) {
                animating = true;
            }

            @Override
            public void onAnimationRepeat(Animation anim) {
            }

            @Override
            public void onAnimationEnd(Animation anim) {
                animating = false;
                // Dropping the finished animation makes getAnimation return null, so the next
                // click takes the immediate path instead of waiting.
                target.clearAnimation();
                //如果是隐藏一个已经显示的，那么就清空field
                if (visibility == 1 && (expandedView == target)) {
                    expandedView = null;
                    expandedKey = null;
                }
            }
        });
        target.startAnimation(animation);
    }

    /**
     * 设置item的点击和初始点击状态.
     */
    private void bindToggleClick(View showView, final View hiddenView, final Object key) {

        //因为listview需要重用组件所以先检测复用的view是否和之前展开位置一样，不是的话，这个view就不是展开的view
        if (hiddenView == expandedView && key != expandedKey) {
            expandedView = null;
        }
        if (key == expandedKey) {
            expandedView = hiddenView;
        }

        // Stores the height from prepareItem's measure call once per key. applyVisibility unboxes
        // this value, so it must exist first.
        if (heightMap.get(key) == null) {
            heightMap.put(key, hiddenView.getMeasuredHeight());
        }

        applyVisibility(hiddenView, key);

        showView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(final View v) {
                // When a tap arrives mid-animation, the running animation's listener is replaced.
                // The click is then replayed through performClick once that animation ends.
                Animation animation = hiddenView.getAnimation();
                if (animation != null && animation.hasStarted()
                        && !animation.hasEnded()) {
                    animation.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            v.performClick();
                        }
                    });
                } else {
                    hiddenView.clearAnimation();
                    // 1 表示收起, 0 表示展开
                    int visibility = hiddenView.getVisibility() == View.VISIBLE ? 1 : 0;

                    // The new state is recorded before animating, so a rebind during the animation
                    // already shows the end state.
                    if (visibility == 0) {
                        visibilityMap.put(key, true);
                    } else {
                        visibilityMap.put(key, false);
                    }

                    //如果是要展开一个item
                    if (visibility == 0) {
                        //之前有其他的item是展开的
                        if (expandedKey != null && expandedKey != key) {
                            //如果其真实的view还存在全局变量
                            if (expandedView != null) {
                                // Collapses the previously open row only if its view is still
                                // known. Its map entry is set to false either way, so it rebinds
                                // closed.
                                animateToggle(expandedView, 1);
                            }
                            //将以前展开的key假设成关闭.
                            visibilityMap.put(expandedKey, false);
                        }
                        expandedView = hiddenView;
                        expandedKey = key;
                    } else {
                        if (expandedKey == key) {
                            //自己点击自己就折叠
                            expandedKey = -1;
                        }
                    }
                    animateToggle(hiddenView, visibility);
                }
                // Reports the tap to the Sensors analytics helper after the toggle logic has run.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 用来当做第一初始显示map map会一直记录所有的显示
     *
     * @param view ui
     * @param key  值
     */
    private void applyVisibility(View view, Object key) {
        ViewGroup.LayoutParams layoutParams = view
                .getLayoutParams();
        // The cast requires the hidden container's layout params to be LinearLayout.LayoutParams.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutParams;
        if (visibilityMap.get(key) == null || !visibilityMap.get(key)) {
            view.setVisibility(View.GONE);
            // A negative bottom margin equal to the cached height cancels the space the view
            // occupies. For example, a height of 240 gives a margin of -240.
            lp.bottomMargin = 0 - heightMap.get(key);
        } else {
            view.setVisibility(View.VISIBLE);
            lp.bottomMargin = 0;
        }

        view.setLayoutParams(lp);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowTraderOrderItem item) {
        // Any exception during binding is printed, and the row keeps whatever was set before the
        // failure.
        try {
            prepareItem(helper, item);
            TraderBuyInIcon traderBuyInIcon = helper.getView(R.id.trader_in_or_out);
            traderBuyInIcon.setCMD(item.getCMD());
            //Broker信息
            helper.setText(R.id.number, item.getStandardLots() + getContext().getString(R.string.standard_hand));
            helper.setText(R.id.broker_hands_value, DoubleUtil.doubleTrans(item.getVOLUME())+getContext().getString(R.string.hand));
            TextView profit = helper.getView(R.id.profit);
            TextViewUtil.setColorWithDollar(getContext(), profit, item.getPROFIT());
            helper.setText(R.id.point, OnlineTradeUtil.getPointString(item,mode)+getContext().getString(R.string.dot));
            helper.setText(R.id.nickname, item.getCustomerNickName());
            //Trader信息
            item.getDIGITS();
            // Stop-loss and take-profit values of zero or less show as blank text. For example,
            // 0.0 gives "" and 1.2345 gives "1.2345".
            helper.setText(R.id.stop_lose_value, item.getSL() <= 0 ? "" : item.getSL() + "");
            helper.setText(R.id.stop_win_value, item.getTP() <= 0 ? "" : item.getTP() + "");
            helper.setText(R.id.kcsj_value, item.getOPEN_TIME());
            helper.setText(R.id.pcsj_value, item.getCLOSE_TIME());
            //建仓价格和平仓价格当跟单为0的时候显示 - ，否则显示建仓价格
            if (mode == 0) {
                // In mode 0, for example, open 1.1 and close 1.2 display as "1.1 - 1.2".
                helper.setText(R.id.kcjg_pcjg_value, item.getOPEN_PRICE() + " - " + item.getCLOSE_PRICE());
            } else {
                helper.setText(R.id.kcjg_pcjg_value,"" + item.getOPEN_PRICE());
            }
            helper.setText(R.id.kcjg_pcjg, mode == 0 ? R.string.kcjg_pcjg : R.string.kcjg);

            //这里单独把平仓时间的显示区域，标题区域和数据区域隐藏
            boolean show = !TextUtils.isEmpty(item.getCLOSE_TIME());
            View pcsjTitle = helper.getView(R.id.pcsj);
            View pcsjValue = helper.getView(R.id.pcsj_value);
            if (!show) {
                pcsjTitle.setVisibility(View.GONE);
                pcsjValue.setVisibility(View.GONE);
            } else {
                pcsjTitle.setVisibility(View.VISIBLE);
                pcsjValue.setVisibility(View.VISIBLE);
            }
            BrokerTypeImage brokerTypeImage = helper.getView(R.id.broker);
            brokerTypeImage.setType(item.getFollowBrokerID());
            IndexPadView padView = helper.getView(R.id.index_pad_view);
            padView.setText(item.getAccountCurrentIndexPad());
            // A missing status or a status of "--" hides the close-time and close-type rows even
            // when a close time exists.
            if (item.getStatus() == null || item.getStatus().equals("--")) {
                pcsjTitle.setVisibility(View.GONE);
                pcsjValue.setVisibility(View.GONE);
                helper.getView(R.id.close_type_value).setVisibility(View.GONE);
                helper.getView(R.id.close_type).setVisibility(View.GONE);
            } else {
                // The close-type value and title are shown only for a status other than null or
                // "--".
                helper.setText(R.id.close_type_value, item.getStatus() + "");
                helper.getView(R.id.close_type_value).setVisibility(View.VISIBLE);
                helper.getView(R.id.close_type).setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * data is the key used for every map lookup and identity comparison of this row.
     */
    public void prepareItem(BaseViewHolder helper, Object data) {
        View ll_show = helper.getView(R.id.show_container);
        View ll_hidden = helper.getView(R.id.hidden_container);
        View parent = helper.getView(R.id.parent);
        //先测量隐藏区域，以便记录其高度
        ll_hidden.measure(parent.getWidth(), parent.getHeight());
        bindToggleClick(ll_show, ll_hidden, data);
    }

    public int getAnimationDuration() {
        return animationDuration;
    }

    /**
     * Reflects only the start and end callbacks of animations started by animateToggle.
     */
    public boolean isAnimating() {
        return animating;
    }
}
