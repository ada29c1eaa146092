/*
 * Holds a signal source, a metadata object and a loader whose type parameters match; all three are
 * final and set once by the constructor.
 */
package app.ads;

import com.google.android.gms.internal.ads.zzcbj;

public final class AdLoaderParams<R extends AdComponent<AdT>, AdT extends AdBase> {
    public final zzcbj metadata;
    public final AdLoader<R, AdT> loader;
    public final SignalSource signalSource;

    public AdLoaderParams(SignalSource signalSource, zzcbj metadata, AdLoader<R, AdT> loader) {
        this.signalSource = signalSource;
        this.metadata = metadata;
        this.loader = loader;
    }
}
