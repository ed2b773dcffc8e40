// Stand-in for the NetEase IM SDK (com.netease.nimlib), written from this app's calls; backed by the in-process IM in com.netease.nimlib.standin.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/** A file kept on this device: path is where it lies, pathForSave where a download of it would go. */
public class FileAttachment implements MsgAttachment {
    protected String path;
    protected long size;
    protected String displayName;
    protected String extension;

    public FileAttachment() {
    }

    public FileAttachment(File file, String displayName) {
        setPath(file.getAbsolutePath());
        this.displayName = displayName != null ? displayName : file.getName();
    }

    public String getPath() {
        return path != null && new File(path).exists() ? path : null;
    }

    public void setPath(String path) {
        this.path = path;
        File file = path == null ? null : new File(path);
        if (file != null && file.exists()) {
            size = file.length();
            int dot = file.getName().lastIndexOf('.');
            extension = dot >= 0 ? file.getName().substring(dot + 1) : null;
        }
    }

    /** Downloads are not made: the save path is the file's own path. */
    public String getPathForSave() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String toJson(boolean send) {
        try {
            JSONObject o = new JSONObject();
            o.put("name", displayName);
            o.put("size", size);
            o.put("ext", extension);
            if (!send) {
                o.put("path", path);
            }
            return o.toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
