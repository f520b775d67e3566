/*
 * Cuts a string into consecutive chunks of count characters; the last chunk holds whatever
 * remains.
 */
package app.ui.util;

import java.util.ArrayList;
import java.util.List;

public class StringSplitter {
    public static List<String> splitString(String s, int count) {
        // The chunk total is the length divided by count, rounded up: "abcdefghij" with count 4
        // gives "abcd", "efgh", "ij". A count of 0 throws ArithmeticException, and an empty string
        // gives an empty list.
        int size = s.length() / count;
        if (s.length() % count != 0) {
            size += 1;
        }
        return splitStringByCount(s, count, size);
    }

    /**
     * Clamps end to the string length. It returns null only when start is past the end; a start
     * equal to the length yields an empty string.
     */
    public static String safeSubstring(String s, int start, int end) {
        if (start > s.length()) {
            return null;
        }
        if (end > s.length()) {
            return s.substring(start, s.length());
        } else {
            return s.substring(start, end);
        }
    }

    /**
     * A size larger than needed adds trailing chunks that come back empty or null from
     * safeSubstring.
     */
    public static List<String> splitStringByCount(String s, int count, int size) {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < size; i++) {
            String childStr = safeSubstring(s, i * count, (i + 1) * count);
            list.add(childStr);
        }
        return list;
    }
}
