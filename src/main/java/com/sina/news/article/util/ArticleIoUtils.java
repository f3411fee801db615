/*
 * Reads an input stream fully into memory and returns its contents as text.
 */
package com.sina.news.article.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ArticleIoUtils {
    /**
     * The Size of the default buffer
     */
    private static int DEFAULT_BUFFER_SIZE = 1024;

    /**
     * Returns "" for a null stream. Otherwise it copies in 1024-byte chunks until read returns -1,
     * closes the given stream, and decodes the bytes with the platform default charset.
     */
    public static String readStream(InputStream is) throws IOException {
        if (is == null) {
            return "";
        }
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        for (int n = -1; -1 < (n = is.read(buffer));) {
            baos.write(buffer, 0, n);
        }
        baos.flush();
        is.close();
        baos.close();
        return baos.toString();
    }
}
