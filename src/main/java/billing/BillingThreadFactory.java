/*
 * Wraps the platform's default thread factory and renames every thread it makes to
 * PlayBillingLibrary- followed by a counter that starts at 1 for each factory instance.
 */
package billing;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import com.android.billingclient.api.BillingClientImpl;

public final class BillingThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory;
    public final AtomicInteger threadCount;

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread newThread = defaultFactory.newThread(runnable);
        // getAndIncrement gives each caller a distinct number even across threads: the first
        // thread is named PlayBillingLibrary-1, the next PlayBillingLibrary-2.
        int andIncrement = threadCount.getAndIncrement();
        StringBuilder builder = new StringBuilder(30);
        builder.append("PlayBillingLibrary-");
        builder.append(andIncrement);
        newThread.setName(builder.toString());
        return newThread;
    }

    /**
     * The client argument is not kept.
     */
    public BillingThreadFactory(BillingClientImpl client) {
        this.defaultFactory = Executors.defaultThreadFactory();
        this.threadCount = new AtomicInteger(1);
    }
}
