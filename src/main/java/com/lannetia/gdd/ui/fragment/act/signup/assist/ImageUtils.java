/*
 * Loads images from a gallery result intent or a file path and decodes them downsampled. It then
 * either scales and centre-crops them to a square of targetSize or applies their EXIF rotation,
 * and writes them as JPEG files into appDir. saveBitmap drives loadBitmap, which uses
 * calculateOption, getImageOrientation and scaleIfLarger; loadImages runs that chain for a list of
 * paths on the RxJava io scheduler through ImageSaveFunction.
 */
package com.lannetia.gdd.ui.fragment.act.signup.assist;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ImageUtils {
    /**
     * saveBitmap writes into this folder, and ImageSaveFunction rebuilds each saved file's path
     * from it.
     */
    public static final File appDir = new File(Environment.getExternalStorageDirectory(), "gdd");

    /**
     * Maps the EXIF orientation tag to 90, 180 or 270 degrees; any other tag value, a missing tag
     * or an unreadable file gives 0.
     */
    public static int getImageOrientation(String path) {
        int rotation = 0;
        try {
            ExifInterface exif = new ExifInterface(path);
            int exifOrientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (exifOrientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotation;
    }

    private static Bitmap scaleIfLarger(float size, Bitmap bitmap) {
        // Runs only for a positive size when either side exceeds it, e.g. 1200x800 with size 600
        // scales to 900x600, then crops the middle 600x600 starting at x 150.
        if (size > 0 && (bitmap.getWidth() > size || bitmap.getHeight() > size)) {
            Bitmap tempBitmap = scaleBitmap(size, bitmap);
            return cropCenter(size, tempBitmap);
        }
        return bitmap;
    }

    private static Bitmap scaleBitmap(float targetSize, Bitmap bitmap) {
        float scale;
        // Scales so the shorter side equals targetSize, which can enlarge the image: 1000x400 to
        // 600 uses scale 1.5 and gives 1500x600.
        int size = bitmap.getHeight() < bitmap.getWidth()
                ? bitmap.getHeight() : bitmap.getWidth();
        scale = targetSize / size;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // 创建新的指定宽高的bitmap
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
    }

    public static Bitmap loadBitmap(Intent intent, String path, Activity activity
            , int requestWidth, int requestHeight, float targetSize) {
        // 如果是标准Uri
        Uri imageUri;
        // An intent's data URI takes precedence over the path argument; a URI that resolves to no
        // path returns null.
        if (intent != null) {
            // 获取图片
            imageUri = intent.getData();
            path = getPathFromUri(imageUri, activity);
        } else {
            if (path == null) {
                return null;
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // 根据路径解析bitmap
        if (path == null) {
            return null;
        }
        // With inJustDecodeBounds set, this decode only fills outWidth and outHeight, which
        // calculateOption needs before the real decode.
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = calculateOption(options, requestWidth, requestHeight);
        // 根据参数重新获取bitmap
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // 提取文件角度，对图像进行翻转
        Matrix matrix = new Matrix();
        matrix.postRotate(getImageOrientation(path));
        // The EXIF rotation is used only when targetSize is 0 or less; a positive targetSize
        // returns the scaled or cropped bitmap without it.
        return targetSize > 0 ? scaleIfLarger(targetSize, bitmap)
                : Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
    }

    private static Bitmap cropCenter(float targetSize, Bitmap bitmap) {
        // A bitmap smaller than targetSize on either side is returned uncropped. The identity
        // matrix leaves targetRect unchanged, so the crop is a targetSize square at the centre.
        if (bitmap.getWidth() >= targetSize
                && bitmap.getHeight() >= targetSize) {

            float left = (bitmap.getWidth() - targetSize) / 2;
            float top = (bitmap.getHeight() - targetSize) / 2;
            RectF targetRect = new RectF(left, top, left + targetSize,
                    top + targetSize);
            Matrix matrix = new Matrix();
            matrix.mapRect(targetRect);
            return Bitmap.createBitmap(bitmap, (int) left, (int) top, (int) targetRect.width(),
                    (int) targetRect.height(), matrix, true);
        } else {
            return bitmap;
        }
    }

    public static boolean saveBitmap(Intent intent, String uri, Activity activity
            , int requestWidth, int requestHeight, String fileName, float targetSize) {
        // Returns false when nothing decodes. Otherwise the bitmap is compressed as JPEG at
        // quality 70 into memory, written to appDir under fileName, and recycled in the finally
        // block on every exit.
        Bitmap bitmap = loadBitmap(intent, uri, activity, requestWidth, requestHeight, targetSize);
        if (bitmap == null) {
            return false;
        }
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // 打开文件
        try (FileOutputStream out = new FileOutputStream(appDir + "/" + fileName)) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // 写入文件
            boolean success = bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
            out.write(baos.toByteArray());
            out.close();
            baos.close();
            if (!success)
                return false;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // 回收bitmap
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
        return true;
    }

    /**
     * Reads the DATA column of the first row; returns null when the query gives no cursor or no row.
     */
    public static String getPathFromUri(Uri uri, Activity activity) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // managedQuery leaves closing the cursor to the activity, so it is not closed here.
        Cursor cursor = activity.managedQuery(uri, projection, null, null, null);
        if (cursor == null)
            return null;
        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        if (!cursor.moveToFirst())
            return null;
        return cursor.getString(columnIndex);
    }

    public static int calculateOption(BitmapFactory.Options options, int requestWidth,
                                      int requestHeight) {
        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;
        int ratio = 1;
        // Picks inSampleSize from the shorter side. For example, 4000x3000 requested at 600x600
        // gives round(3000/600)=5, which BitmapFactory rounds down to the power of two 4, decoding
        // 1000x750. Images within the request keep 1, and a result of 0 decodes at full size.
        if (imageWidth > requestWidth || imageHeight > requestHeight) {
            // 考虑长图
            if (imageWidth > imageHeight) {
                ratio = Math.round((float) imageHeight / (float) requestHeight);
            } else {
                ratio = Math.round((float) imageWidth / (float) requestWidth);
            }
        }
        return ratio;
    }

    public static Single<List<File>> loadImages(List<String> images, Activity activity) {
        // A targetSize of 0 skips scaling and cropping, so each saved image gets its EXIF rotation
        // instead.
        return loadImages(images, activity, 0);
    }

    /**
     * Decoding and writing run on the io scheduler, and the Single emits on that thread unless the
     * caller changes it; an empty list gives an empty result.
     */
    public static Single<List<File>> loadImages(List<String> images, Activity activity, float targetSize) {

        // concatMap keeps input order, so the emitted list follows the order of the paths; an
        // image that fails to load or save is left out.
        return Observable.fromIterable(images)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .concatMap(new ImageSaveFunction(activity, targetSize))
                .toList();
    }

    public static String joinStrings(Object... objects) {
        // Concatenates each element's toString, e.g. ("image_", 42, ".jpg") gives "image_42.jpg";
        // a null array returns null and a null element throws NullPointerException.
        if (objects != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (Object object : objects) {
                stringBuilder.append(object.toString());
            }
            return stringBuilder.toString();
        }
        return null;
    }
}
