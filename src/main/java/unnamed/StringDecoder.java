/*
 * decode returns its argument unchanged, null included.
 */
package unnamed;

public final class StringDecoder {
    private StringDecoder() {
    }

    /** The encoded strings are not part of this source, so a string is returned as it is given. */
    public static String decode(String encoded) {
        return encoded;
    }
}
