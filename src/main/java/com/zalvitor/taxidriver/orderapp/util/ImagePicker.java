/*
 * Builds the intent that lets the user pick an image from any app offering image content, then
 * turns the returned result into a Bitmap.
 */
package com.zalvitor.taxidriver.orderapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

import logging.AppLogger;

/**
 * Picks a photo from the gallery (the app has no camera permission).
 */
public class ImagePicker {

    public static Intent getPickImageIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // A null title lets the system use its default chooser title.
        return Intent.createChooser(intent, null);
    }

    public static Bitmap getImageFromResult(Context context, int resultCode, Intent data) {
        // A cancelled pick, a missing intent or a missing URI all give null.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return null;
        }
        try (InputStream stream = context.getContentResolver().openInputStream(data.getData())) {
            // try-with-resources closes the stream. decodeStream returns null for data that is not
            // an image, and any exception while opening or reading is logged and also gives null.
            return BitmapFactory.decodeStream(stream);
        } catch (Exception e) {
            AppLogger.error(e, "getImageFromResult");
            return null;
        }
    }
}
