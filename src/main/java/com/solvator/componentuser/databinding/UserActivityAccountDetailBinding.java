/*
 * Keeps final references to the six identified views of the account detail layout so callers can
 * reach them as fields instead of searching by id. Subclass code finds the views and passes them
 * in through the constructor.
 */
package com.solvator.componentuser.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views with ids in user_activity_account_detail, under the names its screen reads.
 */
public abstract class UserActivityAccountDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView accountIndexButton;

    @NonNull
    public final TextView accountTextV;

    @NonNull
    public final TextView accountTypeTextV;

    @NonNull
    public final ImageView backImageV;

    @NonNull
    public final TextView brokerNameTextV;

    @NonNull
    public final TextView useTextV;

    /**
     * Parameter order is the order in which the subclass casts its bindings array. Reordering here
     * without matching there would put views in the wrong fields or fail the casts.
     */
    protected UserActivityAccountDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView accountIndexButton, TextView accountTextV, TextView accountTypeTextV, ImageView backImageV, TextView brokerNameTextV, TextView useTextV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountIndexButton = accountIndexButton;
        this.accountTextV = accountTextV;
        this.accountTypeTextV = accountTypeTextV;
        this.backImageV = backImageV;
        this.brokerNameTextV = brokerNameTextV;
        this.useTextV = useTextV;
    }
}
