// Stand-in for play-services-basement's shared binding of one service config: one bind, fanned out to its connections.
package app.playservices;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the library, this records no binder or connection state; it only forwards calls.
 */
public final class ServiceConnectionStatus implements ServiceConnection {
	public final Map<ServiceConnection, ServiceConnection> connections = new HashMap<> ();

	@Override
	public void onServiceConnected (ComponentName name, IBinder service) {
		for (ServiceConnection connection : connections.values ()) {
			connection.onServiceConnected (name, service);
		}
	}

	@Override
	public void onServiceDisconnected (ComponentName name) {
		for (ServiceConnection connection : connections.values ()) {
			connection.onServiceDisconnected (name);
		}
	}
}
