/*
 * Gives a screen typed, non-null handles to eight views of one layout: five text views, two
 * MineMAMLockView views and a RecyclerView. The class only stores the views. A subclass finds them
 * and passes them to the protected constructor, which hands the binding component, root and local
 * field count to ViewDataBinding and then sets each final field once.
 */
package com.solvator.componentuser.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.solvator.componentuser.widget.MineMAMLockView;

/**
 * Holds the views with ids in user_fragment_mam_account, under the names its screen reads.
 */
public abstract class UserFragmentMamAccountBinding extends ViewDataBinding {

    @NonNull
    public final TextView depositView;

    @NonNull
    public final MineMAMLockView followFeeLockView;

    @NonNull
    public final MineMAMLockView historyLockView;

    @NonNull
    public final RecyclerView mamProductsRecylerV;

    @NonNull
    public final TextView netValueTextV;

    @NonNull
    public final TextView partProfitTextV;

    @NonNull
    public final TextView remainMoneyTextV;

    @NonNull
    public final TextView totalProfitTextV;

    /**
     * The views must arrive in the order the fields are declared. The five TextView parameters
     * share one type, so a swapped argument would still compile and show data in the wrong view.
     */
    protected UserFragmentMamAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView depositView, MineMAMLockView followFeeLockView, MineMAMLockView historyLockView, RecyclerView mamProductsRecylerV, TextView netValueTextV, TextView partProfitTextV, TextView remainMoneyTextV, TextView totalProfitTextV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.depositView = depositView;
        this.followFeeLockView = followFeeLockView;
        this.historyLockView = historyLockView;
        this.mamProductsRecylerV = mamProductsRecylerV;
        this.netValueTextV = netValueTextV;
        this.partProfitTextV = partProfitTextV;
        this.remainMoneyTextV = remainMoneyTextV;
        this.totalProfitTextV = totalProfitTextV;
    }
}
