// Stand-in for the NIM UI kit (com.netease.nim.uikit), written from this app's calls; works on the NetEase IM SDK stand-in.
package com.netease.nim.uikit.business.session.module.input;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.ait.AitTextChangeListener;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.impl.Views;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * The input bar of a chat screen: a text field, a send button and one button per action. It uses the
 * views named messageActivityBottomLayout, editTextMessage and buttonSendMessage in the root when the
 * layout has them, and adds what is missing.
 */
public class InputPanel implements AitTextChangeListener {
    private Container container;
    private final List<BaseAction> actions;
    private final EditText editText;
    private final View sendButton;
    private SessionCustomization customization;
    private Object permissionListener;
    private boolean robotMode;

    public InputPanel(Container container, View rootView, List<BaseAction> actions) {
        this.container = container;
        this.actions = actions;
        Context context = rootView.getContext();
        View bottom = Views.byName(rootView, "messageActivityBottomLayout");
        ViewGroup bar = (ViewGroup) (bottom instanceof ViewGroup ? bottom : rootView);
        EditText edit = (EditText) Views.byName(bar, "editTextMessage");
        View send = Views.byName(bar, "buttonSendMessage");
        if (edit == null || send == null) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            if (edit == null) {
                edit = new EditText(context);
                row.addView(edit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            if (send == null) {
                Button button = new Button(context);
                button.setText(Views.text(context, "send", "Send"));
                send = button;
                row.addView(send);
            }
            bar.addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        editText = edit;
        sendButton = send;
        sendButton.setOnClickListener(v -> onSend());
        if (actions != null && !actions.isEmpty()) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (BaseAction action : actions) {
                action.setContainer(container);
                ImageButton button = new ImageButton(context);
                if (action.getIconResId() != 0) {
                    button.setImageResource(action.getIconResId());
                }
                if (action.getTitleId() != 0) {
                    button.setContentDescription(context.getString(action.getTitleId()));
                }
                button.setOnClickListener(v -> action.onClick());
                row.addView(button);
            }
            bar.addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void onSend() {
        String text = editText.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(container.account, container.sessionType, text);
        if (container.proxy.sendMessage(message)) {
            editText.setText("");
        }
    }

    public void reload(Container container, SessionCustomization customization) {
        this.container = container;
        this.customization = customization;
        if (actions != null) {
            for (BaseAction action : actions) {
                action.setContainer(container);
            }
        }
    }

    public void setCustomization(SessionCustomization customization) {
        this.customization = customization;
    }

    /**
     * Takes the app's RequestPermissionListener (typed Object so the kit builds without the app's
     * sources). The bar records no voice, so it never has to ask for the microphone.
     */
    public void setRequestPermissionListenr(Object listener) {
        this.permissionListener = listener;
    }

    /** This bar has no voice button; a layout's own one (buttonAudioMessage) is hidden. */
    public void hideLeftAudio() {
        View audio = Views.byName(editText.getRootView(), "buttonAudioMessage");
        if (audio != null) {
            audio.setVisibility(View.GONE);
        }
    }

    public void addAitTextWatcher(TextWatcher watcher) {
        if (watcher != null) {
            editText.addTextChangedListener(watcher);
        }
    }

    public void switchRobotMode(boolean isRobot) {
        robotMode = isRobot;
    }

    public int getEditSelectionStart() {
        return editText.getSelectionStart();
    }

    /** No voice is recorded by this bar. */
    public boolean isRecording() {
        return false;
    }

    /** Hides the keyboard; there is no expanded panel to fold, so the back press is not used up. */
    public boolean collapse(boolean immediately) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        return false;
    }

    /** The user may not send here any more: the field and the send button stop taking input. */
    public void userForbidden() {
        editText.setEnabled(false);
        sendButton.setEnabled(false);
    }

    /** An @-mention written in by the @-manager, the cursor left after it. */
    @Override
    public void onTextAdd(String content, int start, int length) {
        int at = Math.max(0, Math.min(start, editText.length()));
        editText.getEditableText().insert(at, content);
        editText.setSelection(Math.min(at + length, editText.length()));
    }

    @Override
    public void onTextDelete(int start, int length) {
        int from = Math.max(0, Math.min(start, editText.length()));
        int to = Math.min(from + length, editText.length());
        editText.getEditableText().delete(from, to);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (actions != null) {
            for (BaseAction action : actions) {
                action.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
