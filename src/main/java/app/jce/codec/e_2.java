package app.jce.codec;

/**
 * JceUtil's comparisons under the short name that some structs use.
 */
public final class e_2 {

    public static boolean a(int a, int b) {
        return JceUtil.isEqual(a, b);
    }

    public static boolean a(long a, long b) {
        return JceUtil.isEqual(a, b);
    }

    public static boolean a(short a, short b) {
        return JceUtil.isEqual(a, b);
    }

    public static boolean a(byte a, byte b) {
        return JceUtil.isEqual(a, b);
    }

    public static boolean a(boolean a, boolean b) {
        return JceUtil.isEqual(a, b);
    }

    public static boolean a(Object a, Object b) {
        return JceUtil.isEqual(a, b);
    }
}
