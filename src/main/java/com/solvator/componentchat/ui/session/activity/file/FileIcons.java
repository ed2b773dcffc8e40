package com.solvator.componentchat.ui.session.activity.file;

import com.solvator.componentchat.R;

/**
 * The icon a file message shows for a file name.
 */
public final class FileIcons {
    private FileIcons() {
    }

    /** The same placeholder icon for every kind of file. */
    public static int getIconResId(String fileName) {
        return R.drawable.chat_s3_file_icon;
    }
}
