/*
 * Compresses a byte array with default zlib Deflater settings, draining the output in 256-byte
 * chunks until the stream reports finished. Null or empty input is returned unchanged.
 */
package net.obdavel.security.util;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

public class Compressor {

    public static  byte[] compress(byte[] data) {
        if (data != null && data.length != 0) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            Deflater deflater = new Deflater();
            deflater.setInput(data);
            deflater.finish();
            byte[] buffer = new byte[256];

            while (!deflater.finished()) {
                int readBytes = deflater.deflate(buffer);
                baos.write(buffer, 0, readBytes);
            }

            deflater.finish();
            // end releases the native memory the Deflater holds.
            deflater.end();
            return baos.toByteArray();
        } else {
            return data;
        }
    }

}
