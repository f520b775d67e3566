/*
 * Pairs an aiseeAppid string with a key string, each exposed through a getter.
 */
package com.tencent.feedback.bean;

public class Key {

    public String aiseeAppid;

    public String key;

    public String getAiseeAppid() {
        return aiseeAppid;
    }

    public String getKey() {
        return key;
    }
}
