/*
 * Loads a URL into an ImageView through Glide, either unchanged, cropped to a circle or with
 * rounded corners. Each load is tied to the given Context's lifecycle through Glide.with.
 */
package com.library_base.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide: plain, circle and rounded corners.
 */
public class ImageUtils {
    /**
     * Radius in pixels passed to RoundedCorners by loadUrlCorners.
     */
    private static final int CORNER_RADIUS = 16;

    public static void loadUrlImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadUrlCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void loadUrlCorners(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(CORNER_RADIUS))).into(imageView);
    }
}
