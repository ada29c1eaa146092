// Stand-in for the asset-delivery internals' failure listener of a pack-state sync; it logs the failure.
package o4;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class a2_2 implements OnFailureListener {
	public static final a2_2 r = new a2_2 ();

	@Override
	public void onFailure (Exception e) {
		Log.e ("AssetPackStorage", "Could not sync pack states", e);
	}
}
