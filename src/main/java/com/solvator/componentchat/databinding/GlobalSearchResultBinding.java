/*
 * Gives typed access to the five views of the global_search_result layout, plus the static ways to
 * get a binding for it. Every bind and inflate overload ends in ViewDataBinding.bind or
 * inflateInternal with that layout id. The library maps the id to a concrete subclass, and the
 * result is cast back to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), which is null unless the app has set one.
 */
package com.solvator.componentchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.solvator.componentchat.R;

/**
 * Holds the views of global_search_result. Each field is set once in the constructor and stays non-null for
 * the life of the binding.
 */
public abstract class GlobalSearchResultBinding extends ViewDataBinding {

    @NonNull
    public final Button backButton;

    @NonNull
    public final EditText edSearchContent;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ListView searchResultList;

    /**
     * Only subclasses call this, with views they have already found in the inflated tree. The
     * fields keep those references, so the views must come from the same layout instance as view.
     */
    protected GlobalSearchResultBinding(Object obj, View view, int i2, Button backButton, EditText edSearchContent, TextView emptyView, ImageView ivClear, ListView searchResultList) {
        super(obj, view, i2);
        this.backButton = backButton;
        this.edSearchContent = edSearchContent;
        this.emptyView = emptyView;
        this.ivClear = ivClear;
        this.searchResultList = searchResultList;
    }

    public static GlobalSearchResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GlobalSearchResultBinding bind(@NonNull View view, @Nullable Object obj) {
        // Binds a view that is already inflated instead of inflating a new one.
        return (GlobalSearchResultBinding) ViewDataBinding.bind(obj, view, R.layout.global_search_result);
    }

    @NonNull
    public static GlobalSearchResultBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GlobalSearchResultBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (GlobalSearchResultBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.global_search_result, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static GlobalSearchResultBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // The parent is null, so the new root comes back attached to no view group.
        return (GlobalSearchResultBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.global_search_result, null, false, obj);
    }

    @NonNull
    public static GlobalSearchResultBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
