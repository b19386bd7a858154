/*
 * Holds shared Glide request presets: a circular avatar with the default head image as placeholder
 * and error image, ARGB_8888 decoding for info images, and a 100×100 center crop; all three use
 * automatic disk caching.
 */
package com.zalravio.common.util;

import com.zalravio.common.R;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptionHelper {

    /**
     * These fields are public and not final, so reassigning one changes it for every later caller.
     */
    public static RequestOptions HeadOptions
            = RequestOptions.circleCropTransform()
            .placeholder(R.drawable.ic_head_default)
            .error(R.drawable.ic_head_default)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    public static RequestOptions InfoOptions
            = RequestOptions.formatOf(DecodeFormat.PREFER_ARGB_8888)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    public static RequestOptions cropOptions
            = RequestOptions.centerCropTransform()
            .override(100, 100)
            .format(DecodeFormat.PREFER_ARGB_8888)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
}
