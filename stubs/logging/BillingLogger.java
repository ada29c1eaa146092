// Stand-in for the Play Billing library's logger and its readers of a store answer's response code and message.
package logging;

import android.os.Bundle;
import android.util.Log;

public final class BillingLogger {
    private BillingLogger() {
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    /** The answer's RESPONSE_CODE; 6 (ERROR) when there is no answer or no code. */
    public static int getResponseCode(Bundle answer, String tag) {
        if (answer == null || !answer.containsKey("RESPONSE_CODE")) {
            warn(tag, "Unexpected null bundle or response code received.");
            return 6;
        }
        return answer.getInt("RESPONSE_CODE");
    }

    public static String getDebugMessage(Bundle answer, String tag) {
        return answer == null ? "" : answer.getString("DEBUG_MESSAGE", "");
    }
}
