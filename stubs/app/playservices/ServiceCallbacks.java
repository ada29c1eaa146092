// Stand-in name for play-services-basement's IGmsCallbacks, as GmsServiceBroker takes it.
package app.playservices;

import com.google.android.gms.common.internal.IGmsCallbacks;

public interface ServiceCallbacks extends IGmsCallbacks {
}
