/*
 * Keeps one process-wide instance, built on the application context and main looper, and one
 * shared background HandlerThread, both created lazily under the same lock. bindService is left to
 * the subclass. unbindService rebuilds the key from its arguments and removes the caller's
 * connection from the status stored for that key. Once no connection remains, it posts a delayed
 * message carrying the key.
 */
package app.playservices;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

public abstract class ConnectionManager {

    @Nullable
    public static com.google.android.gms.common.internal.o_2 instance;
    public static final Object lock = new Object();
    @Nullable
    public static HandlerThread handlerThread;

    @NonNull
    public static ConnectionManager getInstance(@NonNull Context context) {
        synchronized (lock) {
            // Using the application context keeps the instance from holding on to whatever context
            // the first caller passed.
            if (instance == null) {
                instance = new com.google.android.gms.common.internal.o_2(context.getApplicationContext(), context.getMainLooper());
            }
        }
        return instance;
    }

    @NonNull
    public static HandlerThread getHandlerThread() {
        synchronized (lock) {
            HandlerThread existingThread = handlerThread;
            if (existingThread != null) {
                return existingThread;
            }
            // Created and started once, and later calls return the same running thread.
            HandlerThread newThread = new HandlerThread("GoogleApiHandler", 9);
            handlerThread = newThread;
            newThread.start();
            return handlerThread;
        }
    }

    public abstract boolean bindService(ConnectionKey key, ServiceConnection serviceConnection, String callerName, @Nullable Executor executor);

    public final void unbindService(@NonNull String packageName, @NonNull String action, int configId, @NonNull ServiceConnection serviceConnection, @NonNull String callerName, boolean bindExplicit) {
        // The key must carry the same four values used when binding, or the lookup below finds no
        // status and throws.
        ConnectionKey key = new ConnectionKey(packageName, action, configId, bindExplicit);
        // Because of this cast, the method works only on an o_2, such as the one getInstance
        // creates, and any subclass that is not an o_2 gets ClassCastException.
        com.google.android.gms.common.internal.o_2 supervisor = (com.google.android.gms.common.internal.o_2) this;
        synchronized (supervisor.d) {
            ServiceConnectionStatus status = supervisor.d.get(key);
            if (status == null) {
                String config = key.toString();
                // The capacity is the message prefix, 50 characters, plus the config text, and the
                // second message's prefix is 76.
                StringBuilder sb = new StringBuilder(config.length() + 50);
                sb.append("Nonexistent connection status for service config: ");
                sb.append(config);
                throw new IllegalStateException(sb.toString());
            } else if (!status.connections.containsKey(serviceConnection)) {
                String config = key.toString();
                StringBuilder sb = new StringBuilder(config.length() + 76);
                sb.append("Trying to unbind a GmsServiceConnection  that was not bound before.  config=");
                sb.append(config);
                throw new IllegalStateException(sb.toString());
            } else {
                status.connections.remove(serviceConnection);
                // The delayed message goes out only when the last connection for this key is
                // removed, and removing one of several leaves the status in place.
                if (status.connections.isEmpty()) {
                    Message obtainMessage = supervisor.f.obtainMessage(0, key);
                    supervisor.f.sendMessageDelayed(obtainMessage, supervisor.h);
                }
            }
        }
    }
}
