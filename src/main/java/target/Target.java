package target;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

import transition.TransitionEffect;

/**
 * Receives a loaded resource and the events of its load.
 */

public interface Target<R> extends LifecycleListener
{
	/**
	 * Receives the drawable to show while loading; it may be null.
	 */
	void onLoadStarted (@Nullable Drawable placeholder);

	void onLoadFailed (@Nullable Drawable errorDrawable);

	/**
	 * Receives the loaded resource.
	 *
	 * @param resource       The loaded resource.
	 * @param glideAnimation A transition that may show the resource, or null.
	 */
	void onResourceReady (@NonNull R resource, @Nullable TransitionEffect<? super R> glideAnimation);

	/**
	 * Receives the drawable to show once the load is cleared; it may be null.
	 */
	void onLoadCleared (@Nullable Drawable placeholder);

	/**
	 * Returns the {@link Request} currently tracking this {@link Target}, if any.
	 */
	@Nullable
	Request getRequest ();

	/**
	 * Stores the request that loads into this target.
	 */
	@SuppressWarnings ("javadoc")
	void setRequest (@Nullable Request request);

	/**
	 * Passes the size to load at to the callback.
	 */
	void getSize (@NonNull SizeReadyCallback cb);

	/**
	 * Removes this cb, if it is stored. Otherwise it no-ops.
	 */
	void removeCallback (@NonNull SizeReadyCallback cb);
}
