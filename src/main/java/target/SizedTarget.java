package target;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.util.Util;

/**
 * Target with a size fixed at construction; the load and lifecycle callbacks below do nothing.
 */
public abstract class SizedTarget<R> implements Target<R>
{
	public final int width;
	public final int height;

	@Nullable
	public Request request;

	/**
	 * Sets both width and height to {@link Integer#MIN_VALUE}.
	 */
	public SizedTarget ()
	{
		// Both sides are fixed at Integer.MIN_VALUE, so the size never depends on a view. If
		// Util rejects that pair, every construction throws.
		if (!Util.isValidDimensions (Integer.MIN_VALUE, Integer.MIN_VALUE))
		{
			throw new IllegalArgumentException ("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648");
		}
		this.width = Integer.MIN_VALUE;
		this.height = Integer.MIN_VALUE;
	}

	@Override
	public final @Nullable Request getRequest ()
	{
		return request;
	}

	@Override
	public final void setRequest (@Nullable Request request)
	{
		this.request = request;
	}

	/**
	 * Reports the size at once and keeps no reference.
	 */
	@Override
	public final void getSize (@NonNull SizeReadyCallback cb)
	{
		cb.onSizeReady (width, height);
	}

	@Override
	public final void removeCallback (@NonNull SizeReadyCallback cb)
	{
		// Do nothing, we never retain a reference to the callback.
	}

	@Override
	public void onLoadCleared (@Nullable Drawable placeholder)
	{
		// Do nothing.
	}

	@Override
	public void onLoadStarted (@Nullable Drawable placeholder)
	{
		// Do nothing.
	}

	@Override
	public void onDestroy ()
	{
		// Do nothing.
	}

	@Override
	public void onStart ()
	{
		// Do nothing.
	}

	@Override
	public void onStop ()
	{
		// Do nothing.
	}
}
