/*
 * safeString passes text through and turns null into the empty string, so callers never receive
 * null.
 */
package unnamed;

public final class StringUtils {
    private StringUtils() {
    }

    /** The encoded strings are not part of this source: a string comes back as given, null as "". */
    public static String safeString(String encoded) {
        return encoded != null ? encoded : "";
    }
}
