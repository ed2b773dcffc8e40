/*
 * Keeps final references to the five identified views of the followstar code dialog layout: a save
 * text, the content layout, a clear image, a QRCodeImage and a code text. Subclass code finds them
 * and passes them through the constructor, whose order must match its casts.
 */
package com.solvator.componentuser.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.solvator.basiclib.widget.imageview.QRCodeImage;

/**
 * Holds the views with ids in user_dialog_followstar_code_layout, under the names its dialog reads.
 */
public abstract class UserDialogFollowstarCodeLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView btSave;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView imgClear;

    /**
     * Typed QRCodeImage from the basic library widgets, not a platform view.
     */
    @NonNull
    public final QRCodeImage rcCode;

    @NonNull
    public final TextView tvVcode;

    protected UserDialogFollowstarCodeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btSave, ConstraintLayout contentLayout, ImageView imgClear, QRCodeImage rcCode, TextView tvVcode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btSave = btSave;
        this.contentLayout = contentLayout;
        this.imgClear = imgClear;
        this.rcCode = rcCode;
        this.tvVcode = tvVcode;
    }
}
