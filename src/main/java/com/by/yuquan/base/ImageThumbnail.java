package com.by.yuquan.base;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;

/** Picture helpers for the avatar: the photo's EXIF rotation, turning, shrinking and square cropping. */
public class ImageThumbnail {

    /** The rotation (0, 90, 180, 270) that the picture's EXIF data asks for. */
    public int readPictureDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    public Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        if (angle == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The whole-number factor that brings w x h within maxW x maxH (at least 1). */
    public int reckonThumbnail(int w, int h, int maxW, int maxH) {
        int scale = Math.max((int) Math.ceil((double) w / maxW), (int) Math.ceil((double) h / maxH));
        return Math.max(scale, 1);
    }

    public Bitmap PicZoom(Bitmap bitmap, int w, int h) {
        return Bitmap.createScaledBitmap(bitmap, Math.max(w, 1), Math.max(h, 1), true);
    }

    /** The middle square of the picture, scaled so its side is edgeLength. */
    public Bitmap centerSquareScaleBitmap(Bitmap bitmap, int edgeLength) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        float scale = (float) edgeLength / Math.min(w, h);
        int sw = Math.max(edgeLength, Math.round(w * scale)), sh = Math.max(edgeLength, Math.round(h * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, sw, sh, true);
        return Bitmap.createBitmap(scaled, (sw - edgeLength) / 2, (sh - edgeLength) / 2, edgeLength, edgeLength);
    }

    /** The picture as a PNG in a temporary file. */
    public File getFile(Bitmap bitmap) throws Exception {
        File file = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
