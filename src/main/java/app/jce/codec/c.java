package app.jce.codec;

import com.qq.taf.jce.JceStruct;

/**
 * The JceInputStream under the short names that some structs read with.
 */
public class c {

    public final JceInputStream in;

    public c(JceInputStream in) {
        this.in = in;
    }

    public boolean a(boolean b, int tag, boolean required) {
        return in.read(b, tag, required);
    }

    public byte a(byte n, int tag, boolean required) {
        return in.read(n, tag, required);
    }

    public short a(short n, int tag, boolean required) {
        return in.read(n, tag, required);
    }

    public int a(int n, int tag, boolean required) {
        return in.read(n, tag, required);
    }

    public long a(long n, int tag, boolean required) {
        return in.read(n, tag, required);
    }

    public String a(int tag, boolean required) {
        return in.read(tag, required);
    }

    public byte[] a(byte[] l, int tag, boolean required) {
        return in.read(l, tag, required);
    }

    public JceStruct a(JceStruct o, int tag, boolean required) {
        return in.read(o, tag, required);
    }

    public Object a(Object o, int tag, boolean required) {
        return in.read(o, tag, required);
    }
}
