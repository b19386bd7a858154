/*
 * Loads an image into an ImageView as a bitmap with Glide after normalizing string sources;
 * non-string objects reach Glide unchanged. The overload with options also maps strings that
 * contain no "http" onto the fixed media host, while the plain overload only trims strings down to
 * their last "http".
 */
package com.zalravio.common.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public final class GlideApp {

    public static void display(Object object, ImageView imageView, RequestOptions options) {

        // Null becomes the empty string, which then falls to the final branch and yields the
        // host's bare "img/" path.
        if (object == null)
            object = "";
        if (object instanceof String) {
            String url = (String) object;
            int httpIndex = url.lastIndexOf("http");
            if (httpIndex > -1) {
                try {
                    url = url.substring(httpIndex);
                    //如果不是以http开头
                    if (!url.startsWith("http"))
                        url = "http" + url;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    if (url.startsWith("img"))
                        url = "https://media.example/" + url;
                    else if (url.startsWith("/img"))
                        url = "https://media.example/" + url.substring(1);
                    else
                        url = "https://media.example/img/" + url;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            object = url;
        }
        Glide.with(imageView)
                .asBitmap()
                .load(object)
                .apply(options)
                .into(imageView);
    }

    /**
     * Unlike the other overload, a string without "http" is loaded as it stands, and no request
     * options are applied.
     */
    public static void display(Object object, ImageView imageView) {
        if (object == null)
            object = "";
        if (object instanceof String) {
            String url = (String) object;
            int httpIndex = url.lastIndexOf("http");
            if (httpIndex > -1) {
                try {
                    url = url.substring(httpIndex);
                    //如果不是以http开头
                    if (!url.startsWith("http"))
                        url = "http" + url;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            object = url;
        }
        Glide.with(imageView)
                .asBitmap()
                .load(object)
                .into(imageView);
    }

}
