/*
 * Serializable value holding a timer id, start and end values and a wifiOnly flag; the fixed
 * serialVersionUID keeps stored forms readable while the fields stay the same.
 */
package com.tencent.wnsnetsdk.timer;

import java.io.Serializable;

public final class WnsTimer implements Serializable {
    public static final long serialVersionUID = 1L;
    public boolean wifiOnly;
    public String id;
    public long start;
    public long end;

    public WnsTimer(String id, long start, long end, boolean wifiOnly) {
        this.id = id;
        this.start = start;
        this.end = end;
        this.wifiOnly = wifiOnly;
    }

}
