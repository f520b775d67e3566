/*
 * Keeps per-request timestamps as a map from sequence number to a map of event name to
 * SystemClock.elapsedRealtime value. recordNodeTime creates the inner map for a sequence number on
 * first use, while recordNodeStart only writes into an existing one, so it has no effect until
 * recordNodeTime has run for that number. getNodeTime reads values back, and removeSeqNo discards
 * a finished request.
 */
package app.timing;

import android.os.SystemClock;

import app.log.LogUtil2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimeRecorder {
    public volatile static TimeRecorder instance;
    public Map<Integer, ConcurrentHashMap<String, Long>> nodeTimes = new ConcurrentHashMap<>();

    public static TimeRecorder getInstance() {
        if (instance == null) {
            synchronized (TimeRecorder.class) {
                if (instance == null) {
                    instance = new TimeRecorder();
                }
            }
        }
        return instance;
    }
    public void recordNodeStart(int seqNo, String cmdStr) {
        ConcurrentHashMap<String, Long> map = nodeTimes.get(seqNo);
        if (map != null) {
            long time = SystemClock.elapsedRealtime();
            map.put(cmdStr, time);
        }
    }

    public void removeSeqNo(int seqNo) {
        if (hasSeqNo(seqNo)) {
            nodeTimes.remove(seqNo);
        }
        if (nodeTimes.size() == 0) {
            LogUtil2.debug("TimeRecorder", "Record Map clean...");
        }
    }
    /**
     * Skips the three listed commands and the empty string; a null cmdStr throws
     * NullPointerException, as any switch on a null String does.
     */
    public final boolean shouldRecord(String cmdStr) {
        boolean result = true;
        switch (cmdStr) {
            case "wns.consult":
            case "wns.handshake":
            case "wns.ping":
            case "":
                LogUtil2.verbose("TimeRecorder", "not need to record this cmd = " + cmdStr);
                result = false;
                break;
        }
        return result;
    }

    public void recordNodeEvent(int seqNo, String cmdStr, String nodeEvent) {
        recordNodeTime(seqNo, cmdStr, nodeEvent, 0);

    }

    public void recordNodeTime(int seqNo, String cmdStr, String nodeEvent, long time) {
        if (!shouldRecord(cmdStr)) {
            return;
        }
        // A time of 0 or below means now, which is what recordNodeEvent always passes.
        if (time <= 0) {
            time = SystemClock.elapsedRealtime();
        }
        ConcurrentHashMap<String, Long> map;
        // The lock makes the lookup and the creation one step, so two threads recording the same
        // new seqNo share one map instead of one replacing the other's; the put below needs no
        // lock because the inner map is concurrent.
        synchronized (this) {
            map = nodeTimes.get(seqNo);
            if (map == null) {
                map = new ConcurrentHashMap<>();
                nodeTimes.put(seqNo, map);
            }
        }
        map.put(nodeEvent, time);
        LogUtil2.verbose("TimeRecorder", "recordNodeTime seqNo = " + seqNo + ", cmdStr = " + cmdStr + ", nodeEvent = " + nodeEvent);
    }

    public boolean hasSeqNo(int seqNo) {
        return nodeTimes.containsKey(seqNo);
    }

    public long getNodeTime(int seqNo, String nodeEvent) {
        // -2 marks a missing seqNo or event, so getNodeTime(7, "x") before anything is recorded
        // for 7 returns -2.
        long result = -2;
        ConcurrentHashMap<String, Long> map = nodeTimes.get(seqNo);
        if (map != null) {
            if (map.containsKey(nodeEvent)) {
                result = map.get(nodeEvent);
            }
        }
        LogUtil2.debug("TimeRecorder", "getNodeTime: seqNo = " + seqNo + ", nodeEvent = " + nodeEvent + ", getNodeTime = " + result);
        return result;
    }
}
