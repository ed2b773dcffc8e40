/*
 * Declares four views of the fragment_follow_star_setting layout, an ImageView, a SwitchCompat and
 * two TextViews, as public final fields read directly by callers. The constructor only forwards
 * the component, root and local field count to ViewDataBinding and stores each argument.
 */
package com.solvator.componentuser.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views with ids in fragment_follow_star_setting, under the names its screen reads.
 */
public abstract class FragmentFollowStarSettingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final SwitchCompat switchButton;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Arguments come in field order, with the two TextViews last.
     */
    protected FragmentFollowStarSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnClose, SwitchCompat switchButton, TextView tvContent, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.switchButton = switchButton;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
}
