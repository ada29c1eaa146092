// Stand-in for the asset-delivery internals' success listener of a pack-state sync with its storage; the sync itself is not rebuilt here.
package h1;

import com.google.android.gms.tasks.OnSuccessListener;

import o4.x_2;

public final class c_2 implements OnSuccessListener<Object> {
	public final x_2 storage;

	public c_2 (x_2 storage) {
		this.storage = storage;
	}

	@Override
	public void onSuccess (Object states) {
	}
}
