/*
 * Reads the set of module names kept under modules_to_uninstall_if_emulated in a private
 * shared-preferences file. The context is held, and the preferences are fetched again on every
 * call.
 */
package splitinstall;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

public final class InstalledModulesStore {
    public final Context context;

    public InstalledModulesStore(@NonNull Context context) {
        this.context = context;
    }

    public final SharedPreferences getPreferences() {
        return this.context.getSharedPreferences("playcore_split_install_internal", Context.MODE_PRIVATE);
    }

    public final Set getUninstallModules() {
        // Locking on the class means every instance shares one lock around the read.
        synchronized (InstalledModulesStore.class) {
            try {
                Set<String> stringSet = getPreferences().getStringSet("modules_to_uninstall_if_emulated", new HashSet());
                if (stringSet == null) {
                    stringSet = new HashSet<>();
                }
                return stringSet;
            } catch (Exception unused) {
                // A failure from the preferences read gives an empty set instead of throwing.
                return new HashSet();
            }
        }
    }
}
