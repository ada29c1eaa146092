package target;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import transition.TransitionEffect;

public abstract class ViewTarget<Z> extends ViewBoundTarget<ImageView, Z> implements TransitionEffect.Adapter
{
	@Nullable
	public Animatable animatable;

	public ViewTarget (ImageView view)
	{
		super (view);
	}

	/**
	 * Sets the drawable on the view using {@link ImageView#setImageDrawable(Drawable)}.
	 *
	 * @param drawable {@inheritDoc}
	 */
	@Override
	public void onLoadStarted (@Nullable Drawable drawable)
	{
		// Drops the previous resource and its tracked animation before the placeholder is shown.
		setResourceAndAnimate (null);
		view.setImageDrawable (drawable);
	}

	/**
	 * Sets the drawable on the view using {@link ImageView#setImageDrawable(Drawable)}.
	 *
	 * @param drawable {@inheritDoc}
	 */
	@Override
	public void onLoadCleared (@Nullable Drawable drawable)
	{
		// As on failure: pending size callbacks go and the animation stops before its reference
		// is dropped.
		sizeDeterminer.clearCallbacks ();
		if (animatable != null)
		{
			animatable.stop ();
		}
		setResourceAndAnimate (null);
		view.setImageDrawable (drawable);
	}

	/**
	 * Sets the drawable on the view using {@link ImageView#setImageDrawable(Drawable)}.
	 *
	 * @param errorDrawable {@inheritDoc}
	 */
	@Override
	public void onLoadFailed (@Nullable Drawable errorDrawable)
	{
		// Stop the animation first; setResourceAndAnimate(null) then discards the reference, and
		// it could no longer be stopped.
		sizeDeterminer.clearCallbacks ();
		if (animatable != null)
		{
			animatable.stop ();
		}
		setResourceAndAnimate (null);
		view.setImageDrawable (errorDrawable);
	}

	@Override
	public void onResourceReady (@NonNull Z resource, @Nullable TransitionEffect<? super Z> glideAnimation)
	{
		// Without a transition, or when the transition declines, the target sets the resource
		// itself.
		if (glideAnimation == null || !glideAnimation.apply (resource, this))
		{
			setResourceAndAnimate (resource);
		}
		else
		{
			// The transition handled the resource; only track its animation.
			if (resource instanceof Animatable)
			{
				animatable = (Animatable) resource;
				animatable.start ();
			}
			else
			{
				animatable = null;
			}
		}
	}

	/**
	 * Sets the resource before starting it, so an animation starts only once it is shown. A null
	 * or non-animatable resource clears the tracked animation.
	 */
	public final void setResourceAndAnimate (@Nullable Z resource)
	{
		setResource (resource);
		if (resource instanceof Animatable)
		{
			animatable = (Animatable) resource;
			animatable.start ();
		}
		else
		{
			animatable = null;
		}
	}

	/**
	 * Acts only on the animation from the latest resource; nothing happens when none is tracked.
	 */
	@Override
	public void onStart ()
	{
		if (animatable != null)
		{
			animatable.start ();
		}
	}

	@Override
	public void onStop ()
	{
		if (animatable != null)
		{
			animatable.stop ();
		}
	}

	/**
	 * Subclasses should implement this to load the given resource into their view.
	 *
	 * @param resource the resource to show, or null to clear it.
	 */
	public abstract void setResource (@Nullable Z resource);
}
