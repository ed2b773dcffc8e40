/*
 * Holds final references to the header and the three TableViewItem rows of the
 * user_activity_normal_setting layout, and supplies inflate and bind factories for that layout.
 * The factories without a component parameter pass DataBindingUtil's default component to the
 * deprecated overloads. Those overloads hand the layout id to ViewDataBinding.inflateInternal or
 * bind and cast the result to this type.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.itemview.TableViewItem;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.R;

public abstract class UserActivityNormalSettingBinding extends ViewDataBinding {
    @NonNull
    public final TableViewItem clearCache;
    @NonNull
    public final HeaderView headerView;
    @NonNull
    public final TableViewItem pushSetting;
    @NonNull
    public final TableViewItem settingLanguage;

    /**
     * Arguments are positional: clearCache, headerView, pushSetting, settingLanguage. Three of
     * them share the TableViewItem type, so swapping two of them still compiles but binds the
     * wrong row.
     */
    protected UserActivityNormalSettingBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TableViewItem clearCache, HeaderView headerView,
        TableViewItem pushSetting, TableViewItem settingLanguage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearCache = clearCache;
        this.headerView = headerView;
        this.pushSetting = pushSetting;
        this.settingLanguage = settingLanguage;
    }

    @NonNull
    public static UserActivityNormalSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, through the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserActivityNormalSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true, the inflated view is added to root. If it is false, a non-null
        // root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserActivityNormalSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding, which is cast to this type.
        return (UserActivityNormalSettingBinding)ViewDataBinding.<UserActivityNormalSettingBinding>inflateInternal(inflater, R.layout.user_activity_normal_setting, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static UserActivityNormalSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent and false flag give a detached view with no parent layout parameters.
        return (UserActivityNormalSettingBinding)ViewDataBinding.<UserActivityNormalSettingBinding>inflateInternal(inflater, R.layout.user_activity_normal_setting, null, false, bindingComponent);
    }

    public static UserActivityNormalSettingBinding bind(@NonNull View view) {
        // Looks up the binding for an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserActivityNormalSettingBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The view must come from user_activity_normal_setting, or the cast fails.
        return (UserActivityNormalSettingBinding)bind(bindingComponent, view, com.solvator.componentuser.R.layout.user_activity_normal_setting);
    }
}
