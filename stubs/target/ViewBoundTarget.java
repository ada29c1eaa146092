// Stand-in for Glide's ViewTarget (view, request and size measuring) as the target/ copies extend it.
package target;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

public abstract class ViewBoundTarget<T extends View, Z> implements Target<Z> {
	protected final T view;
	protected final SizeDeterminer sizeDeterminer;
	private Request request;

	public ViewBoundTarget (T view) {
		this.view = view;
		this.sizeDeterminer = new SizeDeterminer (view);
	}

	@Override
	public Request getRequest () {
		return request;
	}

	@Override
	public void setRequest (Request request) {
		// Kept in a field here, whereas Glide's ViewTarget stores the request as the view's tag.
		this.request = request;
	}

	@Override
	public void getSize (SizeReadyCallback cb) {
		sizeDeterminer.getSize (cb);
	}

	@Override
	public void removeCallback (SizeReadyCallback cb) {
		sizeDeterminer.callbacks.remove (cb);
	}

	@Override
	public void onDestroy () {
	}

	/** Reports the view's laid-out size, at once or on the next pre-draw pass. */
	protected static final class SizeDeterminer implements ViewTreeObserver.OnPreDrawListener {
		private final View view;
		final List<SizeReadyCallback> callbacks = new ArrayList<> ();

		SizeDeterminer (View view) {
			this.view = view;
		}

		void getSize (SizeReadyCallback cb) {
			// Uses only the laid-out size, whereas Glide's SizeDeterminer also subtracts padding
			// and reads the layout params.
			if (view.getWidth () > 0 && view.getHeight () > 0) {
				cb.onSizeReady (view.getWidth (), view.getHeight ());
				return;
			}
			if (callbacks.isEmpty ()) {
				view.getViewTreeObserver ().addOnPreDrawListener (this);
			}
			callbacks.add (cb);
		}

		@Override
		public boolean onPreDraw () {
			if (view.getWidth () > 0 && view.getHeight () > 0) {
				for (SizeReadyCallback cb : new ArrayList<> (callbacks)) {
					cb.onSizeReady (view.getWidth (), view.getHeight ());
				}
				clearCallbacks ();
			}
			return true;
		}

		public void clearCallbacks () {
			view.getViewTreeObserver ().removeOnPreDrawListener (this);
			callbacks.clear ();
		}
	}
}
