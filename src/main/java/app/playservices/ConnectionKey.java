/*
 * Identifies one service binding by package name, action, a config id and an explicit-bind flag,
 * and serves as a map key through its equals and hashCode.
 */
package app.playservices;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Arrays;

public final class ConnectionKey {
    public static final Uri CHIMERA_URI = new Uri.Builder().scheme("content").authority("com.google.android.gms.chimera").build();
    @Nullable
    public final String action;
    public final boolean bindExplicit;
    public final int configId;
    @Nullable
    public final String packageName;

    public ConnectionKey(String packageName, String action, int configId, boolean bindExplicit) {
        // Both checks run before their assignments, so an empty package name or action stops
        // construction and no key exists for it.
        Preconditions.checkNotEmpty(packageName);
        this.packageName = packageName;
        Preconditions.checkNotEmpty(action);
        this.action = action;
        this.configId = configId;
        this.bindExplicit = bindExplicit;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionKey)) {
            return false;
        }
        ConnectionKey other = (ConnectionKey) obj;
        // The constant null pair always compares equal, and hashCode puts a null in the same
        // position, so equal keys always give equal hashes.
        return Objects.equal(this.packageName, other.packageName) && Objects.equal(this.action, other.action) && Objects.equal(null, null) && this.configId == other.configId && this.bindExplicit == other.bindExplicit;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.packageName, this.action, null, Integer.valueOf(this.configId), Boolean.valueOf(this.bindExplicit)});
    }

    @Override
    public final String toString() {
        // Returns only the package name, which unbindService puts in its error messages. A null
        // name makes requireNonNull throw NullPointerException with the message null reference.
        String str = this.packageName;
        if (str == null) {
            java.util.Objects.requireNonNull(null, "null reference");
            throw null;
        }
        return str;
    }
}
