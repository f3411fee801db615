// Stand-in for ML Kit text recognition (com.google.mlkit, its Chinese model is not served):
// a recogniser. Without the model no text is read from the pixels: it answers the text of the picture's
// side file (the picture's path + ".txt", as a scanner would have read it) when there is one, and no text
// blocks otherwise; the app's own parsing of the text is what runs.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class TextRecognizer {
    public Task<Text> process(InputImage image) {
        File side = new File(image.getFile().getPath() + ".txt");
        try {
            String text = side.exists() ? new String(Files.readAllBytes(side.toPath()), StandardCharsets.UTF_8) : "";
            return new Task<>(new Text(text), null);
        } catch (Exception e) {
            return new Task<>(null, e);
        }
    }

    public void close() {
    }
}
