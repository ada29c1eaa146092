// Stand-in for Glide's Transformation in the shape IdentityTransformation implements.
package imaging;

import android.content.Context;

import java.security.MessageDigest;

import fetching.DataFetcher;

public interface Transformation<T> {
	DataFetcher<T> transform (Context context, DataFetcher<T> resource, int outWidth, int outHeight);

	void updateDigest (MessageDigest messageDigest);
}
