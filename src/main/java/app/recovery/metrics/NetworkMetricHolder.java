/*
 * Exposes a network request metric together with session and app information, plus three boolean
 * flags, as a message view.
 */
package app.recovery.metrics;

import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.f_2;
import com.google.firebase.perf.v1.i_2;

import proto.MessageView;

public interface NetworkMetricHolder extends MessageView {
    boolean isComplete();

    boolean isEnabled();

    boolean isSampled();

    NetworkRequestMetric getNetworkMetric();

    i_2 getSessionInfo();

    f_2 getAppInfo();
}
