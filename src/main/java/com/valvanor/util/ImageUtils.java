/*
 * Saves a bitmap as a JPEG in the app's external pictures directory and returns its path.
 * saveBitmap encodes into memory first, builds a timestamped name under the directory from
 * getImagePath, and then writes the bytes to the file in one call.
 */
package com.valvanor.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ImageUtils {

    static final String DATE_CAPTURE_FORMAT = "yyyyMMdd_HHmmss";
    static final SimpleDateFormat CAPTURE_DATE_FORMAT = new SimpleDateFormat(DATE_CAPTURE_FORMAT);

    public static String saveBitmap(Bitmap bmp, Context context) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        String timeStamp = CAPTURE_DATE_FORMAT.format(new Date());
        // Names take the form IMG_yyyyMMdd_HHmmss.JPG, so they differ only when saves fall in
        // different seconds.
        String fileSrc = getImagePath(context) + File.separator +
                "IMG_".concat(timeStamp).concat(".JPG");
        try {
            // Quality 90 is on the 0 to 100 scale; because encoding finishes before the file is
            // opened, an encoding step never leaves a half-open stream.
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
            File f = new File(fileSrc);
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            try {
                fo.write(bytes.toByteArray());
            } finally {
                fo.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            fileSrc = null;
        } finally {
            // Returning from finally yields null when writing failed, and discards any
            // other exception, so a non-null result does not prove the file exists.
            return fileSrc;
        }
    }

    public static final String getImagePath(Context context) {
        File path = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Returns null only when the directory is missing and cannot be created; an existing
        // directory is returned unchanged.
        if (!path.exists())
            if (!path.mkdirs()) {
                return null;
            }
        return path.getPath();
    }
}
