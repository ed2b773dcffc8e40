/*
 * Declares typed, final references to the views of the social_activity_broker_brand_new layout,
 * including a header bar, three price text views, an empty-state view and a view pager. The static
 * inflate and bind methods create or attach a binding for that layout through ViewDataBinding. The
 * non-deprecated methods supply DataBindingUtil's default component and delegate to the deprecated
 * forms. Fields are set only by the protected constructor, so a subclass that has located the
 * views must pass every one of them in parameter order.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvator.basiclib.widget.FpShadowLayout;
import com.solvator.basiclib.widget.empty.CommonEmptyView;
import com.solvator.basiclib.widget.stackview.DiscussionAvatarView;
import com.solvator.basiclib.widget.textview.PriceTextView;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.basiclib.widget.viewpager.NoScrollViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class SocialActivityBrokerBrandNewBinding extends ViewDataBinding {

    /**
     * Each field is final and is assigned once in the constructor, so nothing else can change
     * which view it points to.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final HeaderView header;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final ConstraintLayout introLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final DiscussionAvatarView visitorAvatarView;

    @NonNull
    public final RapidFloatingActionButton floatingButton;

    @NonNull
    public final RapidFloatingActionLayout floatingLayout;

    @NonNull
    public final FpShadowLayout backToTopLayout;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView avatarMaskImage;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final View headerDivider;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final ImageView settledImage;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final LinearLayout headerActions;

    @NonNull
    public final LinearLayout contentColumn;

    @NonNull
    public final LinearLayout footerRow;

    /**
     * firstPrice, secondPrice and thirdPrice share a type, so only their position in the
     * constructor keeps them apart.
     */
    @NonNull
    public final PriceTextView firstPrice;

    @NonNull
    public final PriceTextView secondPrice;

    @NonNull
    public final PriceTextView thirdPrice;

    @NonNull
    public final RelativeLayout emptyContainer;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    @NonNull
    public final TextView brokerName;

    @NonNull
    public final TextView brokerIntro;

    @NonNull
    public final TextView brandOwner;

    @NonNull
    public final TextView visitorInfo;

    @NonNull
    public final TextView followCount;

    @NonNull
    public final TextView signText;

    @NonNull
    public final TextView brandName;

    @NonNull
    public final TextView brokerInfo;

    /**
     * headerDivider, topDivider and bottomDivider are all plain Views, and they are told apart
     * only by parameter position.
     */
    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final CommonEmptyView emptyView;

    @NonNull
    public final NoScrollViewPager viewPager;

    /**
     * Parameter order here is not alphabetical; for example, the eight TextViews run from
     * brokerName to brokerInfo. A subclass that passes two same-typed views in swapped order still
     * compiles, but it binds the wrong view.
     */
    protected SocialActivityBrokerBrandNewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppBarLayout appBar, HeaderView header,
        ConstraintLayout topLayout, ConstraintLayout infoLayout, ConstraintLayout introLayout,
        ConstraintLayout bottomLayout, CoordinatorLayout coordinatorLayout,
        DiscussionAvatarView visitorAvatarView, RapidFloatingActionButton floatingButton,
        RapidFloatingActionLayout floatingLayout, FpShadowLayout backToTopLayout,
        MagicIndicator indicator, ImageView avatarImage, ImageView avatarMaskImage,
        ImageView backgroundImage, View headerDivider, ImageView shareImage, ImageView settledImage,
        ImageView backImage, LinearLayout headerActions, LinearLayout contentColumn,
        LinearLayout footerRow, PriceTextView firstPrice, PriceTextView secondPrice,
        PriceTextView thirdPrice, RelativeLayout emptyContainer, SwipeRefreshLayout refreshLayout,
        CollapsingToolbarLayout toolbarLayout, TextView brokerName, TextView brokerIntro,
        TextView brandOwner, TextView visitorInfo, TextView followCount, TextView signText,
        TextView brandName, TextView brokerInfo, View topDivider, View bottomDivider,
        CommonEmptyView emptyView, NoScrollViewPager viewPager) {
        // The local field count goes to ViewDataBinding before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.header = header;
        this.topLayout = topLayout;
        this.infoLayout = infoLayout;
        this.introLayout = introLayout;
        this.bottomLayout = bottomLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.visitorAvatarView = visitorAvatarView;
        this.floatingButton = floatingButton;
        this.floatingLayout = floatingLayout;
        this.backToTopLayout = backToTopLayout;
        this.indicator = indicator;
        this.avatarImage = avatarImage;
        this.avatarMaskImage = avatarMaskImage;
        this.backgroundImage = backgroundImage;
        this.headerDivider = headerDivider;
        this.shareImage = shareImage;
        this.settledImage = settledImage;
        this.backImage = backImage;
        this.headerActions = headerActions;
        this.contentColumn = contentColumn;
        this.footerRow = footerRow;
        this.firstPrice = firstPrice;
        this.secondPrice = secondPrice;
        this.thirdPrice = thirdPrice;
        this.emptyContainer = emptyContainer;
        this.refreshLayout = refreshLayout;
        this.toolbarLayout = toolbarLayout;
        this.brokerName = brokerName;
        this.brokerIntro = brokerIntro;
        this.brandOwner = brandOwner;
        this.visitorInfo = visitorInfo;
        this.followCount = followCount;
        this.signText = signText;
        this.brandName = brandName;
        this.brokerInfo = brokerInfo;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.emptyView = emptyView;
        this.viewPager = viewPager;
    }

    /**
     * Inflates into an optional parent with the default component; with attachToRoot true the root
     * view is also added to root.
     */
    @NonNull
    public static SocialActivityBrokerBrandNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the root view is returned unattached.
     */
    @NonNull
    public static SocialActivityBrokerBrandNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here: inflateInternal inflates social_activity_broker_brand_new
     * and returns its binding. That layout is distinct from social_activity_broker_brand, so the
     * two binding classes cannot stand in for each other.
     */
    @Deprecated
    @NonNull
    public static SocialActivityBrokerBrandNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SocialActivityBrokerBrandNewBinding>inflateInternal(inflater, com.solvator.componentsocial.R.layout.social_activity_broker_brand_new, root, attachToRoot, component);
    }

    /**
     * Same as the four-argument form with a null parent and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static SocialActivityBrokerBrandNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<SocialActivityBrokerBrandNewBinding>inflateInternal(inflater, com.solvator.componentsocial.R.layout.social_activity_broker_brand_new, null, false, component);
    }

    /**
     * Attaches to a view already inflated from this layout, using the default component.
     */
    public static SocialActivityBrokerBrandNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SocialActivityBrokerBrandNewBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The lookup uses the social_activity_broker_brand_new layout id, and the cast assumes the
        // view was inflated from that layout.
        return (SocialActivityBrokerBrandNewBinding)bind(component, view, com.solvator.componentsocial.R.layout.social_activity_broker_brand_new);
    }
}
