// Stand-in for the JCE runtime's encode error (com.qq.taf.jce, outside code).
package com.qq.taf.jce;

public class JceEncodeException extends RuntimeException {
    public JceEncodeException(String message) {
        super(message);
    }
}
