/*
 * Names worker threads with a counter that starts at 1 for each factory. The no-argument
 * constructor gives "AdWorker(NG) #n" names. The constructor that takes an argument gives
 * "AdWorker(SCION_TASK_EXECUTOR) #n" names and does not keep that argument.
 */
package app.ads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class AdWorkerThreadFactory implements ThreadFactory {
    // 0 names threads for the scion task executor, any other value for the NG workers.
    public final int mode;
    /**
     * getAndIncrement gives each thread a distinct number even with concurrent calls: the first is
     * #1, the second #2.
     */
    public final AtomicInteger threadIndex;

    public AdWorkerThreadFactory() {
        mode = 1;
        threadIndex = new AtomicInteger(1);
    }

    public AdWorkerThreadFactory(com.google.android.gms.internal.ads.a1_2 source) {
        mode = 0;
        threadIndex = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.mode) {
            case 0: {
                int andIncrement = this.threadIndex.getAndIncrement();
                StringBuilder sb = new StringBuilder(42);
                sb.append("AdWorker(SCION_TASK_EXECUTOR) #");
                sb.append(andIncrement);
                return new Thread(runnable, sb.toString());
            }
            default: {
                int andIncrement = this.threadIndex.getAndIncrement();
                StringBuilder sb = new StringBuilder(25);
                sb.append("AdWorker(NG) #");
                sb.append(andIncrement);
                return new Thread(runnable, sb.toString());
            }
        }
    }
}
