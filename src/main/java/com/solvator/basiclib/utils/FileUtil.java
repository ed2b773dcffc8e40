/*
 * Reads a file into bytes, finds a file's extension or image content type from a name or URL,
 * resolves a Uri to a file path, prints byte counts with units, writes a bitmap as JPEG and
 * empties the app's cache folders. formatFileSize relies on DoubleUtil for separators and trimmed
 * decimals, and deleteCache walks each cache folder through the recursive deleteContents.
 */
package com.solvator.basiclib.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class FileUtil {

    public static byte[] File2byte(File file) {
        // Null, a directory or a missing path gives null.
        if (file == null || !file.isFile()) return null;
        try (InputStream in = new FileInputStream(file)) {
            // The array is sized from the file length, and the loop keeps reading because one read
            // may return fewer bytes than asked; -1 ends it.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
            return data;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** the lower-case extension of the name, or the default when it has none */
    public static String getFileType(String name, String defaultType) {
        if (TextUtils.isEmpty(name)) return defaultType;
        String file = name;
        // A query is cut first, so "a/photo.JPG?w=10" gives "jpg".
        int query = file.indexOf('?');
        if (query >= 0) file = file.substring(0, query);
        int slash = file.lastIndexOf('/');
        int dot = file.lastIndexOf('.');
        // No dot, a dot only in a folder name such as "v1.2/file", or a dot at the very end gives
        // the default.
        if (dot < 0 || dot < slash || dot == file.length() - 1) return defaultType;
        return file.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** with asContentType set, the type as an image content type, e.g. image/png */
    public static String getFileType(String name, String defaultType, boolean asContentType) {
        String type = getFileType(name, defaultType);
        if (!asContentType) return type;
        // "jpg" maps to "image/jpeg" and other types are prefixed as they are, so "png" gives
        // "image/png"; the default type is prefixed the same way.
        return "image/" + ("jpg".equals(type) ? "jpeg" : type);
    }

    public static boolean isGif(String url) {
        // With the empty default, a name without an extension is never taken as a GIF.
        return "gif".equals(getFileType(url, ""));
    }

    /** the file path behind a file or content Uri, null when there is none */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) return null;
        String scheme = uri.getScheme();
        // A Uri with no scheme or the file scheme already carries the path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) return uri.getPath();
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Content Uris are queried for the media DATA column; no row, no such column or any
            // exception gives null, as does any other scheme.
            String[] projection = {MediaStore.Images.ImageColumns.DATA};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index >= 0) return cursor.getString(index);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /** sizes as B, KB, MB or GB with up to two decimals */
    public static String formatFileSize(long size) {
        // Below 1024 the count prints whole; 1536 gives "1.5KB" and 1310720 gives "1.25MB", with
        // separators and no zeros at the end.
        if (size < 1024) return size + "B";
        if (size < 1024 * 1024) return DoubleUtil.formatDecimalAndSetCommaRemoveUnUseZero(size / 1024.0, 2) + "KB";
        if (size < 1024L * 1024 * 1024) return DoubleUtil.formatDecimalAndSetCommaRemoveUnUseZero(size / 1048576.0, 2) + "MB";
        return DoubleUtil.formatDecimalAndSetCommaRemoveUnUseZero(size / 1073741824.0, 2) + "GB";
    }

    /** writes the bitmap as JPEG at the given quality; true when it was written */
    public static boolean saveImageToSDCard(Bitmap bitmap, int quality, String path) {
        if (bitmap == null || TextUtils.isEmpty(path)) return false;
        File file = new File(path);
        File dir = file.getParentFile();
        // Missing parent folders are made first; if that fails, opening the stream throws and
        // false is returned.
        if (dir != null && !dir.exists()) dir.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // The compress result is returned, so false also means the bitmap couldn't be encoded.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** deletes the app's cache files; true when all were deleted */
    public static boolean deleteCache(Context context) {
        boolean ok = deleteContents(context.getCacheDir());
        File external = context.getExternalCacheDir();
        // The non-short-circuit &= still clears the external cache when the internal one failed; a
        // missing external cache is skipped.
        if (external != null) ok &= deleteContents(external);
        return ok;
    }

    /**
     * Deletes everything inside dir but keeps dir itself; true only when each delete succeeded.
     */
    private static boolean deleteContents(File dir) {
        // A missing path or a plain file counts as done, and so does a listFiles result of null.
        if (dir == null || !dir.isDirectory()) return true;
        boolean ok = true;
        File[] files = dir.listFiles();
        if (files == null) return true;
        for (File f : files) {
            // Subfolders are emptied before their own delete, since only an empty folder can be
            // deleted; a failure clears ok but the walk goes on.
            if (f.isDirectory()) ok &= deleteContents(f);
            ok &= f.delete();
        }
        return ok;
    }
}
