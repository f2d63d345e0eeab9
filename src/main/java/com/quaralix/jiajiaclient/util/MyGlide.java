/*
 * Wraps Glide so a screen loads a picture into an ImageView in one call, either as it is, cut to a
 * circle, or centre-cropped with rounded corners. Each request is tied to the given context
 * through Glide.with.
 */
package com.quaralix.jiajiaclient.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 加载图片. model is a URL/path String or a drawable/mipmap resource id.
 */
public class MyGlide {

    // 圆角半径 dp
    private static final int ROUND_RADIUS = 8;

    public static void loadImage(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).into(imageView);
    }

    public static void loadCircleImage(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void loadRoundImage(Context context, String url, ImageView imageView) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped picture
        // that fills the view.
        Glide.with(context).load(url)
                .transform(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(context, ROUND_RADIUS)))
                .into(imageView);
    }
}
