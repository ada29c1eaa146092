// Stand-in for play-services-basement's service-binding supervisor (shrunk o), the ConnectionManager that getInstance makes.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;
import java.util.concurrent.Executor;

import app.playservices.ConnectionKey;
import app.playservices.ConnectionManager;
import app.playservices.ServiceConnectionStatus;

public final class o_2 extends ConnectionManager implements Handler.Callback {
	public final HashMap<ConnectionKey, ServiceConnectionStatus> d = new HashMap<> ();
	public final Context e;
	public final Handler f;
	/** How long an unused binding is kept before it is unbound. */
	public final long h = 5000;

	public o_2 (Context context, Looper looper) {
		this.e = context;
		this.f = new Handler (looper, this);
	}

	@Override
	public boolean bindService (ConnectionKey key, ServiceConnection serviceConnection, String callerName, Executor executor) {
		synchronized (d) {
			f.removeMessages (0, key);
			ServiceConnectionStatus status = d.get (key);
			if (status == null) {
				status = new ServiceConnectionStatus ();
				status.connections.put (serviceConnection, serviceConnection);
				d.put (key, status);
				return e.bindService (new Intent (key.action).setPackage (key.packageName), status, Context.BIND_AUTO_CREATE);
			}
			// A connection bound a second time stays in the map in this stub; the Play services
			// supervisor throws IllegalStateException for it.
			status.connections.put (serviceConnection, serviceConnection);
			return true;
		}
	}

	/** Message 0 (posted by unbindService) drops a binding that no connection uses any more. */
	@Override
	public boolean handleMessage (Message message) {
		synchronized (d) {
			ServiceConnectionStatus status = d.get (message.obj);
			// Only message 0 is handled in this stub; the Play services supervisor also handles
			// message 1 as a bind timeout.
			if (message.what == 0 && status != null && status.connections.isEmpty ()) {
				d.remove (message.obj);
				e.unbindService (status);
			}
		}
		return true;
	}
}
