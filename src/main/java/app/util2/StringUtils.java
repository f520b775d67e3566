package app.util2;

import java.text.SimpleDateFormat;

public class StringUtils {
    public static boolean isEmpty(String str) {
        return str == null || str.length() < 1;
    }

    /**
     * A new instance is returned on every call because SimpleDateFormat is not thread-safe; the
     * default locale applies.
     */
    public static SimpleDateFormat createDateFormat(String pattern) {
        return new SimpleDateFormat(pattern);
    }

    /**
     * Keeps only the low 8 bits of each short, e.g. 300 becomes 44 and 255 becomes -1.
     */
    public static byte[] toByteArray(short[] arr) {
        if (arr == null) {
            return null;
        }
        byte[] b = new byte[arr.length];
        for (int i = 0; i < arr.length; i++) {
            b[i] = (byte) arr[i];
        }
        return b;
    }
}
