package com.valvanor.helper;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Image files for upload: a copy of a picked picture, or an empty file for the camera to fill.
 */
public final class FileHelper {
    private static final String TAG = FileHelper.class.getSimpleName();

    private FileHelper() {
    }

    /**
     * Copies the picture behind the uri into a new file; null when it can't be read.
     */
    public static File createImageFile(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            File file = createImageFile(context);
            try (OutputStream out = new FileOutputStream(file)) {
                IOUtils.copy(in, out);
            }
            return file;
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "Copying the picked image failed", e);
            return null;
        }
    }

    /**
     * A new empty JPEG file in the app's pictures folder (shared through the FileProvider).
     */
    public static File createImageFile(Context context) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (storageDir == null) {
            storageDir = context.getFilesDir();
        }
        if (!storageDir.exists() && !storageDir.mkdirs()) {
            throw new IOException("Can't create " + storageDir);
        }
        return File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir);
    }
}
