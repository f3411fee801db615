/*
 * Computes a file's MD5 by streaming it through MessageDigest in 1024-byte blocks and formats the
 * 16-byte digest as 32 lower-case hex characters.
 */
package com.sina.sinavideo.sdk.utils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * MD5 sums of the plugin files, as lower-case hex.
 */
public class MD5Utils {

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte value : bytes) {
            // Masking with 0xf0 before the unsigned shift keeps a negative byte's high nibble in 0
            // to 15: for (byte)0xA7, which is -89, the indexes are 10 and 7, giving "a7".
            sb.append(HEX_DIGITS[(value & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS[value & 0x0f]);
        }
        return sb.toString();
    }

    /**
     * Null when the file cannot be read.
     */
    public static String md5sum(String filename) {
        InputStream fis = null;
        try {
            fis = new FileInputStream(filename);
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[1024];
            int numRead;
            // The loop ends when read returns -1 at end of file; an empty file digests no bytes
            // and still yields a hash.
            while ((numRead = fis.read(buffer)) > 0) {
                md5.update(buffer, 0, numRead);
            }
            return toHexString(md5.digest());
        } catch (Exception e) {
            return null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
