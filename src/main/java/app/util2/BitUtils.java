package app.util2;

public final class BitUtils {

    public static final int or(int a, int b) {
        return a | b;
    }

    // true when every bit of b is set in a
    public static final boolean hasFlags(int a, int b) {
        // A b of 0 is always satisfied.
        return b == (a & b);
    }
}
