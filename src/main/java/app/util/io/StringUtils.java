/*
 * Provides lowercase letter constants and a helper that replaces each string of a list with a
 * single replacement, in list order.
 */
package app.util.io;

public class StringUtils {

    public static final String LETTERS_STR = "abcdefghijklmnopqrstuvwxyz";
    public static final char[] LETTERS = LETTERS_STR.toCharArray();

    /**
     * 依次把 searchList 中的每一项替换为 replacement
     */
    public static String replaceEach(final String text, final String[] searchList, final String replacement) {
        // Null or empty text, or a null or empty list, returns text unchanged.
        if (text == null || text.length() == 0 || searchList == null ||
                searchList.length == 0) {
            return text;
        }
        String subConvertStr = text;
        for (String item : searchList) {
            // Null entries are skipped. Because replacements run in order, a later entry can match
            // text produced by an earlier one: list {"a","bb"} with replacement "b" turns "ab"
            // into "bb" and then into "b".
            if (subConvertStr != null && item != null) {
                subConvertStr = subConvertStr.replace(item, replacement);
            }
        }
        return subConvertStr;
    }

}
