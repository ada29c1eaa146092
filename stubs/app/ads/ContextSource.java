// Stand-in for the ad SDK's provider that holds the Context.
package app.ads;

import android.content.Context;

public interface ContextSource {
	Context getContext ();
}
