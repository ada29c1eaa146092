/*
 * Sends one install request for modules and languages to the bound split-install service. execute
 * wraps each module name and each language in its own Bundle, with module bundles first and
 * language bundles after in one list. It then calls startInstall with the client's package name, a
 * version bundle and a SessionCallback that carries the client and the listener. A RemoteException
 * is logged and set on the listener.
 */
package splitinstall;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collection;

import com.google.android.gms.tasks.TaskCompletionSource;

import r4.RemoteTask;
import r4.SplitInstallService;

public final class StartInstallTask extends RemoteTask {
    public final SplitInstallClient client;
    public final Collection languages;
    public final TaskCompletionSource listener;
    public final Collection moduleNames;

    public StartInstallTask(SplitInstallClient client, TaskCompletionSource task, Collection moduleNames, Collection languages, TaskCompletionSource listener) {
        // The first task source goes to RemoteTask. The listener can be a separate source, and it
        // is the one failed on remote errors.
        super(task);
        this.client = client;
        this.moduleNames = moduleNames;
        this.languages = languages;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        Collection<String> collection = this.moduleNames;
        ArrayList arrayList = new ArrayList(collection.size());
        for (String str : collection) {
            Bundle bundle = new Bundle();
            bundle.putString("module_name", str);
            arrayList.add(bundle);
        }
        Collection<String> collection2 = this.languages;
        ArrayList arrayList2 = new ArrayList(collection2.size());
        for (String str2 : collection2) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("language", str2);
            arrayList2.add(bundle2);
        }
        arrayList.addAll(arrayList2);
        try {
            SplitInstallClient splitInstallClient = this.client;
            SplitInstallService service = (SplitInstallService) splitInstallClient.binder.service;
            String packageName = splitInstallClient.packageName;
            Bundle bundle3 = new Bundle();
            bundle3.putInt("playcore_version_code", 11003);
            service.startInstall(packageName, arrayList, bundle3, new SessionCallback(this.client, this.listener));
        } catch (RemoteException e) {
            SplitInstallClient.logger.errorWithCause(e, "startInstall(%s,%s)", this.moduleNames, this.languages);
            this.listener.setException(new RuntimeException(e));
        }
    }
}
