/*
 * Packs many small callback roles into one class. Each constructor fixes a kind number and stores
 * two role-specific objects in primary and secondary, and each interface method either switches on
 * kind or assumes the one kind that uses it. The roles include analytics logging through a lazily
 * created kind-0 singleton, crash log submission, Gson response conversion, mediated banner and
 * native ad load callbacks, putting a task back into an i4_2, applying asset pack session bundles,
 * a pack-header timestamp search over a byte window, copy-then-put map updates and marker files.
 * Apart from the static instance, instances share no state. A method has to be called on an object
 * built with the kind it expects, or its casts of primary and secondary throw.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import values.Value;
import values.ValueMap;
import values.ValueMapper;

import convert.ResponseConverter;

import com.bazooka.firebasetrackerlib.TrackActions;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.internal.ads.c0_2;
import com.google.android.gms.internal.ads.i4_2;
import com.google.android.gms.internal.ads.n0_2;
import com.google.android.gms.internal.ads.q1_2;
import com.google.android.gms.internal.ads.z_2;
import com.google.android.gms.internal.ads.zzfem;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import http.DialogDetailBindingBase;
import http.HttpBody;

import httputil.HttpUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import crash.CrashReporter;

import crashcore.CrashController;
import crashcore.CrashCore;
import crashcore.LogTask;

import assetpacks.AssetPackFetcher;
import assetpacks.ChunkState;
import assetpacks.PackSession;
import assetpacks.PackState;
import assetpacks.PackStateMapper;
import assetpacks.SessionCleanup;
import assetpacks.SessionTask;
import assetpacks.SessionTracker;
import assetpacks.SliceInfo;
import assetpacks.SplitInstallStorage;

import keys.BundleKeys;

import org.json.JSONObject;

import r4.InstanceProvider;
import inject.LazyProviders;
import inject.LazyValue;

import util.PackStatus;
import util.StreamUtil;

import appcore.AppInstance;

import result.ResultHolder;

import storage.FileStore;

import splitinstall.ServiceClient;
import splitinstall.ServiceModule;

import ads.AdDatabase;
import ads.AdEvent;
import ads.AdExecutors;
import ads.AdFlags;
import ads.AdLog;
import ads.AdRequestInfo;
import ads.AdSession;
import ads.BannerAdapterHolder;
import ads.BannerCallback;
import ads.BufferedSeekInput;
import ads.ByteDefaults;
import ads.ByteScanner;
import ads.ByteUtil;
import ads.ClockReader;
import ads.Completion;
import ads.DatabaseCall;
import ads.ErrorReporter;
import ads.EventConsumer;
import ads.JsEngine;
import ads.JsEngineEvent;
import ads.JsonAdHandler;
import ads.Loader;
import ads.MediationListener;
import ads.MessageHandler;
import ads.NativeAdCallback;
import ads.NativeAdListener;
import ads.NativeMapperWrapper;
import ads.PendingResult;
import ads.QueuedTask;
import ads.RenderResult;
import ads.ResultCallback;
import ads.ResultCombiner;
import ads.ResultListener;
import ads.SearchResult;
import ads.SeekInput;
import ads.SignalCollector;
import ads.SignalSource;
import ads.TaskScheduler;
import ads.TimeAdjuster;
import ads.TimedSignalListener;
import ads.TimestampSearcher;
import ads.TrackedRequest;
import ads.ValueSource;

import remoteconfig.ConfigRegistry;

/**
 * Shared implementation of several callback roles; {@code kind} selects the role
 * and decides how {@code primary} and {@code secondary} are interpreted.
 */
public class TaskRunner implements EventConsumer, MessageHandler, ResultListener, MediationAdLoadCallback, ValueSource, SignalCollector, DatabaseCall, Completion, TimestampSearcher, ValueMapper, SessionTask, InstanceProvider, ResponseConverter {

    /**
     * The kind-0 instance that getInstance creates once; it stays bound to the Context passed on
     * that first call.
     */
    public static TaskRunner instance;
    /**
     * Set only by the constructors. The switches in finish, onResult, onError, get, onSuccess,
     * accept and onFailure read it, and each default branch assumes the objects of one particular
     * kind.
     */
    public final int kind;
    /**
     * Role-specific objects. Some constructors fill secondary first, but every method reads them
     * by the types its kind stores.
     */
    public Object primary;
    public Object secondary;

    /**
     * Kind 6: finish hands the holder's value to the callback.
     */
    public TaskRunner(ResultHolder primary, ResultCallback secondary) {
        this.kind = 6;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public void finish() {
        switch (this.kind) {
            case 6:
                ((ResultCallback) this.secondary).deliver(-1, ((ResultHolder) this.primary).get());
                return;
            default: {
                // The default branch expects the ByteScanner that the kind-18 constructor stores.
                // It points that scanner back at the shared ByteDefaults array, passing 0 as the
                // second argument.
                ByteScanner scanner = (ByteScanner) this.secondary;
                byte[] data = ByteDefaults.DEFAULT_DATA;
                int length = data.length;
                scanner.wrap(data, 0);
                return;
            }
        }
    }

    public TaskRunner(TaskScheduler primary, Runnable secondary) {
        this.kind = 9;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 1 keeps a Context and a string, which handle passes along with every incoming string.
     */
    public TaskRunner(Context context, String string) {
        this.kind = 1;
        this.primary = context;
        this.secondary = string;
    }

    @Override
    public void handle(String string) {
        // zzt.zzc() runs before each forward, and the stored Context and string go unchanged to
        // zzs.zzN with the argument as the third value.
        zzt.zzc();
        zzs.zzN((Context) this.primary, (String) this.secondary, string);
    }

    /**
     * Later calls return the same object and ignore their context argument, so analytics stays
     * tied to the first caller's Context.
     */
    public static TaskRunner getInstance(Context context) {
        if (instance == null) {
            instance = new TaskRunner(context);
        }
        return instance;
    }

    public static void logError(String tag, String error) {
        CrashReporter reporter = CrashReporter.getInstance();
        // For example, tag "Sync" and error "timeout" give "Sync Error: timeout".
        String message = tag + " Error: " + error;
        CrashCore core = reporter.core;
        // The entry is stamped with the milliseconds elapsed since the crash core's startTime, not
        // with wall-clock time.
        long elapsed = System.currentTimeMillis() - core.startTime;
        CrashController controller = core.controller;
        // The LogTask carries the controller, the elapsed time and the message, and is handed to
        // the controller's worker.
        controller.worker.submit(new LogTask(controller, elapsed, message));
    }

    public TaskRunner(Context context) {
        this.kind = 0;
        // Kind 0 puts the analytics instance in primary, where logTrackAction and logEvent read
        // it.
        this.primary = FirebaseAnalytics.getInstance(context);
        AppInstance app = AppInstance.getInstance();
        // ensureReady is called before the component registry is queried. secondary then holds the
        // "firebase" entry of ConfigRegistry.
        app.ensureReady();
        this.secondary = app.components.get(ConfigRegistry.class).get("firebase");
    }

    public TaskRunner(TimeAdjuster adjuster) {
        this.kind = 18;
        this.primary = adjuster;
        // Kind 18 owns this scanner. search resizes and refills it on every call, so its contents
        // last only until the next search.
        this.secondary = new ByteScanner(0);
    }

    /**
     * Kind 15 pairs a request with the failure that accept later reports.
     */
    public TaskRunner(TrackedRequest request, Throwable throwable) {
        this.kind = 15;
        this.primary = request;
        this.secondary = throwable;
    }

    @Override
    public void onResult(Object object) {
        switch (this.kind) {
            case 11: {
                ((q1_2) object).b0((String) this.primary, (AdRequestInfo) this.secondary);
                return;
            }
            default: {
                // The default branch serves kind 14, and the incoming value is ignored.
                Void arg = (Void) object;
                i4_2 queue = (i4_2) this.secondary;
                // Under the i4_2's own lock, this sets d to null, puts the stored task at the
                // front of c, and calls a() only when e equals 1.
                synchronized (queue) {
                    ((i4_2) this.secondary).d = null;
                    ((i4_2) this.secondary).c.addFirst((QueuedTask) this.primary);
                    if (((i4_2) this.secondary).e == 1) {
                        ((i4_2) this.secondary).a();
                    }
                }
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Kind 11 ignores errors. Kind 14 clears d under the same lock but, unlike onResult, does
        // not put its task back.
        switch (this.kind) {
            case 11:
                return;
            default:
                synchronized ((i4_2) this.secondary) {
                    ((i4_2) this.secondary).d = null;
                    return;
                }
        }
    }

    @Override
    public Object convert(Object object) {
        // Kind 24 converter: Gson in primary, target Type in secondary.
        HttpBody body = (HttpBody) object;
        Reader reader = body.reader;
        // The reader is built once and cached on the body, so converting the same body again
        // reuses it instead of opening another stream.
        if (reader == null) {
            DialogDetailBindingBase mediaType;
            // The charset comes from the body's content type when there is one. HttpUtil.UTF_8 is
            // used when the content type is missing and is also the fallback handed to charset().
            reader = new InputStreamReader(body.source().inputStream(),
                    (mediaType = body.contentType()) != null ? mediaType.charset(HttpUtil.UTF_8) : HttpUtil.UTF_8);
            body.reader = reader;
        }
        try {
            // The finally block closes the reader even when parsing throws.
            return ((Gson) this.primary).fromJson(reader, (Type) this.secondary);
        } finally {
            StreamUtil.closeQuietly(reader);
        }
    }

    @Override
    public Object get() {
        // Kinds 2, 20 and 21 have their own cases. Every other kind falls through to the
        // ServiceClient lookup at the end.
        switch (this.kind) {
            case 2: {
                z_2 request = (z_2) this.primary;
                Loader loader = (Loader) this.secondary;
                // Kind 2 hands the request's e to the stored loader and returns whatever the
                // loader gives back.
                return loader.load(request.e);
            }
            case 20: {
                SessionTracker tracker = (SessionTracker) this.primary;
                Bundle bundle = (Bundle) this.secondary;
                // A missing session id reads as 0 from a Bundle and returns FALSE. Every non-zero
                // id returns TRUE once the bundle has been applied.
                int sessionId = bundle.getInt("session_id");
                Boolean handled;
                if (sessionId == 0) {
                    handled = Boolean.FALSE;
                } else {
                    Map sessions = tracker.sessions;
                    Integer sessionKey = sessionId;
                    boolean containsKey = sessions.containsKey(sessionKey);
                    boolean available = false;
                    if (containsKey) {
                        PackSession session = tracker.getSession(sessionId);
                        // The new status is read under a key built from "status" and the tracked
                        // pack's name, so the bundle must carry the pack name the session was
                        // created with.
                        int status = bundle.getInt(BundleKeys.packKey("status", session.state.name));
                        PackState state = session.state;
                        int currentStatus = state.status;
                        // On a stale update the stored status stays as it is, and the stored
                        // outcome is reported to the service instead: 4 reports completion with
                        // the pack name, 5 reports failure, and 6 cancels just that pack.
                        if (PackStatus.isStaleUpdate(currentStatus, status)) {
                            SessionTracker.logger.info("Found stale update for session %s with status %d.", sessionKey, currentStatus);
                            PackState staleState = session.state;
                            String packName = staleState.name;
                            int staleStatus = staleState.status;
                            if (staleStatus == 4) {
                                ((PackStateMapper) tracker.service.get()).notifyCompleted(sessionId, packName);
                            } else if (staleStatus == 5) {
                                ((PackStateMapper) tracker.service.get()).notifyFailed(sessionId);
                            } else if (staleStatus == 6) {
                                ((PackStateMapper) tracker.service.get()).cancelPacks(Arrays.asList(new String[]{packName}));
                            }
                        } else {
                            // Otherwise the incoming status replaces the stored one before the
                            // finished check.
                            state.status = status;
                            if (PackStatus.isFinished(status)) {
                                // For a finished pack, a cleanup for this id (with 0) is posted
                                // and the listener gets the pack name; chunks are not touched.
                                tracker.post(new SessionCleanup(tracker, sessionId, 0));
                                tracker.packListener.onPackFinished(session.state.name);
                            } else {
                                // For an unfinished pack, each slice's chunk_intents list is
                                // matched to slice.chunks by index. A non-null intent with
                                // non-null data marks that chunk available, and nothing here marks
                                // a chunk unavailable. The intent list must not be longer than the
                                // chunk list.
                                for (SliceInfo slice : (List<SliceInfo>) state.slices) {
                                    List intents = bundle.getParcelableArrayList(BundleKeys.sliceKey("chunk_intents",
                                            session.state.name, slice.sliceId));
                                    if (intents != null) {
                                        for (int i = 0; i < intents.size(); i++) {
                                            if (intents.get(i) != null
                                                    && ((Intent) intents.get(i)).getData() != null) {
                                                ((ChunkState) slice.chunks.get(i)).available = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // For an unknown session, a whole PackState is built from bundle keys
                        // named after the pack name that SessionTracker.packName reads.
                        String packName = SessionTracker.packName(bundle);
                        long packVersion = bundle.getLong(BundleKeys.packKey("pack_version", packName));
                        // The version tag defaults to "" when absent, while absent longs and ints
                        // read as 0.
                        String versionTag = bundle.getString(BundleKeys.packKey("pack_version_tag", packName), "");
                        int status = bundle.getInt(BundleKeys.packKey("status", packName));
                        long totalBytes = bundle.getLong(BundleKeys.packKey("total_bytes_to_download", packName));
                        List<String> sliceIds = bundle.getStringArrayList(BundleKeys.packKey("slice_ids", packName));
                        ArrayList slices = new ArrayList<>();
                        // A missing slice_ids list counts as no slices, which gives a pack with an
                        // empty slice list.
                        for (String sliceId : sliceIds == null ? Collections.<String>emptyList() : sliceIds) {
                            List intents = bundle.getParcelableArrayList(BundleKeys.sliceKey("chunk_intents", packName, sliceId));
                            ArrayList chunks = new ArrayList<>();
                            if (intents == null) {
                                intents = Collections.emptyList();
                            }
                            // Each intent entry, null or not, adds one ChunkState, available only
                            // for a non-null intent. The flag is reset after every chunk, so
                            // [intent, null, intent] gives true, false, true.
                            for (Intent intent : (List<Intent>) intents) {
                                if (intent != null) {
                                    available = true;
                                }
                                chunks.add(new ChunkState(available));
                                available = false;
                            }
                            String hash = bundle.getString(BundleKeys.sliceKey("uncompressed_hash_sha256", packName, sliceId));
                            long size = bundle.getLong(BundleKeys.sliceKey("uncompressed_size", packName, sliceId));
                            int patchFormat = bundle.getInt(BundleKeys.sliceKey("patch_format", packName, sliceId), 0);
                            SliceInfo slice;
                            // A non-zero patch_format gives a slice with compression format 0.
                            // Otherwise compression_format (default 0) is read and the patch
                            // format is 0, so at most one of the two is non-zero.
                            if (patchFormat != 0) {
                                slice = new SliceInfo(sliceId, hash, size, chunks, 0, patchFormat);
                                available = false;
                            } else {
                                String compressionKey = BundleKeys.sliceKey("compression_format", packName, sliceId);
                                available = false;
                                int compressionFormat = bundle.getInt(compressionKey, 0);
                                slice = new SliceInfo(sliceId, hash, size, chunks, compressionFormat, 0);
                            }
                            slices.add(slice);
                        }
                        PackState packState = new PackState(packName, packVersion, status, totalBytes, slices, versionTag);
                        PackSession session = new PackSession(sessionId, bundle.getInt("app_version_code"), packState);
                        // Stored under its id, so later bundles with the same id take the
                        // known-session path above.
                        tracker.sessions.put(sessionId, session);
                    }
                    handled = Boolean.TRUE;
                }
                return handled;
            }
            case 21: {
                // Kind 21 resolves the storage from the first provider right away. The second
                // provider is wrapped with LazyProviders.of instead of being resolved here.
                Object object = ((InstanceProvider) this.primary).get();
                LazyValue lazy = LazyProviders.of((InstanceProvider) this.secondary);
                return new AssetPackFetcher((SplitInstallStorage) object, lazy);
            }
        }
        // Kind 22 keeps its provider in secondary. A null client throws NullPointerException
        // instead of being returned.
        ServiceClient client = (ServiceClient) ((InstanceProvider) this.secondary).get();
        if (client == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return client;
    }

    @Override
    public Object call(Object object) {
        // Kind 12 runs AdDatabase.update on the database the caller passes in, with the stored
        // string, and always returns null.
        String str = (String) this.secondary;
        AdDatabase.update((SQLiteDatabase) object, str);
        return null;
    }

    /**
     * Kind 0 only. The event name is the action's toString(), and nothing is logged when primary
     * is null.
     */
    public void logTrackAction(TrackActions trackActions, Bundle bundle) {
        FirebaseAnalytics analytics = (FirebaseAnalytics) this.primary;
        if (analytics != null) {
            analytics.logEvent(trackActions.toString(), bundle);
        }
    }

    /**
     * Same as logTrackAction, but with an explicit event name.
     */
    public void logEvent(String name, Bundle bundle) {
        FirebaseAnalytics analytics = (FirebaseAnalytics) this.primary;
        if (analytics != null) {
            analytics.logEvent(name, bundle);
        }
    }

    public TaskRunner(Map map, Map map2) {
        this.kind = 8;
        this.primary = map;
        this.secondary = map2;
    }

    public TaskRunner(AdDatabase database, String string) {
        this.kind = 12;
        this.primary = database;
        this.secondary = string;
    }

    public TaskRunner(String string, FileStore fileStore) {
        this.kind = 23;
        this.primary = string;
        this.secondary = fileStore;
    }

    /**
     * Kind 4 stores the listener in primary and the holder in secondary, matching the casts in
     * onSuccess and onFailure.
     */
    public TaskRunner(BannerAdapterHolder holder, MediationListener listener) {
        this.kind = 4;
        this.secondary = holder;
        this.primary = listener;
    }

    /**
     * The provider stored in secondary is the one the fall-through in get resolves.
     */
    public TaskRunner(ServiceModule module, InstanceProvider provider) {
        this.kind = 22;
        this.primary = module;
        this.secondary = provider;
    }

    /**
     * Kind 13 stores the source set in primary and the executor in secondary, as loadAllAds reads
     * them.
     */
    public TaskRunner(Executor executor, Set set) {
        this.kind = 13;
        this.secondary = executor;
        this.primary = set;
    }

    /**
     * Kind 20: get applies this bundle to the tracker's sessions.
     */
    public TaskRunner(SessionTracker tracker, Bundle bundle) {
        this.kind = 20;
        this.primary = tracker;
        this.secondary = bundle;
    }

    /**
     * Kind 19: apply puts into a copy of this map under this key.
     */
    public TaskRunner(ValueMap valueMap, String string) {
        this.kind = 19;
        this.primary = valueMap;
        this.secondary = string;
    }

    public TaskRunner(JSONObject json, JsonAdHandler handler) {
        this.kind = 10;
        this.primary = json;
        this.secondary = handler;
    }

    /**
     * Kind 14 stores the task in primary and the i4_2 in secondary, as onResult and onError
     * expect.
     */
    public TaskRunner(i4_2 queue, QueuedTask task) {
        this.kind = 14;
        this.secondary = queue;
        this.primary = task;
    }

    public TaskRunner(String string, String[] stringArray) {
        this.kind = 17;
        this.primary = string;
        this.secondary = stringArray;
    }

    public TaskRunner(AdSession session, AdEvent event) {
        this.kind = 7;
        this.primary = session;
        this.secondary = event;
    }

    /**
     * Kind 3 stores the new engine in primary and the n0_2 in secondary, as accept expects.
     */
    public TaskRunner(n0_2 engineHolder, JsEngine engine) {
        this.kind = 3;
        this.secondary = engineHolder;
        this.primary = engine;
    }

    /**
     * Kind 5 is served by the default branches of onSuccess and onFailure.
     */
    public TaskRunner(NativeAdListener listener, MediationListener mediationListener) {
        this.kind = 5;
        this.primary = listener;
        this.secondary = mediationListener;
    }

    /**
     * Kind 24: convert parses bodies into this Type with this Gson.
     */
    public TaskRunner(Gson gson, Type type) {
        this.kind = 24;
        this.primary = gson;
        this.secondary = type;
    }

    public TaskRunner(InstanceProvider provider, InstanceProvider lazyProvider) {
        this.kind = 21;
        this.primary = provider;
        this.secondary = lazyProvider;
    }

    public TaskRunner(z_2 request, Loader loader) {
        this.kind = 2;
        this.primary = request;
        this.secondary = loader;
    }

    public PendingResult loadAllAds(Object object) {
        // The list is sized to the set, so an empty set passes an empty list on to c0_2.s.
        ArrayList<PendingResult> arrayList = new ArrayList<PendingResult>(((Set) this.primary).size());
        for (SignalSource source : (Set<SignalSource>) this.primary) {
            PendingResult pending = source.fetch();
            // With timingEnabled on, the start time is taken after fetch() has returned. The
            // TimedSignalListener for that source runs on AdExecutors.shared.
            if ((Boolean) AdFlags.timingEnabled.get()) {
                long startTime = zzt.zzj().b();
                pending.addListener(new TimedSignalListener(source, startTime), AdExecutors.shared);
            }
            arrayList.add(pending);
        }
        // The pending results go to c0_2.s. Its c call gets a ResultCombiner over the same list
        // plus the argument, run on the stored executor.
        return c0_2.s(arrayList).c(new ResultCombiner(arrayList, object), (Executor) this.secondary);
    }

    @Override
    public Object onSuccess(Object object) {
        switch (this.kind) {
            case 4: {
                MediationBannerAd mediationBannerAd = (MediationBannerAd) object;
                // The banner view is stored on the holder before the listener hears of the load. A
                // RemoteException from either step is logged, and a BannerCallback is still
                // returned.
                try {
                    ((BannerAdapterHolder) this.secondary).view = mediationBannerAd.getView();
                    ((MediationListener) this.primary).onAdLoaded();
                }
                catch (RemoteException remoteException) {
                    AdLog.error("", remoteException);
                }
                return new BannerCallback((MediationListener) this.primary);
            }
            default: {
                UnifiedNativeAdMapper mapper = (UnifiedNativeAdMapper) object;
                NativeAdCallback callback = null;
                // A null mapper is reported through onLoadFailedMessage, and null is returned
                // instead of a callback.
                if (mapper == null) {
                    AdLog.warn("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
                    try {
                        ((NativeAdListener) this.primary).onLoadFailedMessage("Adapter returned null.");
                    }
                    catch (RemoteException remoteException) {
                        AdLog.error("", remoteException);
                    }
                } else {
                    // The mapper is wrapped before being passed on. The NativeAdCallback around
                    // the secondary listener is returned even if that notification threw.
                    try {
                        ((NativeAdListener) this.primary).onNativeAdLoaded(new NativeMapperWrapper(mapper));
                    }
                    catch (RemoteException remoteException) {
                        AdLog.error("", remoteException);
                    }
                    callback = new NativeAdCallback((MediationListener) this.secondary);
                }
                return callback;
            }
        }
    }

    @Override
    public void accept(Object object) {
        switch (this.kind) {
            case 3: {
                JsEngineEvent event = (JsEngineEvent) object;
                // Under the n0_2's a lock, h is set to 0. An engine already held in g that differs
                // from the new one is marked destroyable before g is replaced; loading the same
                // engine again marks nothing.
                synchronized (((n0_2) this.secondary).a) {
                    ((n0_2) this.secondary).h = 0;
                    if (((n0_2) this.secondary).g != null && (JsEngine) this.primary != ((n0_2) this.secondary).g) {
                        zze.zza("New JS engine is loaded, marking previous one as destroyable.");
                        ((n0_2) this.secondary).g.markDestroyable();
                    }
                    ((n0_2) this.secondary).g = (JsEngine) this.primary;
                    return;
                }
            }
            case 7: {
                RenderResult renderResult = (RenderResult) object;
                return;
            }
        }
        // The default branch expects kind 15: the request's source and label go to the reporter
        // along with the stored throwable.
        TrackedRequest request = (TrackedRequest) this.primary;
        Throwable t = (Throwable) this.secondary;
        ErrorReporter reporter = (ErrorReporter) object;
        Object source = request.source;
        String label = request.label;
        reporter.report((zzfem) source, label, t);
    }

    @Override
    public SearchResult search(SeekInput input, long targetTimestamp) {
        long startPosition = input.getPosition();
        // The window is at most 20000 bytes from the current position. For example, position 5000
        // with length 12000 gives 7000 bytes, copied into the scanner through peekFully.
        int bytesToSearch = (int) Math.min(20000L, input.getLength() - startPosition);
        ((ByteScanner) this.secondary).resize(bytesToSearch);
        byte[] data = ((ByteScanner) this.secondary).data;
        ((BufferedSeekInput) input).peekFully(data, 0, bytesToSearch, false);
        ByteScanner scanner = (ByteScanner) this.secondary;
        int lastPosition = -1;
        // -9223372036854775807 marks "no timestamp yet". Clock values are compared against it, and
        // it decides between underestimated and NONE at the end.
        long lastTimestamp = -9223372036854775807L;
        int lastTimestampPosition = -1;
        // When the four bytes at the scanner position are not a pack header, the scan moves on by
        // one byte.
        while (scanner.bytesLeft() >= 4) {
            // 442 (0x1BA): pack header start code
            if (ByteUtil.readInt(scanner.data, scanner.position()) != 442) {
                scanner.skip(1);
                continue;
            }
            scanner.skip(4);
            long scr = ClockReader.read(scanner);
            if (scr != -9223372036854775807L) {
                long adjusted = ((TimeAdjuster) this.primary).adjust(scr);
                long offset;
                // If a clock is past the target and there was no earlier clock in the window, the
                // result is overestimated at the window start. If there was an earlier clock, the
                // target is found at that earlier clock's position.
                if (adjusted > targetTimestamp) {
                    if (lastTimestamp == -9223372036854775807L) {
                        return SearchResult.overestimated(adjusted, startPosition);
                    }
                    offset = lastTimestampPosition;
                    return SearchResult.targetFound(startPosition + offset);
                }
                // A clock less than 100000 below the target counts as a hit at the current
                // position. For target 500000, 450000 hits, while 300000 is only recorded.
                if (100000L + adjusted > targetTimestamp) {
                    offset = scanner.position();
                    return SearchResult.targetFound(startPosition + offset);
                }
                lastTimestampPosition = scanner.position();
                lastTimestamp = adjusted;
            }
            int limit = scanner.limit();
            skipPackHeader: {
                if (scanner.bytesLeft() < 10) {
                    // With fewer than 10 header bytes left, the scanner jumps to the limit, which
                    // ends the outer loop.
                    scanner.setPosition(limit);
                } else {
                    scanner.skip(9);
                    // After 9 bytes, the low 3 bits of the next byte give the stuffing count, so
                    // 0xFA skips 2 bytes.
                    int stuffingLength = scanner.readUnsignedByte() & 7;
                    if (scanner.bytesLeft() < stuffingLength) {
                        scanner.setPosition(limit);
                    } else {
                        scanner.skip(stuffingLength);
                        if (scanner.bytesLeft() >= 4) {
                            // 443 (0x1BB): system header start code
                            if (ByteUtil.readInt(scanner.data, scanner.position()) == 443) {
                                scanner.skip(4);
                                // The system header's 2-byte length is read and skipped. If too
                                // few bytes remain, the scan jumps to the limit and stops.
                                int headerLength = scanner.readUnsignedShort();
                                if (scanner.bytesLeft() < headerLength) {
                                    scanner.setPosition(limit);
                                    break skipPackHeader;
                                }
                                scanner.skip(headerLength);
                            }
                            // skip PES packets until the next pack header or end code (441, 0x1B9)
                            while (scanner.bytesLeft() >= 4) {
                                int startCode = ByteUtil.readInt(scanner.data, scanner.position());
                                // The skip stops at the next pack header, at the end code, or at
                                // any value whose upper 24 bits are not 0x000001.
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }
                                scanner.skip(4);
                                if (scanner.bytesLeft() < 2) {
                                    scanner.setPosition(limit);
                                    break;
                                }
                                int packetLength = scanner.readUnsignedShort();
                                // A packet length that runs past the window is capped at the
                                // limit, so the scan ends instead of overshooting.
                                scanner.setPosition(Math.min(scanner.limit(), scanner.position() + packetLength));
                            }
                        } else {
                            scanner.setPosition(limit);
                        }
                    }
                }
            }
            // The position after this pack and its packets, used as the resume point for an
            // underestimated result.
            lastPosition = scanner.position();
        }
        // If some clock was below the target, the result is underestimated with the last clock and
        // the byte after the last processed pack; otherwise it is NONE.
        return lastTimestamp != -9223372036854775807L
                ? SearchResult.underestimated(lastTimestamp, startPosition + lastPosition)
                : SearchResult.NONE;
    }

    @Override
    public ValueMap apply(Value value) {
        // The value goes into the map returned by copy(), under the stored key. That map is
        // returned, and the stored map gets no put.
        ValueMap copy = ((ValueMap) this.primary).copy();
        copy.put((String) this.secondary, value);
        return copy;
    }

    public TaskRunner(String string, AdRequestInfo requestInfo) {
        this.kind = 11;
        this.primary = string;
        this.secondary = requestInfo;
    }

    @Override
    public void onFailure(String str) {
        // Both cases wrap the message in an AdError with code 0 and domain "undefined", then go
        // through the AdError overload, which picks the banner or native handling by kind.
        switch (this.kind) {
            case 4:
                this.onFailure(new AdError(0, str, "undefined"));
                return;
            default:
                this.onFailure(new AdError(0, str, "undefined"));
                return;
        }
    }

    @Override
    public void onFailure(AdError adError) {
        switch (this.kind) {
            case 4:
                try {
                    String canonicalName = ((BannerAdapterHolder) this.secondary).adapter.getClass().getCanonicalName();
                    int code = adError.getCode();
                    String message = adError.getMessage();
                    String domain = adError.getDomain();
                    // 87 is the 76 characters of fixed text plus 11 for the widest int
                    // (-2147483648). String.valueOf counts a null name or message as the 4
                    // characters of "null".
                    int capacity = String.valueOf(canonicalName).length() + 87 + String.valueOf(message).length()
                            + String.valueOf(domain).length();
                    // After logging, the three listener calls run in order. A RemoteException from
                    // one skips the calls after it and is logged.
                    AdLog.debug(new StringBuilder(capacity).append(canonicalName)
                            .append("failed to loaded mediation ad: ErrorCode = ").append(code)
                            .append(". ErrorMessage = ").append(message).append(". ErrorDomain = ").append(domain)
                            .toString());
                    ((MediationListener) this.primary).onAdFailedToLoad(adError.zza());
                    ((MediationListener) this.primary).onAdFailedToLoadWithMessage(adError.getCode(), adError.getMessage());
                    ((MediationListener) this.primary).onAdFailedWithCode(adError.getCode());
                }
                catch (RemoteException remoteException) {
                    AdLog.error("", remoteException);
                }
                return;
            default:
                try {
                    ((NativeAdListener) this.primary).onLoadFailed(adError.zza());
                }
                catch (RemoteException remoteException) {
                    AdLog.error("", remoteException);
                }
                return;
        }
    }

    /**
     * Kind 23 returns true only when this call creates the file. An existing file gives false, and
     * an IOException is logged with the marker name and also gives false.
     */
    public boolean createMarkerFile() {
        boolean createNewFile;
        try {
            createNewFile = this.getMarkerFile().createNewFile();
        }
        catch (IOException e) {
            Log.e("FirebaseCrashlytics", new StringBuilder("Error creating marker: ").append((String) this.primary).toString(), e);
            createNewFile = false;
        }
        return createNewFile;
    }

    /**
     * Looks the file up through the store by name on every call; createMarkerFile uses the same
     * lookup.
     */
    public File getMarkerFile() {
        return ((FileStore) this.secondary).getFile((String) this.primary);
    }
}
