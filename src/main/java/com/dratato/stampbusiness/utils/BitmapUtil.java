/*
 * Static helpers for image files: read the EXIF rotation, shrink and recompress a picture to a
 * file, save a bitmap as PNG, and turn a gallery Uri into a file path. Output files go to an
 * "images" folder in the app cache, named after the source file. A later call for a source with
 * the same name overwrites the earlier result.
 */
package com.dratato.stampbusiness.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import com.dratato.stampbusiness.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 图片压缩、旋转角度、保存等
 */
public class BitmapUtil {

    /**
     * 压缩后图片的最长边（像素）
     */
    private static final int MAX_SIDE = 1280;
    /**
     * 压缩后文件的大致上限（字节）
     */
    private static final int MAX_BYTES = 500 * 1024;

    /**
     * 读取照片 EXIF 中的旋转角度：0、90、180 或 270
     */
    public static int getBitmapDegree(String path) {
        try {
            // A file that cannot be read throws IOException and counts as 0 degrees. Mirrored and
            // transposed orientations fall to default and also report 0.
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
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
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 压缩图片：缩小到最长边不超过 1280，再降低 JPEG 质量直到约 500KB 以内。
     * 返回的 Map 中 "path" 为压缩后文件的路径；图片读不出时为原路径。
     */
    public static Map<String, Object> getimageCompress(String srcPath) {
        Map<String, Object> result = new HashMap<>();
        // The source path is stored first, so a failed decode or write still returns it.
        result.put("path", srcPath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sampleSize = 1;
        // Halves until the longest side fits; a 3000-pixel side needs sample 4, giving 750.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return result;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Steps quality down by 10 from 90 and stops at 10 even if the data is still over 500 KB,
        // so at most nine encodes run. For example, 700 KB at 90 and 450 KB at 80 stops at 80.
        while (baos.size() > MAX_BYTES && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        File out = new File(getImageDir(), baseName(srcPath) + "_compress.jpg");
        // The map points to the new file only after the whole buffer has been written to it.
        try (FileOutputStream fos = new FileOutputStream(out)) {
            baos.writeTo(fos);
            result.put("path", out.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 把 bitmap 存为 PNG 文件（文件名取自 srcPath），返回新文件路径，失败时返回 srcPath
     */
    public static String saveBmpToSdPNG(Bitmap bitmap, String srcPath, int quality) {
        File out = new File(getImageDir(), baseName(srcPath) + ".png");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, fos);
            return out.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return srcPath;
        }
    }

    /**
     * 相册返回的 Uri 转为文件路径
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already holds the path. Anything else is looked up in the MediaStore data
        // column, and null is returned when the query finds no row.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        }
        return null;
    }

    private static File getImageDir() {
        File dir = new File(MyApplication.mContext.getCacheDir(), "images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static String baseName(String path) {
        String name = new File(path).getName();
        // Strips only the last extension and keeps names that start with a dot whole: "IMG.1.jpg"
        // gives "IMG.1", and ".nomedia" stays ".nomedia".
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
