package app.observers

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition

class AnimatedDrawableTarget(view: ImageView) : DrawableImageViewTarget(view) {
    public override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        super.onResourceReady(resource, transition)
        // This runs after super has set the drawable; a GifDrawable is then limited to a
        // single loop.
        if (resource is GifDrawable) {
            resource.setLoopCount(1)
        }
    }
}
