// Stand-in name for Glide's LifecycleListener (onStart, onStop, onDestroy), used by the target/ copies.
package listeners;

import com.bumptech.glide.manager.LifecycleListener;

public interface LifecycleCallbacks extends LifecycleListener {
}
