package app.transform;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

/**
 * Transformation that returns the given resource unchanged.
 *
 * @param <T> The type of the transformed resource.
 */
public final class IdentityTransformation<T> implements Transformation<T> {
    /**
     * A single shared instance with a wildcard type, so callers cast it to their own T.
     */
    public static final Transformation<?> INSTANCE = new IdentityTransformation<>();

    @NonNull
    @Override
    public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }
}
