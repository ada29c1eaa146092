// The app's name for Glide's GifDrawable (AnimatedDrawableTarget limits it to one loop).
package app.drawable

typealias AnimatedDrawable = com.bumptech.glide.load.resource.gif.GifDrawable
