/*
 * Binds two row types of commission detail records and lets the detail rows expand one at a time.
 * For type 0 rows, convert calls bindHiddenContainer, which measures the hidden section;
 * setupExpandable then restores that section's state from visibleStates and installs a click
 * handler. A click collapses any other expanded row and toggles this one with animateToggle. After
 * an expand, the list scrolls when the row is off screen or reaches the list's lower edge. Row
 * state lives in shared fields keyed by adapter position.
 */
package com.solvator.componentfollowtraders.ui.serviceFee.detail;

import android.content.Context;
import android.graphics.Rect;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvator.basiclib.animation.ExpandCollapseAnimation;
import com.solvator.basiclib.net.model.newmodel.response.ServiceFeeAccountInfoModelV2;
import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.basiclib.utils.TextViewUtil;
import com.solvator.basiclib.widget.imageview.TraderBuyInIcon;
import com.solvator.basiclib.widget.textview.IndexPadView;
import com.solvator.componentfollowtraders.R;
import com.solvator.quickadapter.MultiAdapterWrap;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.BitSet;
import java.util.List;

/**
 * 服务费分润明细 适配器
 */
public class ServiceFeeOrderDetailListAdapter extends MultiAdapterWrap implements LoadMoreModule {
    private Context context;

    /**
     * True while an animation started by animateToggle runs; it is read through isAnimating.
     */
    private boolean animating = false;

    /**
     * Hidden section of the expanded row; it is cleared when that view gets recycled for another
     * position.
     */
    private View expandedView = null;

    /**
     * Adapter position of the single expanded row, or -1 when no row is expanded.
     */
    private int expandedPosition = -1;

    private int animationDuration = 330;

    /**
     * One bit per adapter position, set while that row's hidden section should be shown, so the
     * state survives view recycling.
     */
    private BitSet visibleStates = new BitSet();

    /**
     * Measured height of each position's hidden section, recorded on the first bind and used as
     * the negative bottom margin while collapsed.
     */
    private final SparseIntArray heightCache = new SparseIntArray(10);

    /**
     * Taken from the most recently bound row. The scroll after an expand only runs when this is a
     * RecyclerView.
     */
    private ViewParent listParent;

    public ServiceFeeOrderDetailListAdapter(Context context,List mData) {
        super(mData);
        this.context = context;
        // Type 1 rows use the agio layout, and type 0 rows use the expandable detail layout.
        addItemType(1, R.layout.item_service_fee_agio);
        addItemType(0, R.layout.item_sevice_fee_detail);
    }

    // type 0 expands the view, type 1 collapses it
    private void animateToggle(final View target, final int type) {
        Animation expandAni = new ExpandCollapseAnimation(target, type);
        expandAni.setDuration(getAnimationDuration());
        expandAni.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animating = false;
                if (type == 0 && listParent instanceof RecyclerView) {
                    RecyclerView parent = (RecyclerView) listParent;
                    // The scroll distance is the row's bottom edge within its parent, so a row
                    // whose bottom is at 900 px scrolls the list by 900 px.
                    int bottom = target.getBottom();
                    Rect itemRect = new Rect();
                    boolean isVisible = target.getGlobalVisibleRect(itemRect);
                    Rect listRect = new Rect();
                    parent.getGlobalVisibleRect(listRect);
                    if (!isVisible) {  //if item is invisible,scroll RecyclerView
                        parent.smoothScrollBy(0, bottom);
                    } else if (listRect.bottom == itemRect.bottom) { //if item's bottom is at list bottom,scroll RecyclerView
                        parent.smoothScrollBy(0, bottom);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        target.startAnimation(expandAni);
    }

    private void setupExpandable(final View show, final View hidden, final int position) {

        // A recycled view that held the expanded section but now shows another position is
        // dropped, so a later click does not collapse a row showing different data.
        if (hidden == expandedView && position != expandedPosition) {
            expandedView = null;
        }

        // Rebinding the expanded position points expandedView at whichever view now displays it.
        if (position == expandedPosition) {
            expandedView = hidden;
        }

        // The height is cached only on a position's first bind; later binds reuse it even if the
        // content changed.
        if (heightCache.get(position, -1) == -1) {
            heightCache.put(position, hidden.getMeasuredHeight());
            updateVisibility(hidden, position);
        } else {
            updateVisibility(hidden, position);
        }
        
        show.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Animation lastAnimation = hidden.getAnimation();
                // While this section is still animating, the running animation's listener is
                // replaced so that the click replays through performClick when the animation ends;
                // nothing else changes now.
                if (lastAnimation != null && lastAnimation.hasStarted() && !lastAnimation.hasEnded()) {
                    lastAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            v.performClick();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }

                        @Override
                        public void onAnimationStart(Animation animation) {

                        }
                    });
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                } else {
                    hidden.setAnimation(null);
                }

                // The current visibility decides the direction, and this position's bit is set to
                // the target state before the animation starts.
                boolean expanded = hidden.getVisibility() == View.VISIBLE;

                if (!expanded) {
                    visibleStates.set(position, true);
                } else {
                    visibleStates.set(position, false);
                }

                if (!expanded) {
                    // Expanding while another row is open collapses that row (animated only if its
                    // view is still bound) and clears its bit, so it comes back collapsed when
                    // rebound.
                    if (expandedPosition != -1 && expandedPosition != position) {

                        if (expandedView != null) {
                            animateToggle(expandedView, 1);
                        }

                        visibleStates.set(expandedPosition, false);
                    }
                    expandedView = hidden;
                    expandedPosition = position;
                } else {
                    // Collapsing resets expandedPosition only when this row is the one recorded as
                    // expanded.
                    if (expandedPosition == position) {
                        expandedPosition = -1;
                    }
                }

                // Visible sections animate with type 1 to collapse, and gone sections with type 0
                // to expand.
                animateToggle(hidden, expanded ? 1 : 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private String getString(int resId){
        return context.getString(resId);
    }

    /**
     * hidden must sit in a LinearLayout, because its layout params are cast to
     * LinearLayout.LayoutParams. A collapsed section gets the negative of its cached height as
     * bottom margin, so a 120 px section gets -120, while an expanded one gets 0.
     */
    private void updateVisibility(View hidden, int position) {
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) hidden.getLayoutParams();
        if (visibleStates.get(position)) {
            hidden.setVisibility(View.VISIBLE);
            layoutParams.bottomMargin = 0;
        } else {
            hidden.setVisibility(View.GONE);
            layoutParams.bottomMargin = 0 - heightCache.get(position);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Recorded on every bind, so the scroll after an expand uses the list that the latest
        // bound row belongs to.
        listParent = helper.itemView.getParent();
        int itemViewType = helper.getItemViewType();

        ServiceFeeAccountInfoModelV2 model = (ServiceFeeAccountInfoModelV2) item;

        if (itemViewType == 0) {
            bindHiddenContainer(helper, helper.getAdapterPosition());

            helper.setText(R.id.trader_type, model.getStdSymbol());

            helper.setText(R.id.number, model.getStandardLots() + getString(R.string.bzs));

            helper.setText(R.id.user_name, model.getNickName());

            helper.setText(R.id.stop_lose_value, String.valueOf(model.getFollowerTicket()));

            helper.setText(R.id.kcsj_value, model.getFollowerOpenTime());

            helper.setText(R.id.pcsj_value, model.getFollowerCloseTime());

            // Volume is divided by 100, so a stored 250 is shown as 2.5.
            helper.setText(R.id.stop_win_value, String.valueOf(model.getVolume() / 100d));

            helper.setText(R.id.broker_hands_value, DoubleUtil.formatDecimal(Double.valueOf(model.getStdVolume()), 3));

            ((IndexPadView) helper.getView(R.id.account_index)).setText(String.valueOf(model.getAccountCurrentIndex()));

            TextView tvProfit = helper.getView(R.id.profit);

            TextViewUtil.setColorWithDollar(context, tvProfit, model.getFollowReturn(), 3, true, true);

            TraderBuyInIcon inIcon = helper.getView(R.id.trader_in_or_out);
            inIcon.setCMD(model.getCMD());
        }else if (itemViewType == 1) {
            // Type 1 rows show only the ticket and the fee, and have no expandable section.
            helper.setText(R.id.ticket_value, String.valueOf(model.getFollowerTicket()));
            TextView tvPrice = helper.getView(R.id.follow_service_fee_value);
            TextViewUtil.setColorWithDollar(context, tvPrice, model.getFollowReturn(), true, true);
        }
    }

    public void bindHiddenContainer(BaseViewHolder helper, int position) {
        View show = helper.getView(R.id.show_container);
        final View hidden = helper.getView(R.id.hidden_container);
        View parent = helper.getView(R.id.parent);
        // Measures the hidden section against the parent's current width and height, which are
        // passed straight through as measure specs, so setupExpandable has a measured height to
        // cache.
        hidden.measure(parent.getWidth(), parent.getHeight());
        setupExpandable(show, hidden, position);
    }

    public int getAnimationDuration() {
        return animationDuration;
    }

    public boolean isAnimating() {
        return animating;
    }

}
