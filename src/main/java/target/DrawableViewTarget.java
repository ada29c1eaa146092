/*
 * Shows a loaded drawable on the wrapped ImageView. Passing a null resource clears the image
 * currently shown, which happens when ViewTarget starts, clears or fails a load.
 */
package target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class DrawableViewTarget extends ViewTarget<Drawable>
{
	public DrawableViewTarget (ImageView view)
	{
		super (view);
	}

	@Override
	public void setResource (@Nullable Drawable resource)
	{
		view.setImageDrawable (resource);
	}
}
