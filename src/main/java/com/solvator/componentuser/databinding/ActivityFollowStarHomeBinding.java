/*
 * Declares the twenty-six views of the follow-star home layout as public final fields that its
 * screen reads by name. The constructor sets each one once from views a subclass has already
 * found. The class holds no lookup, casting or binding logic. It forwards the component, root and
 * local field count to ViewDataBinding and copies each argument into the field of the same name.
 * The fields mix platform, AndroidX, Material and custom widget types, so a caller gets each view
 * with its declared type and needs no cast.
 */
package com.solvator.componentuser.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views with ids in activity_follow_star_home.
 */
public abstract class ActivityFollowStarHomeBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;

    @NonNull
    public final com.solvator.basiclib.widget.imageview.AvatarViewPlus avatarView;

    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * The four dividers are typed as plain View, so callers get only View methods such as
     * setVisibility on them.
     */
    @NonNull
    public final View divider01;

    @NonNull
    public final View divider02;

    @NonNull
    public final View divider03;

    @NonNull
    public final View divider04;

    @NonNull
    public final com.solvator.componentuser.widget.FollowStarFilterView followStarFilter;

    /**
     * followStarRankView and followStarsView are distinct fields with distinct types, fed by
     * separate constructor arguments that sit next to each other.
     */
    @NonNull
    public final com.solvator.componentuser.widget.FollowStarsRankView followStarRankView;

    @NonNull
    public final com.solvator.componentuser.widget.FollowStarsView followStarsView;

    @NonNull
    public final ConstraintLayout indicatorLayout;

    /**
     * ivBack and ivTips are plain ImageViews; nothing in this class attaches listeners to them or
     * to any other field.
     */
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivTips;

    @NonNull
    public final com.solvator.widget.marquee.MarqueeView marqueeMsg;

    /**
     * The nine text fields from here through tvTitle are typed DefaultTextView, so any method that
     * class adds is reachable without a cast.
     */
    @NonNull
    public final com.solvator.basiclib.widget.textview.DefaultTextView tvCommissionValue;

    @NonNull
    public final com.solvator.basiclib.widget.textview.DefaultTextView tvName;

    @NonNull
    public final com.solvator.basiclib.widget.textview.DefaultTextView tvRules;

    @NonNull
    public final com.solvator.basiclib.widget.textview.DefaultTextView tvTips01;

    @NonNull
    public final com.solvator.basiclib.widget.textview.DefaultTextView tvTips02;

    /**
     * tvTips021 is its own view, separate from tvTips02, and is filled from its own constructor
     * argument.
     */
    @NonNull
    public final com.solvator.basiclib.widget.textview.DefaultTextView tvTips021;

    @NonNull
    public final com.solvator.basiclib.widget.textview.DefaultTextView tvTips03;

    @NonNull
    public final com.solvator.basiclib.widget.textview.DefaultTextView tvTipsCommission;

    @NonNull
    public final com.solvator.basiclib.widget.textview.DefaultTextView tvTitle;

    /**
     * viewPagerIndicator and viewpager are separate fields; nothing in this class connects the
     * indicator to the pager.
     */
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator viewPagerIndicator;

    @NonNull
    public final ViewPager viewpager;

    /**
     * Arguments come in the same order as the fields; a subclass passing two same-typed views in
     * swapped order would still compile but store each under the other's name.
     */
    protected ActivityFollowStarHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBar, com.solvator.basiclib.widget.imageview.AvatarViewPlus avatarView, com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout, View divider01, View divider02, View divider03, View divider04, com.solvator.componentuser.widget.FollowStarFilterView followStarFilter, com.solvator.componentuser.widget.FollowStarsRankView followStarRankView, com.solvator.componentuser.widget.FollowStarsView followStarsView, ConstraintLayout indicatorLayout, ImageView ivBack, ImageView ivTips, com.solvator.widget.marquee.MarqueeView marqueeMsg, com.solvator.basiclib.widget.textview.DefaultTextView tvCommissionValue, com.solvator.basiclib.widget.textview.DefaultTextView tvName, com.solvator.basiclib.widget.textview.DefaultTextView tvRules, com.solvator.basiclib.widget.textview.DefaultTextView tvTips01, com.solvator.basiclib.widget.textview.DefaultTextView tvTips02, com.solvator.basiclib.widget.textview.DefaultTextView tvTips021, com.solvator.basiclib.widget.textview.DefaultTextView tvTips03, com.solvator.basiclib.widget.textview.DefaultTextView tvTipsCommission, com.solvator.basiclib.widget.textview.DefaultTextView tvTitle, net.lucode.hackware.magicindicator.MagicIndicator viewPagerIndicator, ViewPager viewpager) {
        // The local field count goes to ViewDataBinding, which sizes its slots for observed fields
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.avatarView = avatarView;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.divider01 = divider01;
        this.divider02 = divider02;
        this.divider03 = divider03;
        this.divider04 = divider04;
        this.followStarFilter = followStarFilter;
        this.followStarRankView = followStarRankView;
        this.followStarsView = followStarsView;
        this.indicatorLayout = indicatorLayout;
        this.ivBack = ivBack;
        this.ivTips = ivTips;
        this.marqueeMsg = marqueeMsg;
        this.tvCommissionValue = tvCommissionValue;
        this.tvName = tvName;
        this.tvRules = tvRules;
        this.tvTips01 = tvTips01;
        this.tvTips02 = tvTips02;
        this.tvTips021 = tvTips021;
        this.tvTips03 = tvTips03;
        this.tvTipsCommission = tvTipsCommission;
        this.tvTitle = tvTitle;
        this.viewPagerIndicator = viewPagerIndicator;
        this.viewpager = viewpager;
    }
}
