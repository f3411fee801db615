// Stand-in for ML Kit text recognition (com.google.mlkit, its Chinese model is not served):
// the options of a recogniser.
package com.google.mlkit.vision.text;

public interface TextRecognizerOptionsInterface {
}
