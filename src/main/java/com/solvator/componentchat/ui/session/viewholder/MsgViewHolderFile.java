/*
 * Shows a file message as an icon, the display name and a status line. The status line shows the
 * file size, the size with a downloaded or not-downloaded note, or a progress bar while a transfer
 * runs. bindContentView stores the FileAttachment in a field first, and the private helpers read
 * that field. When the attachment has a local path, only the size is shown; otherwise the
 * message's attach status picks the view. Clicking opens the download screen for the message, and
 * both sides use the left container background.
 */
package com.solvator.componentchat.ui.session.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solvator.componentchat.R;
import com.solvator.componentchat.ui.session.activity.file.FileDownloadActivity;
import com.solvator.componentchat.ui.session.activity.file.FileIcons;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.file.AttachmentStore;
import com.netease.nim.uikit.common.util.file.FileUtil;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;

/**
 * 文件
 */

public class MsgViewHolderFile extends MsgViewHolderBase {

    private ImageView iconImage;

    private TextView nameLabel;

    private TextView statusLabel;

    /**
     * 进度条
     */
    private ProgressBar progressBar;

    /**
     * Assigned at the start of each bind; the helpers below dereference it and would throw
     * NullPointerException if called before the first bind.
     */
    private FileAttachment fileAttachment;

    public MsgViewHolderFile(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    private void bindIconAndName() {
        // The icon resource is chosen by FileIcons from the display name alone, so renaming
        // changes the icon.
        int resId = FileIcons.getIconResId(fileAttachment.getDisplayName());
        iconImage.setImageResource(resId);
        nameLabel.setText(fileAttachment.getDisplayName());
    }

    private void showFileSize() {
        // Hiding the bar here clears a progress bar that an earlier transferring bind may have
        // left visible on this holder.
        statusLabel.setVisibility(View.VISIBLE);
        String fileSizeStr = FileUtil.formatFileSize(fileAttachment.getSize());
        statusLabel.setText(fileSizeStr + "");
        progressBar.setVisibility(View.GONE);
    }

    private void showDownloadState() {
        statusLabel.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        // Builds the size text, two spaces, then a downloaded or not-downloaded label, depending
        // on whether a file exists at the attachment's save path.
        StringBuilder sb = new StringBuilder();
        sb.append(FileUtil.formatFileSize(fileAttachment.getSize()));
        sb.append("  ");
        if (AttachmentStore.isFileExist(fileAttachment.getPathForSave())) {
            sb.append(context.getString(R.string.file_transfer_state_downloaded));
        } else {
            sb.append(context.getString(R.string.file_transfer_state_undownload));
        }
        statusLabel.setText(sb.toString());
    }

    @Override
    protected int leftBackground() {
        return R.drawable.chat_left_container;
    }

    @Override
    protected void onItemClick() {
        FileDownloadActivity.start(context, message);
    }

    @Override
    protected void bindContentView() {
        fileAttachment = (FileAttachment) message.getAttachment();
        String path = fileAttachment.getPath();

        bindIconAndName();

        // TextUtils.isEmpty treats both null and "" as empty, so either one falls through to the
        // status switch.
        if (!TextUtils.isEmpty(path)) {
            showFileSize();
        } else {
            // 不同状态下，状态栏显示不同
            AttachStatusEnum status = message.getAttachStatus();
            // A null status would throw NullPointerException here. The def, transferred and fail
            // statuses all show the download state, and any other value leaves the views as the
            // previous bind set them.
            switch (status) {
                case def:
                    showDownloadState();
                    break;
                case transferred:
                    showDownloadState();
                    break;
                case transferring: {
                    statusLabel.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    // Multiplies the adapter's progress by 100 and truncates, so a progress of
                    // 0.456 becomes 45.
                    int progress = (int) (100 * getMsgAdapter().getProgress(message));
                    progressBar.setProgress(progress);
                    break;
                }
                case fail:
                    showDownloadState();
                    break;
            }
        }
    }

    @Override
    protected int rightBackground() {
        // The sent side also uses the left container drawable, so both directions look the same.
        return R.drawable.chat_left_container;
    }

    @Override
    protected int getContentResId() {
        return R.layout.chat_file_item;
    }

    @Override
    protected void inflateContentView() {
        iconImage = view.findViewById(R.id.message_item_file_icon_image);
        nameLabel = view.findViewById(R.id.message_item_file_name_label);
        statusLabel = view.findViewById(R.id.message_item_file_status_label);
        progressBar = view.findViewById(R.id.message_item_file_transfer_progress_bar);
    }
}
