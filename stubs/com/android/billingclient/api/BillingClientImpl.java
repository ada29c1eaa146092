// Stand-in for the Play Billing library's client: no store service binds here, so it stays unpaid; only a test's call delivers a purchase.
package com.android.billingclient.api;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import billing.BillingResult;
import billing.BillingResults;
import billing.PurchasesBroadcast;
import billing.j_2;

public class BillingClientImpl extends BillingClient {
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    public final String libraryVersion;
    public final Context context;
    public final PurchasesBroadcast d;
    public ServiceConnection g;
    public InAppBillingService service;
    public boolean subscriptionsSupported;
    public boolean extraParamsSupported;
    public boolean multiItemSupported;
    public boolean offerTokenSupported;
    public boolean apiV9Supported;
    public boolean apiV15Supported;
    public final boolean pendingPurchasesEnabled;
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final j_2 listener;
    private ExecutorService executor;

    public BillingClientImpl(String libraryVersion, boolean pendingPurchasesEnabled, Context context, j_2 listener) {
        this.libraryVersion = libraryVersion != null ? libraryVersion : "4.0.0";
        this.pendingPurchasesEnabled = pendingPurchasesEnabled;
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.listener = listener;
        this.d = new PurchasesBroadcast(this.context);
    }

    @Override
    public boolean isReady() {
        return a == 2 && service != null;
    }

    /**
     * Unlike the library, this never unbinds the ServiceConnection held in g, nor clears g.
     */
    @Override
    public void endConnection() {
        a = 3;
        service = null;
        if (d.s.b) {
            context.unregisterReceiver(d.s);
            d.s.b = false;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    public void notifyPurchasesUpdated(BillingResult result) {
        listener.a(result, null);
    }

    /** For tests only: hands a store's answer to a purchase to the registered listener. */
    public void deliverPurchases(BillingResult result, List<Purchase> purchases) {
        listener.a(result, purchases);
    }

    public Handler resolveHandler() {
        return Looper.myLooper() == null ? uiHandler : new Handler(Looper.myLooper());
    }

    public BillingResult currentConnectionResult() {
        return a == 0 || a == 3 ? BillingResults.serviceDisconnected : BillingResults.error;
    }

    /** Runs the task off the caller's thread; past the timeout it is cancelled and onTimeout runs on the handler. */
    public Future<?> executeAsync(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        try {
            Future<?> future = executor.submit(task);
            handler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }, timeoutMillis);
            return future;
        } catch (Exception e) {
            return null;
        }
    }
}
