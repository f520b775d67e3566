package app.jce.codec;

/**
 * The JceDisplayer under the short names that some structs display with.
 */
public class b extends JceDisplayer {

    public b(StringBuilder sb, int level) {
        super(sb, level);
    }

    public b a(Object value, String fieldName) {
        append(value, fieldName);
        return this;
    }

    public b a(Object value, boolean more) {
        append(value, more);
        return this;
    }
}
