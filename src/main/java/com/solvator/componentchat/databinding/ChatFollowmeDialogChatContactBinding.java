/*
 * Typed access to the chat_followme_dialog_chat_contact layout: a user icon and name, a
 * ProgressBar, a content TextView and two tip TextViews. The static bind and inflate overloads
 * reach ViewDataBinding.bind or inflateInternal with R.layout.chat_followme_dialog_chat_contact
 * and cast the result to this type. Those without a component argument insert
 * DataBindingUtil.getDefaultComponent(), so both kinds of overload build the same binding for the
 * same layout.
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
import android.widget.ProgressBar;
import android.widget.TextView;
import com.solvator.componentchat.R;

/**
 * Holds the views of chat_followme_dialog_chat_contact. Each field is set once in the constructor and stays non-null for
 * the life of the binding.
 */
public abstract class ChatFollowmeDialogChatContactBinding extends ViewDataBinding {

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView firstTip;

    /**
     * A ProgressBar, so callers can show or hide progress apart from the text fields.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Second of the two tip lines; firstTip is a separate TextView.
     */
    @NonNull
    public final TextView secondTip;

    @NonNull
    public final ImageView userIcon;

    @NonNull
    public final TextView userName;

    /**
     * Views arrive in alphabetical parameter order (content, firstTip, progressBar, secondTip,
     * userIcon, userName). That is not the order in which they are located, so the subclass
     * reorders them. i2 is the local field count passed on to ViewDataBinding.
     */
    protected ChatFollowmeDialogChatContactBinding(Object obj, View view, int i2, TextView content, TextView firstTip, ProgressBar progressBar, TextView secondTip, ImageView userIcon, TextView userName) {
        super(obj, view, i2);
        this.content = content;
        this.firstTip = firstTip;
        this.progressBar = progressBar;
        this.secondTip = secondTip;
        this.userIcon = userIcon;
        this.userName = userName;
    }

    /**
     * Default-component bind; the view must be the root of this layout.
     */
    public static ChatFollowmeDialogChatContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatFollowmeDialogChatContactBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ChatFollowmeDialogChatContactBinding) ViewDataBinding.bind(obj, view, R.layout.chat_followme_dialog_chat_contact);
    }

    /**
     * With z true the root is attached to viewGroup; otherwise viewGroup only supplies layout
     * parameters when non-null.
     */
    @NonNull
    public static ChatFollowmeDialogChatContactBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatFollowmeDialogChatContactBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ChatFollowmeDialogChatContactBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.chat_followme_dialog_chat_contact, viewGroup, z, obj);
    }

    /**
     * Null parent and no attachment: the caller receives a detached root, for example to place
     * inside a dialog.
     */
    @Deprecated
    @NonNull
    public static ChatFollowmeDialogChatContactBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ChatFollowmeDialogChatContactBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.chat_followme_dialog_chat_contact, null, false, obj);
    }

    /**
     * Detached inflation with the default component.
     */
    @NonNull
    public static ChatFollowmeDialogChatContactBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
