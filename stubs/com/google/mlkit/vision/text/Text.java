// Stand-in for ML Kit text recognition (com.google.mlkit, its Chinese model is not served):
// the recognised text, as blocks of lines.
package com.google.mlkit.vision.text;

import java.util.ArrayList;
import java.util.List;

public class Text {
    private final String text;
    private final List<TextBlock> textBlocks = new ArrayList<>();

    public Text(String text) {
        this.text = text;
        // Blocks are split at blank lines; ML Kit finds them by layout.
        for (String block : text.split("\\n\\s*\\n")) {
            if (!block.trim().isEmpty()) textBlocks.add(new TextBlock(block.trim()));
        }
    }

    public String getText() {
        return text;
    }

    public List<TextBlock> getTextBlocks() {
        return textBlocks;
    }

    public static class TextBlock {
        private final String text;

        public TextBlock(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
