package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.viewpager.NoScrollViewPager;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.widget.BrandLinearLayout;
import com.solvator.widget.materialratingbar.MaterialRatingBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for social_fragment_brand_comment.xml
 */
public abstract class SocialFragmentBrandCommentBinding extends ViewDataBinding {

    /**
     * The field order differs from the constructor order, where nameText comes after ratingBar.
     */
    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final TextView commentCountText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView brandText;

    /**
     * Typed as a plain View, so no widget-specific calls are available without a cast.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final NoScrollViewPager pager;

    @NonNull
    public final BrandLinearLayout brandLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final MagicIndicator tabIndicator;

    @NonNull
    public final MaterialRatingBar ratingBar;

    /**
     * Views are assigned by position. The subclass must pass them in exactly this order. Many are
     * TextViews or ConstraintLayouts, so a swap would not fail a cast.
     */
    protected SocialFragmentBrandCommentBinding(Object bindingComponent, View root, int localFieldCount
            , BrandLinearLayout brandLayout
            , ConstraintLayout headerLayout
            , ConstraintLayout contentLayout
            , ConstraintLayout footerLayout
            , MagicIndicator tabIndicator
            , MaterialRatingBar ratingBar
            , TextView nameText
            , TextView scoreText
            , TextView commentCountText
            , TextView timeText
            , TextView brandText
            , View dividerView
            , NoScrollViewPager pager
    ) {
        // localFieldCount tells the base class how many observed fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.brandLayout = brandLayout;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.tabIndicator = tabIndicator;
        this.ratingBar = ratingBar;
        this.nameText = nameText;
        this.scoreText = scoreText;
        this.commentCountText = commentCountText;
        this.timeText = timeText;
        this.brandText = brandText;
        this.dividerView = dividerView;
        this.pager = pager;
    }

    @Deprecated
    public static SocialFragmentBrandCommentBinding bindWithComponent(@NonNull View rootView, @Nullable Object component) {
        // rootView must be inflated from social_fragment_brand_comment, because the result is cast
        // to this type.
        return (SocialFragmentBrandCommentBinding)bind(component, rootView, R.layout.social_fragment_brand_comment);
    }

    public static SocialFragmentBrandCommentBinding bindDefault(@NonNull View rootView) {
        return bindWithComponent(rootView, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SocialFragmentBrandCommentBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Has no parent, so the root's layout_* attributes are ignored until it is attached.
        return (SocialFragmentBrandCommentBinding)inflateInternal(inflater, R.layout.social_fragment_brand_comment, null, false, component);
    }

    @Deprecated
    @NonNull
    public static SocialFragmentBrandCommentBinding inflateAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup account, boolean attachToParent, @Nullable Object component) {
        // account is the parent ViewGroup. The root is added to it only when attachToParent is
        // true.
        return (SocialFragmentBrandCommentBinding)inflateInternal(inflater, R.layout.social_fragment_brand_comment, account, attachToParent, component);
    }

    @NonNull
    public static SocialFragmentBrandCommentBinding inflateDefault(@NonNull LayoutInflater inflater, @Nullable ViewGroup account, boolean attachToParent) {
        // Passes DataBindingUtil's default component, which may be null.
        return inflateAttachedWithComponent(inflater, account, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SocialFragmentBrandCommentBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Detached inflate with the default component.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
