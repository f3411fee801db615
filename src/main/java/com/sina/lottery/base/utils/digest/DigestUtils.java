/*
 * Hashes the string's UTF-8 bytes and formats the digest byte by byte; null input and a missing
 * algorithm are handled without throwing.
 */
package com.sina.lottery.base.utils.digest;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as 32 lower-case hex digits, used for request signs and cache keys.
 */
public class DigestUtils {

    public static String digest(String source) {
        if (source == null) {
            source = "";
        }
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(source.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // & 0xff turns a negative byte into 0–255, e.g. -1 prints ff; %02x pads small
                // values, so 10 prints 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
