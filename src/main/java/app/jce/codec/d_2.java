package app.jce.codec;

import com.qq.taf.jce.JceStruct;

import java.util.Collection;
import java.util.Map;

/**
 * The JceOutputStream under the short names that some structs write with.
 */
public class d_2 {

    public final JceOutputStream out;

    public d_2(JceOutputStream out) {
        this.out = out;
    }

    public void a(boolean b, int tag) {
        out.writeBoolean(b, tag);
    }

    public void a(byte n, int tag) {
        out.writeByte(n, tag);
    }

    public void a(short n, int tag) {
        out.writeShort(n, tag);
    }

    public void a(int n, int tag) {
        out.writeInt(n, tag);
    }

    public void a(long n, int tag) {
        out.writeLong(n, tag);
    }

    public void a(String s, int tag) {
        out.writeString(s, tag);
    }

    public void a(byte[] l, int tag) {
        out.writeBytes(l, tag);
    }

    public <T> void a(Collection<T> l, int tag) {
        out.writeCollection(l, tag);
    }

    public <K, V> void a(Map<K, V> m, int tag) {
        out.writeMap(m, tag);
    }

    public void a(JceStruct o, int tag) {
        out.writeStruct(o, tag);
    }
}
