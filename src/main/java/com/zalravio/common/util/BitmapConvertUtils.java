/*
 * Converts between Bitmap and Base64 text: encoding compresses the bitmap at quality 75 into an
 * in-memory buffer and Base64-encodes the bytes, with WEBP as the default format, and decoding
 * reverses this through BitmapFactory.
 */
package com.zalravio.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapConvertUtils {

    /**
     * 将bitmap转化成base64格式字符串
     *
     * @param bitmap bitmap
     * @return String
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        //采用WEBP格式压缩
        // 可以选择JPEG ，WEBP，PNG
        return bitmapToBase64(bitmap, Bitmap.CompressFormat.WEBP);
    }

    /**
     * 将bitmap转化成base64格式字符串
     *
     * @param bitmap bitmap
     * @return String
     */
    public static String bitmapToBase64(Bitmap bitmap, Bitmap.CompressFormat format) {

        // A null bitmap or a caught IOException leaves this empty string as the result.
        String result = "";
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // Quality 75 matters only for lossy formats; PNG ignores the quality setting.
                bitmap.compress(format, 75, baos);

                baos.flush();
                baos.close();

                // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
                // compressed bytes here.
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The finally block flushes and closes again whether or not the try block finished.
            if (baos != null) {
                try {
                    baos.flush();
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * 用于base64转换为Bitmap
     *
     * @param base64String 字符串
     * @return Bitmap
     */
    public static Bitmap base64ToBitmap(String base64String) {
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null when the bytes are not a decodable image.
        byte[] decodedString = Base64.decode(base64String, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }
}
