package app.jce.codec.stream;

import app.jce.codec.JceOutputStream;

/**
 * The output stream that WupTool encodes a whole struct into.
 */
public class WupOutputStream extends JceOutputStream {
}
