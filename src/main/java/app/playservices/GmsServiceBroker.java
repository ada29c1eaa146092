package app.playservices;

import android.os.IInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.GetServiceRequest;

public interface GmsServiceBroker extends IInterface {
    /**
     * request may be null, but callbacks must not be.
     */
    void getService(@NonNull ServiceCallbacks callbacks, @Nullable GetServiceRequest request);
}
