// The click listener the bindings create: hands each click to its binding with the id of the bound source.
package callback;

import android.view.View;

public final class ClickListenerImpl implements View.OnClickListener {
    final Listener mListener;
    /**
     * Identifies which bound element the click belongs to, so one Listener can serve many views.
     */
    final int mSourceId;

    public ClickListenerImpl(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        // Always forwards the fixed id with the clicked view; the listener picks its handler from
        // that id.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
