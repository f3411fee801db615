// Stand-in for the crop entry of the ucrop fork that PictureSelector uses (that library is not on
// Maven Central). It has no crop screen: start() copies the source picture to the destination,
// uncropped, with the picture's side file of read text (<picture>.txt, see the text recognition
// stand-in) when it has one, and hands the fragment the result the way the crop screen would.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

public class UCrop {

    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private final Uri source;
    private final Uri destination;
    private UCropImageEngine imageEngine;
    private Options options;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    public void setImageEngine(UCropImageEngine engine) {
        this.imageEngine = engine;
    }

    /**
     * The options and the image engine are kept but change nothing here.
     */
    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    public void start(Context context, Fragment fragment, int requestCode) {
        Intent result = new Intent();
        int resultCode = Activity.RESULT_OK;
        try (InputStream in = context.getContentResolver().openInputStream(source);
             OutputStream out = context.getContentResolver().openOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            File side = new File(source.getPath() + ".txt");
            if (side.exists()) {
                Files.copy(side.toPath(), Paths.get(destination.getPath() + ".txt"), StandardCopyOption.REPLACE_EXISTING);
            }
            result.putExtra(EXTRA_OUTPUT_URI, destination);
        } catch (Exception e) {
            resultCode = 96;
            result.putExtra("com.yalantis.ucrop.Error", e);
        }
        // The fragment gets the result before start() returns, not when a crop screen closes as
        // with the library.
        fragment.onActivityResult(requestCode, resultCode, result);
    }

    public static class Options {
        private boolean dragSmoothToCenter;
        private boolean hideBottomControls;
        private boolean showCropGrid;
        private boolean freeStyleCropEnabled;
        private String cropOutputPathDir;

        public void isCropDragSmoothToCenter(boolean enabled) {
            dragSmoothToCenter = enabled;
        }

        public void setHideBottomControls(boolean hide) {
            hideBottomControls = hide;
        }

        public void setShowCropGrid(boolean show) {
            showCropGrid = show;
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            freeStyleCropEnabled = enabled;
        }

        public void setCropOutputPathDir(String dir) {
            cropOutputPathDir = dir;
        }
    }
}
