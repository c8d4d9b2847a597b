/*
 * Identity Glide transformation shared through INSTANCE: transform returns the given resource
 * unchanged whatever the context or target size.
 */
package app.image;

import glide.options.Transformation;

import android.content.Context;

import app.biometric2.ErrorResponse;

import java.security.MessageDigest;

public final class UnitTransformation implements Transformation {
    public static final UnitTransformation INSTANCE = new UnitTransformation();

    @Override
    public ErrorResponse transform(Context context, ErrorResponse resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
