package com.dordevia.utils;

import android.content.Context;
import android.widget.ImageView;

import com.library_base.utils.ImageUtils;
import com.youth.banner.loader.ImageLoader;

/**
 * The banner's image loader: each page's path is an image URL.
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The banner must be given String paths: any other object fails this cast.
        ImageUtils.loadUrlImage(context, (String) path, imageView);
    }
}
