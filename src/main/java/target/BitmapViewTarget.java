/*
 * Shows a loaded bitmap by setting it directly on the ImageView this target wraps.
 */
package target;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapViewTarget extends ViewTarget<Bitmap>
{
	public BitmapViewTarget (ImageView view)
	{
		super (view);
	}

	@Override
	public void setResource (Bitmap resource)
	{
		view.setImageBitmap (resource);
	}
}
