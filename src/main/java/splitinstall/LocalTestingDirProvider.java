/*
 * Resolves the local testing directory from the app's manifest meta-data entry local_testing_dir.
 * The result is a folder of that name under the app's external files directory, or null when the
 * meta-data, the key or the package lookup is missing.
 */
package splitinstall;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.io.File;

import r4.InstanceProvider;

public final class LocalTestingDirProvider implements InstanceProvider {
    /**
     * Typed as Object, but get casts it to ContextProvider, so any other value fails on the first
     * call.
     */
    public Object contextProvider;

    public LocalTestingDirProvider(InstanceProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    @Nullable
    public final Object get() {
        Context context = ((ContextProvider) this.contextProvider).getContext();
        try {
            // Without GET_META_DATA, metaData is not filled in.
            Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (bundle == null) {
                return null;
            }
            String dirName = bundle.getString("local_testing_dir");
            if (dirName != null) {
                return new File(context.getExternalFilesDir(null), dirName);
            }
            return null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
