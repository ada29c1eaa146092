/*
 * Each constructor fixes kind to one value from 0 to 26 and keeps its argument in target. run()
 * switches on kind, casts target to the type that branch expects and acts on it. Both fields are
 * final, so one instance always takes the same branch. Most branches make a single call on the
 * target, or on objects reached through static zzt accessors. Longer branches start an
 * AdvertisingIdClient on demand, resolve a method by reflection, emit a "_cmp" or "_cmpx" event
 * from a stored referrer, emit an "_ab" event, mark stale pack directories and gather installed
 * asset packs for a state lookup.
 */
package billing;

import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.internal.ads.c7_2;
import com.google.android.gms.internal.ads.d2_2;
import com.google.android.gms.internal.ads.f2_2;
import com.google.android.gms.internal.ads.l1_2;
import com.google.android.gms.internal.ads.l3_2;
import com.google.android.gms.internal.ads.n2_2;
import com.google.android.gms.internal.ads.q1_2;
import com.google.android.gms.internal.ads.q3_2;
import com.google.android.gms.internal.ads.w1_2;
import com.google.android.gms.internal.ads.y2_2;
import com.google.android.gms.internal.ads.zzaaw;

import h3.b6_2;
import h3.c6_2;
import h3.g6_2;
import h3.i5_2;
import h3.w6_2;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import o4.a2_2;
import o4.b2_2;
import o4.k2_2;

import kotlin.jvm.internal.Intrinsics;

import app.ads.a1_2;
import app.ads.cf0;
import app.ads.co1;
import app.ads.dn0;
import app.ads.dt;
import app.ads.hg0;
import app.ads.il1;
import app.ads.jl;
import app.ads.k20;
import app.ads.md0;
import app.ads.n40;
import app.ads.o40;
import app.ads.qt;
import app.ads.r6_2;
import app.ads.tp1;
import app.ads.vu0;
import app.ads.wp0;
import app.ads.xb0;
import app.ads.ym0;

// Runs one of several small tasks; kind selects the target's type and the action taken on it.
public final class DispatchRunnable implements Runnable {

    /**
     * Chosen by the constructor and read only by run(). Each value from 0 to 26 is set by exactly
     * one constructor, so the default branch runs only for 26.
     */
    public final int kind;
    /**
     * Must match the type run() casts to for this kind, or the cast throws ClassCastException. For
     * kind 11 it holds a WeakReference rather than the object itself.
     */
    public final Object target;

    public DispatchRunnable(androidx.navigation.dynamicfeatures.fragment.ui.a_2 target) {
        this.kind = 0;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((androidx.navigation.dynamicfeatures.fragment.ui.a_2) this.target).b(o_2.m, null);
                return;
            case 1:
                ((com.google.android.gms.common.api.internal.d_2) this.target).f();
                return;
            case 2:
                w2.x_2 signalHelper = (w2.x_2) target;
                // Throws NullPointerException on a null target before any field is read.
                Objects.requireNonNull(signalHelper);
                try {
                    // Creates a client only when f is still null and i is true, so a run after a
                    // successful start does nothing.
                    if (signalHelper.f == null && signalHelper.i) {
                        AdvertisingIdClient advertisingIdClient = new AdvertisingIdClient(signalHelper.a);
                        advertisingIdClient.start();
                        // f is assigned only after start() returns, so a failed start never leaves
                        // a client in f.
                        signalHelper.f = advertisingIdClient;
                    }
                } catch (GooglePlayServicesNotAvailableException | IOException | GooglePlayServicesRepairableException e) {
                    // Any of the three listed failures leaves f null, letting a later run try
                    // again while i is still true.
                    signalHelper.f = null;
                }
                return;
            case 3:
                a1_2 serviceConnectionTask = (a1_2) target;
                // Every path releases the latch exactly once.
                try {
                    w2.x_2 helper = serviceConnectionTask.a;
                    // The class name comes from a(helper.e, b) and the method name from
                    // a(helper.e, c), with the task's own e as parameter types. d is left
                    // unchanged when loadClass returns null.
                    Class<?> loadClass = helper.c.loadClass(serviceConnectionTask.a(helper.e, serviceConnectionTask.b));
                    if (loadClass != null) {
                        serviceConnectionTask.d = loadClass.getMethod(serviceConnectionTask.a(serviceConnectionTask.a.e, serviceConnectionTask.c), serviceConnectionTask.e);
                    }
                    if (serviceConnectionTask.d == null) {
                        serviceConnectionTask.f.countDown();
                        return;
                    } else {
                        serviceConnectionTask.f.countDown();
                        return;
                    }
                } catch (zzaaw | UnsupportedEncodingException | ClassNotFoundException | NoSuchMethodException e) {
                    serviceConnectionTask.f.countDown();
                    return;
                } catch (NullPointerException e) {
                    serviceConnectionTask.f.countDown();
                    return;
                } catch (Throwable th) {
                    serviceConnectionTask.f.countDown();
                    throw th;
                }
            case 4:
                dt playbackCallback = ((jl) target).r;
                // With r null there is nothing to notify and the branch returns quietly.
                if (playbackCallback != null) {
                    try {
                        // Passes an empty list. A RemoteException is logged through k20.zzj and
                        // not rethrown.
                        playbackCallback.u3(Collections.emptyList());
                        return;
                    } catch (RemoteException e) {
                        k20.zzj("Could not notify onComplete event.", e);
                        return;
                    }
                } else {
                    return;
                }
            case 5:
                ((qt) target).zzi();
                return;
            case 6:
                l1_2 adViewController = (l1_2) target;
                adViewController.c("surfaceDestroyed", new String[0]);
                return;
            case 7:
                o40 registry = zzt.zzy();
                n40 listenerRemovable = (n40) target;
                registry.r.remove(listenerRemovable);
                return;
            case 8:
                String eventName = (String) target;
                com.google.android.gms.internal.ads.a0_2 sessionStore = zzt.zzg().a();
                // Skips names already in g. The map is a LinkedHashMap, so "sdkVersion" stays
                // ahead of "ue" when it is passed to a(b, ...).
                if (!sessionStore.g.contains(eventName)) {
                    LinkedHashMap<String, String> eventParams = new LinkedHashMap<>();
                    eventParams.put("sdkVersion", sessionStore.f);
                    eventParams.put("ue", eventName);
                    sessionStore.b(sessionStore.a(sessionStore.b, eventParams), null);
                }
                return;
            case 9:
                w1_2 adSettingsUpdater = (w1_2) target;
                Objects.requireNonNull(adSettingsUpdater);
                // Only when zzI() is true is the saved value from zzK() checked against r and s.r
                // through zze. A false result clears the flag with zzJ(false) and the value with
                // zzL(""); a true result leaves both alone.
                if (zzt.zzg().f().zzI()) {
                    String savedValue = zzt.zzg().f().zzK();
                    if (!zzt.zzm().zze(adSettingsUpdater.r, savedValue, adSettingsUpdater.s.r)) {
                        zzt.zzg().f().zzJ(false);
                        zzt.zzg().f().zzL("");
                        return;
                    }
                    return;
                }
                return;
            case 10:
                ((xb0) target).d = false;
                return;
            case 11:
                // The constructor wrapped the owner in a WeakReference, so this runnable does not
                // keep it reachable. If it has been collected, get() returns null and nothing
                // happens.
                f2_2 weakViewOwner = (d2_2) ((WeakReference) target).get();
                if (weakViewOwner != null) {
                    weakViewOwner.v0((hg0<cf0>) cf0::zza);
                    return;
                }
                return;
            case 12:
                n2_2 adContainerView = (n2_2) target;
                // w is created once, with width -1 (MATCH_PARENT) and height 0, and reused by
                // later runs.
                if (adContainerView.w == null) {
                    View view = new View(adContainerView.t.getContext());
                    adContainerView.w = view;
                    view.setLayoutParams(new FrameLayout.LayoutParams(-1, 0));
                }
                // Adds w only when its parent is not t, so running this twice does not add it a
                // second time.
                if (adContainerView.t != adContainerView.w.getParent()) {
                    adContainerView.t.addView(adContainerView.w);
                    return;
                }
                return;
            case 13:
                dn0 executorTask = (dn0) target;
                // Nothing runs on the current thread beyond handing a v_2 that wraps the task to
                // executor c.
                executorTask.c.execute(new v_2(executorTask));
                return;
            case 14:
                ((wp0) target).a();
                return;
            case 15:
                // The value itself is discarded. The check throws, naming "persistFlags", if t.a()
                // returns null.
                Intrinsics.checkNotNullExpressionValue(((y2_2) target).t.a(), "persistFlags");
                return;
            case 16:
                ((q1_2) target).y();
                return;
            case 17:
                return;
            case 18:
                ((vu0) target).b();
                return;
            case 19:
                ((md0) ((l3_2) target).d.u).j0(r6_2.h(6, null, null));
                return;
            case 20:
                q3_2 adExecutorTask = (q3_2) target;
                // As in kind 13, the work is handed to the executor from r.f() inside an l_2.
                adExecutorTask.r.f().execute(new l_2(adExecutorTask));
                return;
            case 21:
                c7_2 playbackBinder = (c7_2) target;
                // Each record in G gets m(true), and its A and f are both cleared when A was set.
                // Afterwards z.b and z.c are cleared, leaving z with neither.
                for (co1 sessionRecord : playbackBinder.G) {
                    sessionRecord.m(true);
                    if (sessionRecord.A != null) {
                        sessionRecord.A = null;
                        sessionRecord.f = null;
                    }
                }
                il1 stateHolder = playbackBinder.z;
                if (stateHolder.b != null) {
                    stateHolder.b = null;
                }
                stateHolder.c = null;
                return;
            case 22:
                w6_2 referrerHandler = ((i5_2) target).o;
                // c().f() runs before the check, whether or not any event is sent.
                referrerHandler.a.c().f();
                if (referrerHandler.b()) {
                    // When c() is true, the stored referrer is dropped and a "_cmpx" event goes
                    // out with fixed "(not set)" source and medium, "_cis" set to "intent" and
                    // "_cc" set to 1.
                    if (referrerHandler.c()) {
                        referrerHandler.a.s().u.b(null);
                        Bundle bundle = new Bundle();
                        bundle.putString("source", "(not set)");
                        bundle.putString("medium", "(not set)");
                        bundle.putString("_cis", "intent");
                        bundle.putLong("_cc", 1L);
                        referrerHandler.a.u().n("auto", "_cmpx", bundle);
                    } else {
                        String referrer = referrerHandler.a.s().u.a();
                        // An empty or null stored referrer only logs a message. No event is
                        // emitted, but the stored value is still cleared below.
                        if (TextUtils.isEmpty(referrer)) {
                            referrerHandler.a.q().h.c("Cache still valid but referrer not found");
                        } else {
                            // Integer division floors v.a() to a multiple of 3600000 and then
                            // steps back one multiple: 7,250,000 / 3,600,000 = 2, minus 1 gives 1,
                            // so _cc becomes 3,600,000.
                            long hourTimestamp = ((-1) + (referrerHandler.a.s().v.a() / 3600000)) * 3600000;
                            Uri referrerUri = Uri.parse(referrer);
                            Bundle params = new Bundle();
                            // The URI path becomes the event origin and each query parameter is
                            // copied into params. A repeated name keeps the first value, since
                            // getQueryParameter returns that one.
                            Pair campaign = Pair.create(referrerUri.getPath(), params);
                            for (String name : referrerUri.getQueryParameterNames()) {
                                params.putString(name, referrerUri.getQueryParameter(name));
                            }
                            ((Bundle) campaign.second).putLong("_cc", hourTimestamp);
                            Object first = campaign.first;
                            String origin;
                            // Uri.getPath() can return null, in which case the origin falls back
                            // to "app".
                            if (first == null) {
                                origin = "app";
                            } else {
                                origin = (String) first;
                            }
                            referrerHandler.a.u().n(origin, "_cmp", (Bundle) campaign.second);
                        }
                        referrerHandler.a.s().u.b(null);
                    }
                    // Whichever branch ran, v is reset to 0 once b() was true. When b() is false,
                    // neither u nor v changes.
                    referrerHandler.a.s().v.b(0L);
                    return;
                }
                return;
            case 23:
                b6_2 referrerTask = (b6_2) target;
                c6_2 taskState = referrerTask.t;
                // r is the time given to the "_ab" event. s is passed to f.a only when g.w() is
                // false.
                long eventTimestamp = referrerTask.r;
                long flushTimestamp = referrerTask.s;
                ((g6_2) taskState.b).f();
                ((com.google.android.gms.measurement.internal.d_2) ((g6_2) taskState.b).b).q().n.c("Application going to the background");
                ((com.google.android.gms.measurement.internal.d_2) ((g6_2) taskState.b).b).s().q.a(true);
                Bundle backgroundBundle = new Bundle();
                // f.c.a() and f.a(false, false, s) run only when g.w() returns false. The "_ab"
                // event below is sent either way, with an empty bundle.
                if (!((com.google.android.gms.measurement.internal.d_2) ((g6_2) taskState.b).b).g.w()) {
                    ((g6_2) taskState.b).f.c.a();
                    ((g6_2) taskState.b).f.a(false, false, flushTimestamp);
                }
                ((com.google.android.gms.measurement.internal.d_2) ((g6_2) taskState.b).b).u().o("auto", "_ab", eventTimestamp, backgroundBundle);
                return;
            case 24:
                o4.x_2 splitInstallStorage = (o4.x_2) target;
                // Walks every directory h() returns. A File whose listFiles() is null, such as a
                // plain file or an unreadable directory, is skipped entirely.
                ArrayList<File> packDirs = (ArrayList<File>) splitInstallStorage.h();
                for (int index = 0, size = packDirs.size(); index < size; index++) {
                    File file = packDirs.get(index);
                    if (file.listFiles() != null) {
                        o4.x_2.i(file);
                        // d(file, false) yields the version whose subdirectory is compared with
                        // b.a().
                        long version = o4.x_2.d(file, false);
                        if (splitInstallStorage.b.a() != version) {
                            // On a mismatch an empty "stale.tmp" is created inside the
                            // subdirectory named by that version. createNewFile returns false
                            // without error if the file already exists, and an IOException, as
                            // when the subdirectory is missing, is only logged.
                            File staleMarker = new File(new File(file, String.valueOf(version)), "stale.tmp");
                            try {
                                staleMarker.createNewFile();
                            } catch (IOException e) {
                                o4.x_2.c.b("Could not write staleness marker.");
                            }
                        }
                        // The directory is listed again after the marker step, and i then runs on
                        // each child.
                        File[] listFiles = file.listFiles();
                        for (File child : listFiles) {
                            o4.x_2.i(child);
                        }
                    }
                }
                return;
            case 25:
                b2_2 packLoadTask = (b2_2) target;
                k2_2 packStateMapper = (k2_2) packLoadTask.b.zza_4();
                o4.x_2 packStorage = packLoadTask.a;
                Objects.requireNonNull(packStorage);
                HashMap states = new HashMap();
                HashMap packs = new HashMap();
                try {
                    ArrayList<File> installedDirs = (ArrayList<File>) packStorage.h();
                    int packSize = installedDirs.size();
                    int packIndex = 0;
                    while (packIndex < packSize) {
                        File packDir = installedDirs.get(packIndex);
                        // A pack is kept only when u(name) gives a path and path/assets is a
                        // directory. Its entry records 0, that path and the canonical assets path.
                        String packPath = packStorage.u(packDir.getName());
                        o4.b0_2 assetPackEntry;
                        if (packPath != null) {
                            File assetsDir = new File(packPath, "assets");
                            if (assetsDir.isDirectory()) {
                                String canonicalPath = assetsDir.getCanonicalPath();
                                assetPackEntry = new o4.b0_2(0, packPath, canonicalPath);
                            } else {
                                // A missing assets directory is logged and that pack skipped,
                                // while the scan moves on.
                                o4.x_2.c.b("Failed to find assets directory: %s", assetsDir);
                                assetPackEntry = null;
                            }
                        } else {
                            assetPackEntry = null;
                        }
                        if (assetPackEntry != null) {
                            packs.put(packDir.getName(), assetPackEntry);
                        }
                        packIndex++;
                    }
                } catch (IOException e) {
                    // The try wraps the whole loop, so an IOException, which getCanonicalPath can
                    // throw, ends the scan early. Packs found before it are still used.
                    o4.x_2.c.b("Could not process directory while scanning installed packs: %s", e);
                }
                // states gets one entry per collected pack, keyed by its directory name, with the
                // value from l(name).
                for (String next : (Set<String>) packs.keySet()) {
                    states.put(next, packStorage.l(next));
                }
                // L receives only the states map. Its result gets h1.c_2 on listenerStorage
                // through b and a2_2.r through a, each on an executor read anew from d.zza_4().
                y4.m_2 stateTask = packStateMapper.L(states);
                Executor executor = (Executor) packLoadTask.d.zza_4();
                o4.x_2 listenerStorage = packLoadTask.a;
                Objects.requireNonNull(listenerStorage);
                stateTask.b(executor, new h1.c_2(listenerStorage));
                stateTask.a((Executor) packLoadTask.d.zza_4(), a2_2.r);
                return;
            default:
                // Reached only for kind 26. Any Exception from a.d() is logged under the
                // "SplitCompat" tag and swallowed, while an Error still propagates.
                try {
                    ((u4.a_2) target).a.d();
                    return;
                } catch (Exception e) {
                    Log.e("SplitCompat", "Failed to cleanup splitcompat storage", e);
                    return;
                }
        }
    }

    public DispatchRunnable(com.google.android.gms.common.api.internal.d_2 helper) {
        this.kind = 1;
        this.target = helper;
    }

    public DispatchRunnable(l1_2 adViewController) {
        this.kind = 6;
        this.target = adViewController;
    }

    public DispatchRunnable(vu0 eventDispatcher) {
        this.kind = 18;
        this.target = eventDispatcher;
    }

    public DispatchRunnable(q1_2 adStateUpdater) {
        this.kind = 16;
        this.target = adStateUpdater;
    }

    public DispatchRunnable(wp0 taskRunner) {
        this.kind = 14;
        this.target = taskRunner;
    }

    public DispatchRunnable(w1_2 adSettingsUpdater) {
        this.kind = 9;
        this.target = adSettingsUpdater;
    }

    public DispatchRunnable(n2_2 adContainerView) {
        this.kind = 12;
        this.target = adContainerView;
    }

    public DispatchRunnable(y2_2 adPersistenceTask) {
        this.kind = 15;
        this.target = adPersistenceTask;
    }

    public DispatchRunnable(l3_2 adLoaderHolder) {
        this.kind = 19;
        this.target = adLoaderHolder;
    }

    public DispatchRunnable(q3_2 adExecutorTask) {
        this.kind = 20;
        this.target = adExecutorTask;
    }

    public DispatchRunnable(i5_2 analyticsTaskOwner) {
        this.kind = 22;
        this.target = analyticsTaskOwner;
    }

    public DispatchRunnable(b6_2 referrerTask) {
        this.kind = 23;
        this.target = referrerTask;
    }

    /**
     * Kind 8 takes the name itself as target and checks it against g in run().
     */
    public DispatchRunnable(String str) {
        this.kind = 8;
        this.target = str;
    }

    public DispatchRunnable(o4.x_2 splitInstallStorage) {
        this.kind = 24;
        this.target = splitInstallStorage;
    }

    public DispatchRunnable(b2_2 packLoadTask) {
        this.kind = 25;
        this.target = packLoadTask;
    }

    public DispatchRunnable(u4.a_2 splitCompatStorage) {
        this.kind = 26;
        this.target = splitCompatStorage;
    }

    public DispatchRunnable(w2.x_2 signalHelper) {
        this.kind = 2;
        this.target = signalHelper;
    }

    public DispatchRunnable(a1_2 serviceConnectionTask) {
        this.kind = 3;
        this.target = serviceConnectionTask;
    }

    public DispatchRunnable(jl listenerHolder) {
        this.kind = 4;
        this.target = listenerHolder;
    }

    public DispatchRunnable(qt lifecycleReceiver) {
        this.kind = 5;
        this.target = lifecycleReceiver;
    }

    public DispatchRunnable(n40 listenerRemovable) {
        this.kind = 7;
        this.target = listenerRemovable;
    }

    public DispatchRunnable(xb0 callbackHolder) {
        this.kind = 10;
        this.target = callbackHolder;
    }

    public DispatchRunnable(ym0 dataBinder) {
        this.kind = 17;
        this.target = dataBinder;
    }

    public DispatchRunnable(dn0 executorTask) {
        this.kind = 13;
        this.target = executorTask;
    }

    /**
     * run() treats this target as a c7_2 for kind 21, so the argument must be one when the
     * runnable runs.
     */
    public DispatchRunnable(tp1 viewHolder) {
        this.kind = 21;
        this.target = viewHolder;
    }

    public DispatchRunnable(d2_2 weakViewOwner) {
        this.kind = 11;
        // Only this constructor wraps its argument, in a WeakReference that run() unwraps for kind
        // 11.
        this.target = new WeakReference(weakViewOwner);
    }
}
