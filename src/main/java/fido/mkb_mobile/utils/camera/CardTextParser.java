package fido.mkb_mobile.utils.camera;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds a card number and an expiry date in recognized text, without the camera.
 */
public final class CardTextParser {

    // Sixteen digits, in groups of four split by a space or a dash, or written together.
    private static final Pattern CARD_NUMBER =
            Pattern.compile("(?<!\\d)(\\d{4})[ -]?(\\d{4})[ -]?(\\d{4})[ -]?(\\d{4})(?!\\d)");
    // MM/YY or MM/YYYY.
    private static final Pattern EXPIRE_DATE =
            Pattern.compile("(?<!\\d)(0[1-9]|1[0-2]) ?/ ?(\\d{2}|\\d{4})(?!\\d)");

    private CardTextParser() {
    }

    /** The first card number in text as 16 digits ("8600 1234 5678 9012" gives "8600123456789012"), or null. */
    public static String findCardNumber(String text) {
        Matcher m = CARD_NUMBER.matcher(text);
        return m.find() ? m.group(1) + m.group(2) + m.group(3) + m.group(4) : null;
    }

    /** The first expiry date in text as MMYY ("12/25" and "12/2025" give "1225"), or null. */
    public static String findExpireDate(String text) {
        Matcher m = EXPIRE_DATE.matcher(text);
        if (!m.find()) {
            return null;
        }
        String year = m.group(2);
        return m.group(1) + year.substring(year.length() - 2);
    }
}
