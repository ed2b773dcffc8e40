/*
 * Declares the thirteen members of the blogs fragment layout: search and coin controls, a tab
 * indicator with its divider, a ViewPager, a send button, and an included ad layout held as its
 * own LayoutMainAdBinding. The static helpers inflate or bind R.layout.social_fragment_blogs
 * through the base class and cast the result. When no component is passed, they use
 * DataBindingUtil's default component.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solvator.basiclib.databinding.LayoutMainAdBinding;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentsocial.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for social_fragment_blogs.xml
 */
public abstract class SocialFragmentBlogsBinding extends ViewDataBinding {

    @NonNull
    public final TextView fcoinText;

    @NonNull
    public final ImageView fcoinIcon;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ImageView blogsSearch;

    @NonNull
    public final ConstraintLayout blogsSearchLayout;

    @NonNull
    public final ViewPager blogsViewpager;

    /**
     * Unlike the other fields, this is a nested binding for the included layout rather than a
     * view; reach its views and its root through it.
     */
    @NonNull
    public final LayoutMainAdBinding includeHeader;

    @NonNull
    public final LinearLayout llFcoin;

    @NonNull
    public final LinearLayout llRightArrow;

    @NonNull
    public final ImageView sendBlog;

    @NonNull
    public final DividerLine tabBottomeLine;

    @NonNull
    public final MagicIndicator tabMagicIndicator;

    @NonNull
    public final TextView tvBlogSearch;

    /**
     * fcoinText comes last in the parameter list though it is declared first among the fields; the
     * implementation passes bindings[13] in that last position.
     */
    protected SocialFragmentBlogsBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView fcoinIcon
            , ConstraintLayout headerLayout
            , ImageView blogsSearch
            , ConstraintLayout blogsSearchLayout
            , ViewPager blogsViewpager
            , LayoutMainAdBinding includeHeader
            , LinearLayout llFcoin
            , LinearLayout llRightArrow
            , ImageView sendBlog
            , DividerLine tabBottomeLine
            , MagicIndicator tabMagicIndicator
            , TextView tvBlogSearch
            , TextView fcoinText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.fcoinIcon = fcoinIcon;
        this.headerLayout = headerLayout;
        this.blogsSearch = blogsSearch;
        this.blogsSearchLayout = blogsSearchLayout;
        this.blogsViewpager = blogsViewpager;
        this.includeHeader = includeHeader;
        // Registers the include as a contained binding of this one, so the include's rebind
        // requests are forwarded to this parent instead of being scheduled on their own.
        setContainedBinding(this.includeHeader);
        this.llFcoin = llFcoin;
        this.llRightArrow = llRightArrow;
        this.sendBlog = sendBlog;
        this.tabBottomeLine = tabBottomeLine;
        this.tabMagicIndicator = tabMagicIndicator;
        this.tvBlogSearch = tvBlogSearch;
        this.fcoinText = fcoinText;
    }

    @Deprecated
    public static SocialFragmentBlogsBinding bindWithComponent(@NonNull View rootView, @Nullable Object component) {
        // Uses the component's mapper, keyed by this layout id, to build the binding for an
        // existing view tree.
        return (SocialFragmentBlogsBinding)bind(component, rootView, R.layout.social_fragment_blogs);
    }

    public static SocialFragmentBlogsBinding bindDefault(@NonNull View rootView) {
        return bindWithComponent(rootView, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SocialFragmentBlogsBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent, so the caller attaches the root itself.
        return (SocialFragmentBlogsBinding)inflateInternal(inflater, R.layout.social_fragment_blogs, null, false, component);
    }

    @Deprecated
    @NonNull
    public static SocialFragmentBlogsBinding inflateAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup account, boolean attachToParent, @Nullable Object component) {
        // account is the parent for layout params and receives the root when attachToParent is
        // true.
        return (SocialFragmentBlogsBinding)inflateInternal(inflater, R.layout.social_fragment_blogs, account, attachToParent, component);
    }

    @NonNull
    public static SocialFragmentBlogsBinding inflateDefault(@NonNull LayoutInflater inflater, @Nullable ViewGroup account, boolean attachToParent) {
        return inflateAttachedWithComponent(inflater, account, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SocialFragmentBlogsBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Default-component form of inflateWithComponent; the component is null unless one was set
        // on DataBindingUtil.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
