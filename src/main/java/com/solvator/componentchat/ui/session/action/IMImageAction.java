package com.solvator.componentchat.ui.session.action;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.listener.RequestPermissionListener;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.solvator.componentchat.R;
import com.solvator.componentchat.ui.session.fragment.IMMessageFragment;

import java.io.File;

/**
 * Input-panel button that sends a picture from the gallery. Without the camera and storage
 * permissions it asks the listener to request them instead.
 */
public class IMImageAction extends BaseAction {
    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private final transient RequestPermissionListener permissionListener;

    public IMImageAction(RequestPermissionListener permissionListener) {
        super(R.drawable.chat_s3_input_action, R.string.chat_s3_action_image);
        this.permissionListener = permissionListener;
    }

    @Override
    public void onClick() {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                if (permissionListener != null) {
                    permissionListener.requestPermission(PERMISSIONS);
                }
                return;
            }
        }
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        FileAction.startForResult(this, intent, IMMessageFragment.Companion.getImageRequestCode());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != IMMessageFragment.Companion.getImageRequestCode() || resultCode != Activity.RESULT_OK
                || data == null || data.getData() == null) {
            return;
        }
        File file = FileAction.copyToCache(getActivity(), data.getData());
        if (file != null) {
            sendMessage(MessageBuilder.createImageMessage(getAccount(), getContainer().sessionType, file, file.getName()));
        }
    }
}
