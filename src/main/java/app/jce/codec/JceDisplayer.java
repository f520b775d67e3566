/*
 * Appends a readable dump of struct fields to one shared StringBuilder: a struct calls append once
 * per field, and nested structs recurse through display or displaySimple with the level one
 * higher. The detailed form writes one indented line per field, while the simple form writes
 * values in a row with '|' between them. Values that are not structs go through text, which
 * expands byte arrays, collections, maps and object arrays.
 */
package app.jce.codec;

import com.qq.taf.jce.JceStruct;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

/**
 * Writes a struct's fields as text for logs: one "name: value" line per field, nested structs
 * indented one level deeper; the simple form joins values with '|'.
 */
public class JceDisplayer {

    /**
     * Nested structs append into this same builder, so the whole dump ends up in one string.
     */
    private final StringBuilder sb;
    /**
     * Number of tabs written before each detailed line.
     */
    private final int level;

    public JceDisplayer(StringBuilder sb, int level) {
        this.sb = sb;
        this.level = level;
    }

    /**
     * Example: at level 1, name "id" and value 5 give "\tid: 5\n". A struct value opens "{" on the
     * field's line and its closing "}" is written with no tabs.
     */
    public JceDisplayer append(Object value, String fieldName) {
        for (int i = 0; i < level; i++) {
            sb.append('\t');
        }
        if (fieldName != null) {
            sb.append(fieldName).append(": ");
        }
        if (value instanceof JceStruct) {
            sb.append("{\n");
            ((JceStruct) value).display(sb, level + 1);
            sb.append('}');
        } else {
            sb.append(text(value));
        }
        sb.append('\n');
        return this;
    }

    /**
     * Writes no indentation and no field name; pass more as false for the last field so no
     * trailing '|' is left.
     */
    public JceDisplayer append(Object value, boolean more) {
        if (value instanceof JceStruct) {
            sb.append('{');
            ((JceStruct) value).displaySimple(sb, level + 1);
            sb.append('}');
        } else {
            sb.append(text(value));
        }
        if (more) {
            sb.append('|');
        }
        return this;
    }

    private static String text(Object value) {
        if (value instanceof byte[]) {
            StringBuilder hex = new StringBuilder();
            for (byte b : (byte[]) value) {
                // Two uppercase hex digits per byte, so {10, -1} gives "0AFF".
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        }
        if (value instanceof Collection) {
            StringBuilder s = new StringBuilder("[");
            for (Object o : (Collection<?>) value) {
                // The separator is left out while s holds only the opening bracket; struct
                // elements print in the simple form inside braces.
                s.append(s.length() > 1 ? ", " : "").append(o instanceof JceStruct ? struct((JceStruct) o) : text(o));
            }
            return s.append(']').toString();
        }
        if (value instanceof Map) {
            StringBuilder s = new StringBuilder("{");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                // Keys and values both go through text, so a struct used as a map value prints
                // with String.valueOf, not displaySimple.
                s.append(s.length() > 1 ? ", " : "").append(text(e.getKey())).append('=').append(text(e.getValue()));
            }
            return s.append('}').toString();
        }
        if (value instanceof Object[]) {
            return Arrays.toString((Object[]) value);
        }
        return String.valueOf(value);
    }

    private static String struct(JceStruct struct) {
        StringBuilder s = new StringBuilder("{");
        struct.displaySimple(s, 0);
        return s.append('}').toString();
    }
}
