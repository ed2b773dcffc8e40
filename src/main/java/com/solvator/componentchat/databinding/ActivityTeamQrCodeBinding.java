/*
 * Typed access to the activity_team_qr_code layout. It exposes an avatar, name, description and QR
 * image shown on screen, a HeaderView, save and share TextViews, and a second avatar, QR image,
 * name and description whose field names carry a share prefix. Static factories attach to an
 * inflated root or inflate one, each ending in ViewDataBinding.bind or inflateInternal with
 * R.layout.activity_team_qr_code and a cast to this class. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.solvator.componentchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentchat.R;

/**
 * Holds the views of activity_team_qr_code. Each field is set once in the constructor and stays non-null for
 * the life of the binding.
 */
public abstract class ActivityTeamQrCodeBinding extends ViewDataBinding {

    /**
     * Avatar image in the main block, separate from ivShareAvatar.
     */
    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView descView;

    @NonNull
    public final HeaderView headerView;

    /**
     * The share-prefixed avatar, a different view from avatar; setting one does not affect the
     * other.
     */
    @NonNull
    public final ImageView ivShareAvatar;

    /**
     * The share-prefixed QR image, distinct from qrCodeView.
     */
    @NonNull
    public final ImageView ivShareQrcode;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final ImageView qrCodeView;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvShare;

    /**
     * Share-prefixed description text, distinct from descView; tvShareName likewise stands apart
     * from nameView.
     */
    @NonNull
    public final TextView tvShareDesc;

    @NonNull
    public final TextView tvShareName;

    /**
     * Eleven views stored in alphabetical parameter order, from avatar to tvShareName. The
     * subclass has to reorder its lookup array to fit this order.
     */
    protected ActivityTeamQrCodeBinding(Object obj, View view, int i2, ImageView avatar, TextView descView, HeaderView headerView, ImageView ivShareAvatar, ImageView ivShareQrcode, TextView nameView, ImageView qrCodeView, TextView tvSave, TextView tvShare, TextView tvShareDesc, TextView tvShareName) {
        super(obj, view, i2);
        this.avatar = avatar;
        this.descView = descView;
        this.headerView = headerView;
        this.ivShareAvatar = ivShareAvatar;
        this.ivShareQrcode = ivShareQrcode;
        this.nameView = nameView;
        this.qrCodeView = qrCodeView;
        this.tvSave = tvSave;
        this.tvShare = tvShare;
        this.tvShareDesc = tvShareDesc;
        this.tvShareName = tvShareName;
    }

    /**
     * Binds an inflated activity_team_qr_code root with the default component.
     */
    public static ActivityTeamQrCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTeamQrCodeBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityTeamQrCodeBinding) ViewDataBinding.bind(obj, view, R.layout.activity_team_qr_code);
    }

    /**
     * z decides whether the inflated root is added to viewGroup (true) or only sized by its layout
     * parameters (false, non-null viewGroup).
     */
    @NonNull
    public static ActivityTeamQrCodeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTeamQrCodeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityTeamQrCodeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_team_qr_code, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent and no attachment, returning a detached root.
     */
    @Deprecated
    @NonNull
    public static ActivityTeamQrCodeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ActivityTeamQrCodeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_team_qr_code, null, false, obj);
    }

    /**
     * Default-component form of the detached inflate.
     */
    @NonNull
    public static ActivityTeamQrCodeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
