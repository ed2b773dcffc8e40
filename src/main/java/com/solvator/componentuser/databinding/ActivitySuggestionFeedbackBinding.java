/*
 * Holds typed references to eight views of the activity_suggestion_feedback layout, including two
 * EditTexts, a PhotoSelectorGridLayout and a Button, and provides static inflate and bind
 * factories for that layout. Overloads without a component fetch DataBindingUtil's default
 * component and delegate to the overload that takes one. That overload calls inflateInternal or
 * ViewDataBinding.bind with the layout id. The constructor passes the component, root and local
 * field count up to ViewDataBinding and stores each view in order.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.photoselect.PhotoSelectorGridLayout;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.R;

public abstract class ActivitySuggestionFeedbackBinding extends ViewDataBinding {

    @NonNull
    public final TextView addImageTextV;

    /**
     * ActivitySuggestionFeedbackBindingImpl passes the layout root itself into this LinearLayout
     * field, so changes made through it affect the whole screen.
     */
    @NonNull
    public final LinearLayout lyt;

    @NonNull
    public final HeaderView headerView;

    @NonNull
    public final PhotoSelectorGridLayout postImageGridL;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final EditText suggestEditT;

    @NonNull
    public final TextView suggestTextV;

    @NonNull
    public final EditText userContactInformationEditT;

    /**
     * Views must be passed in declaration order. The two EditTexts share a type, as do the two
     * TextViews, so a swapped pair would compile without error and bind the wrong views.
     */
    protected ActivitySuggestionFeedbackBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView addImageTextV, LinearLayout lyt, HeaderView headerView,
        PhotoSelectorGridLayout postImageGridL, Button submitButton, EditText suggestEditT, TextView suggestTextV,
        EditText userContactInformationEditT) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addImageTextV = addImageTextV;
        this.lyt = lyt;
        this.headerView = headerView;
        this.postImageGridL = postImageGridL;
        this.submitButton = submitButton;
        this.suggestEditT = suggestEditT;
        this.suggestTextV = suggestTextV;
        this.userContactInformationEditT = userContactInformationEditT;
    }

    @NonNull
    public static ActivitySuggestionFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySuggestionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent with attachToParent false returns a detached root that the caller must
        // place in the window or in a container.
        return ViewDataBinding.<ActivitySuggestionFeedbackBinding>inflateInternal(inflater, R.layout.activity_suggestion_feedback, null, false, bindingComponent);
    }

    @NonNull
    public static ActivitySuggestionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySuggestionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivitySuggestionFeedbackBinding>inflateInternal(inflater, R.layout.activity_suggestion_feedback, parent, attachToParent, bindingComponent);
    }

    /**
     * Wraps a view already inflated from activity_suggestion_feedback, using the default
     * component, and casts the result to this type.
     */
    public static ActivitySuggestionFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySuggestionFeedbackBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ActivitySuggestionFeedbackBinding)bind(bindingComponent, view, R.layout.activity_suggestion_feedback);
    }
}
