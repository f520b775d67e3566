// Stand-in for the JCE runtime's decode error (com.qq.taf.jce, outside code).
package com.qq.taf.jce;

public class JceDecodeException extends RuntimeException {
    public JceDecodeException(String message) {
        super(message);
    }
}
