// Stand-in for the maker's error reporter: an ad fill error goes to the log.
package reporting;

import utils.AppLogger;

public class ErrorReporter {
    public static void report(String tag, String message) {
        AppLogger.error(tag, message);
    }
}
