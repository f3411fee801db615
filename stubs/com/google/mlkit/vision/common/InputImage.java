// Stand-in for ML Kit text recognition (com.google.mlkit, its Chinese model is not served):
// the picture to recognise, kept as its file.
package com.google.mlkit.vision.common;

import android.content.Context;
import android.net.Uri;
import java.io.File;
import java.io.IOException;

public class InputImage {
    private final File file;

    private InputImage(File file) {
        this.file = file;
    }

    public static InputImage fromFilePath(Context context, Uri uri) throws IOException {
        // Unlike ML Kit, this decodes nothing and never throws.
        return new InputImage(new File(uri.getPath()));
    }

    public File getFile() {
        return file;
    }
}
