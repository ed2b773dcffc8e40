/*
 * Checks a file against an expected MD5 hex digest by streaming it through MessageDigest in 8 KB
 * chunks.
 */
package com.solvator.basiclib.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    /** true when the file's MD5 equals the given hex digest, case aside */
    public static boolean md5Judge(String path, String md5) {
        if (path == null || md5 == null) return false;
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) digest.update(buffer, 0, n);
            StringBuilder hex = new StringBuilder();
            // %02x keeps leading zeros, so byte 0x0a becomes "0a", not "a", and the string is
            // always 32 chars.
            for (byte b : digest.digest()) hex.append(String.format("%02x", b));
            return hex.toString().equalsIgnoreCase(md5);
        } catch (IOException | NoSuchAlgorithmException e) {
            // A missing or unreadable file gives false, the same as a mismatch.
            return false;
        }
    }
}
