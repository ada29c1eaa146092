// Stand-in name for Glide's Request, used by the target/ copies.
package request;

import com.bumptech.glide.request.Request;

public interface LoadRequest extends Request {
}
