// Stand-in for the JCE runtime's struct base (com.qq.taf.jce, outside code): a message that writes and reads its own tagged fields.
package com.qq.taf.jce;

import java.io.Serializable;

import app.jce.codec.JceInputStream;
import app.jce.codec.JceOutputStream;

/**
 * A struct overrides writeTo and readFrom for the directions it is sent in; a default that is not
 * overridden does nothing.
 */
public abstract class JceStruct implements Serializable {

    public void writeTo(JceOutputStream os) {
    }

    public void readFrom(JceInputStream is) {
    }

    public void display(StringBuilder sb, int level) {
    }

    public void displaySimple(StringBuilder sb, int level) {
    }
}
