/*
 * Keeps the pending pick in static fields between selectImage and onActivityResult, so only one
 * pick can be pending; a second selectImage replaces the first one's activity, listener and name.
 * onActivityResult clears those fields before it checks the result code, so a cancelled or failed
 * pick also ends the request, and a repeated delivery finds no listener.
 */
package com.solrivik.app.helpers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks an image and copies it to <cacheDir>/<name>.jpg. The activity passed to selectImage must
 * pass its onActivityResult on to {@link #onActivityResult}.
 */
public class ImagePickerUtil {

    // fits in the 16 bits a FragmentActivity allows
    private static final int REQUEST_CODE = 4711;

    /**
     * Set by selectImage and cleared by onActivityResult.
     */
    private static Activity activity;
    private static ImageListener listener;
    private static String name;

    public interface ImageListener {
        void onImage(File file, String compressedFilePath);
    }

    /**
     * fromGallery true opens the gallery picker; otherwise the camera capture intent is started.
     */
    public static void selectImage(Activity activity, ImageListener listener, String name, boolean fromGallery, boolean fromCamera) {
        ImagePickerUtil.activity = activity;
        ImagePickerUtil.listener = listener;
        ImagePickerUtil.name = name;
        Intent intent;
        if (fromGallery) {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with another request code, or one that arrives when no pick is pending, is
        // ignored and leaves the state unchanged.
        if (requestCode != REQUEST_CODE || listener == null) {
            return;
        }
        // Local copies keep the values for the rest of this call after the static fields are
        // cleared.
        Activity from = activity;
        ImageListener imageListener = listener;
        activity = null;
        listener = null;
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // FileOutputStream truncates, so a file of the same name in the cache directory is
        // overwritten.
        File file = new File(from.getCacheDir(), name + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            if (data.getData() != null) {
                try (InputStream in = from.getContentResolver().openInputStream(data.getData())) {
                    byte[] chunk = new byte[8192];
                    int read;
                    while ((read = in.read(chunk)) != -1) {
                        out.write(chunk, 0, read);
                    }
                }
            } else {
                // the camera without an output uri returns only a thumbnail
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                // The thumbnail is written as JPEG at quality 90.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // After an I/O failure the listener is not called, so the caller gets no callback for
            // this pick.
            return;
        }
        // Both arguments refer to the same file in the cache directory.
        imageListener.onImage(file, file.getAbsolutePath());
    }
}
