package app.util;

/**
 * Tidies a text before it is shown in a message.
 */
public class TextFormatter {

    public static String format(String text) {
        return text.trim();
    }
}
