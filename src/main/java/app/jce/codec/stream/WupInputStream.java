package app.jce.codec.stream;

import app.jce.codec.JceInputStream;

/**
 * The input stream that WupTool decodes a whole struct from.
 */
public class WupInputStream extends JceInputStream {

    public WupInputStream(byte[] data) {
        super(data);
    }
}
