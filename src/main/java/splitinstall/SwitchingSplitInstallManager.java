/*
 * Implements SplitInstallManager by forwarding every call to one of two lazily supplied managers.
 * The choice is made again on each call from whether a third provider currently yields a value. So
 * register and unregister reach the same manager only while the selector's answer stays the same.
 */
package splitinstall;

import androidx.annotation.NonNull;

import java.util.Set;

import com.google.android.gms.tasks.Task;

import q4.ActivityLauncher;
import r4.LazyProvider;

public final class SwitchingSplitInstallManager implements SplitInstallManager {
    public final LazyProvider fallbackSource;
    public final LazyProvider primarySource;
    public final LazyProvider selector;

    public SwitchingSplitInstallManager(LazyProvider primarySource, LazyProvider fallbackSource, LazyProvider selector) {
        this.primarySource = primarySource;
        this.fallbackSource = fallbackSource;
        this.selector = selector;
    }

    // Uses the primary source unless the selector yields a value.
    public final SplitInstallManager delegate() {
        // Both sources are cast to SplitInstallManager, so each must supply one. The selector's
        // value is only checked for null and is not otherwise used.
        if (this.selector.get() == null) {
            return (SplitInstallManager) this.primarySource.get();
        }
        return (SplitInstallManager) this.fallbackSource.get();
    }

    @Override
    @NonNull
    public final Set<String> getInstalledModules() {
        return delegate().getInstalledModules();
    }

    @Override
    public final Task startInstall(@NonNull StateListener splitInstallStateUpdatedListener) {
        // The Task from the chosen manager is returned unchanged.
        return delegate().startInstall(splitInstallStateUpdatedListener);
    }

    @Override
    public final void registerListener(@NonNull SplitStateListener splitInstallStateUpdatedListener) {
        delegate().registerListener(splitInstallStateUpdatedListener);
    }

    @Override
    public final void unregisterListener(@NonNull SplitStateListener splitInstallStateUpdatedListener) {
        delegate().unregisterListener(splitInstallStateUpdatedListener);
    }

    @Override
    public final boolean startConfirmationDialogForResult(@NonNull SplitRequest splitInstallRequest, @NonNull ActivityLauncher activityLauncher, int requestCode) {
        return delegate().startConfirmationDialogForResult(splitInstallRequest, activityLauncher, requestCode);
    }
}
