/*
 * Binder interface with a single call, getService, which takes callbacks to answer on and a
 * request that may be null.
 */
package app.playservices;

import android.os.IInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.IGmsCallbacks;

public interface GmsServiceBroker extends IInterface {
    void getService(@NonNull IGmsCallbacks callbacks, @Nullable GetServiceRequest request);
}
