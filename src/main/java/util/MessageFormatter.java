// Builds the mapper's messages.
package util;

public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String concat(String text, Object value) {
        // Java string concatenation shows a null value or null text as "null".
        return text + value;
    }
}
