// Stand-in for the JCE runtime's struct base (com.qq.taf.jce, outside code): a message that writes and reads its own tagged fields.
package com.qq.taf.jce;

import java.io.Serializable;

import app.jce.codec.JceInputStream;
import app.jce.codec.JceOutputStream;
import app.jce.codec.c;
import app.jce.codec.d_2;

/**
 * A struct overrides one pair: writeTo/readFrom on the named streams, or on their short-named
 * views d_2/c. Each default hands the call on to the other form.
 */
public abstract class JceStruct implements Serializable {

    public void writeTo(JceOutputStream os) {
        writeTo(new d_2(os));
    }

    public void readFrom(JceInputStream is) {
        readFrom(new c(is));
    }

    public void writeTo(d_2 os) {
        writeTo(os.out);
    }

    public void readFrom(c is) {
        readFrom(is.in);
    }

    public void display(StringBuilder sb, int level) {
    }

    public void displaySimple(StringBuilder sb, int level) {
    }
}
