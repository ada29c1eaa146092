// Stand-in name for Glide's SizeReadyCallback, used by the target/ copies.
package target;

import com.bumptech.glide.request.target.SizeReadyCallback;

public interface SizeCallback extends SizeReadyCallback {
}
