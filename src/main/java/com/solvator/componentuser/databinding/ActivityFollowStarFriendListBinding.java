/*
 * Declares the five views of the friend list layout as public final fields that callers read
 * directly. The constructor sets them once from views a subclass has already located. The
 * constructor passes the component, root and local field count on to ViewDataBinding and does no
 * lookup or null check itself.
 */
package com.solvator.componentuser.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.solvator.componentuser.widget.FollowStarFilterView;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the views with ids in activity_follow_star_friend_list, under the names its screen reads.
 */
public abstract class ActivityFollowStarFriendListBinding extends ViewDataBinding {

    @NonNull
    public final FollowStarFilterView filterView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final MagicIndicator viewPagerIndicator;

    @NonNull
    public final ViewPager viewpager;

    /**
     * Arguments arrive in the same order as the fields; the subclass supplies them from its
     * bindings array.
     */
    protected ActivityFollowStarFriendListBinding(Object _bindingComponent, View _root, int _localFieldCount, FollowStarFilterView filterView, ImageView ivBack, TextView tvTitle, MagicIndicator viewPagerIndicator, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterView = filterView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.viewPagerIndicator = viewPagerIndicator;
        this.viewpager = viewpager;
    }
}
