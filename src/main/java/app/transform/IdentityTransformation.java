package app.transform;

import android.content.Context;

import androidx.annotation.NonNull;

import imaging.Transformation;

import fetching.DataFetcher;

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
    public DataFetcher<T> transform(@NonNull Context context, @NonNull DataFetcher<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }
}
