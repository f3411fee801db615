// Stand-in for ML Kit text recognition (com.google.mlkit, its Chinese model is not served):
// the recogniser factory.
package com.google.mlkit.vision.text;

public final class TextRecognition {
    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return new TextRecognizer();
    }
}
