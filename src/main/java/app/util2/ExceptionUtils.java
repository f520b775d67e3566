/*
 * Wraps a message in an unchecked RuntimeException, returned rather than thrown.
 */
package app.util2;

public class ExceptionUtils {

    public static Exception create(String msg) {
            return new RuntimeException(msg);
    }
}
