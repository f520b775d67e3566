/*
 * Holds one report entry as 22 indexed value slots plus a free-form string map, and recycles
 * instances through a shared pool. Callers take a record from obtain, fill it with setValue or
 * putEntry, read slots URL-encoded through getEncodedValue, then return it with recycle. The pool
 * is a linked stack threaded through next and guarded by POOL_LOCK.
 */
package net.rennerex;

import android.util.SparseArray;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 用于上报信息
 *
 */
public class StatisticRecord {

    /**
     * Each constant is both a slot index into values and the key of that slot's report name in
     * KEYS.
     */
    public static final int APN = 0;
    public static final int STIME = 1;
    public static final int APPID = 2;
    public static final int RELEASEVERSION = 3;
    public static final int BUILD = 4;
    public static final int QUA = 5;
    public static final int DTYPE = 6;
    public static final int ODETAILS = 7;
    public static final int TEST = 8;
    public static final int TOUIN = 9;
    public static final int COMMANDID = 10;
    public static final int RESULTCODE = 11;
    public static final int TMCOST = 12;
    public static final int REQSIZE = 13;
    public static final int RSPSIZE = 14;
    public static final int SERVERIP = 15;
    public static final int PORT = 16;
    public static final int DETAIL = 17;
    public static final int SEQ = 18;
    public static final int RUNMODE = 19;
    public static final int CIPUSER = 20;
    public static final int LDNS = 21;

    public static final SparseArray<String> KEYS = new SparseArray<String>();

    static {
        KEYS.put(APN, "apn");
        KEYS.put(STIME, "stime");
        KEYS.put(APPID, "appid");
        KEYS.put(RELEASEVERSION, "releaseversion");
        KEYS.put(BUILD, "build");
        KEYS.put(QUA, "qua");
        KEYS.put(RUNMODE, "runmode");
        KEYS.put(CIPUSER, "cipuser");
        KEYS.put(LDNS, "ldns");
        KEYS.put(DTYPE, "dtype");
        KEYS.put(ODETAILS, "odetails");
        KEYS.put(TEST, "test");
        KEYS.put(TOUIN, "touin");
        KEYS.put(COMMANDID, "commandid");
        KEYS.put(RESULTCODE, "resultcode");
        KEYS.put(TMCOST, "tmcost");
        KEYS.put(REQSIZE, "reqsize");
        KEYS.put(RSPSIZE, "rspsize");
        KEYS.put(SERVERIP, "serverip");
        KEYS.put(PORT, "port");
        KEYS.put(DETAIL, "detail");
        KEYS.put(SEQ, "seq");
    }

    /**
     * Sized 22 so every constant from APN (0) to LDNS (21) has a slot.
     */
    public Object[] values;

    public Map<String, String> map = new ConcurrentHashMap<String, String>();


    public Map<String, String> getMap() {
        return this.map;
    }

    public Object[] getValues() {
        return values;
    }

    public StatisticRecord next;

    public static final Object POOL_LOCK = new Object();
    public static StatisticRecord sPool;
    /**
     * Counts the records on the stack headed by sPool; recycle stops adding once it reaches 100.
     */
    public static int poolSize = 0;

    public StatisticRecord() {
        this.values = new Object[22];
    }

    /**
     * Pops the pool head under POOL_LOCK and clears its link; when the pool is empty a new record
     * is built outside the lock.
     */
    public static StatisticRecord obtain() {
        synchronized (POOL_LOCK) {
            if (sPool != null) {
                StatisticRecord m = sPool;
                sPool = m.next;
                m.next = null;
                poolSize--;
                return m;
            }
        }
        return new StatisticRecord();
    }

    public void putEntry(String key, String value) {
        this.map.put(key, value);
    }

    /**
     * Clearing runs first so obtain never hands out stale data; when 100 records are already
     * pooled this one is simply not linked in.
     */
    public void recycle() {
        clear();
        synchronized (POOL_LOCK) {
            if (poolSize < 100) {
                next = sPool;
                sPool = this;
                poolSize++;
            }
        }
    }

    @Override
    public String toString() {
        // Concatenating next prints the rest of a pooled chain recursively.
        return "Statistic{" +
                "next=" + next +
                ", values=" + Arrays.toString(values) + "}, map = " + this.map;
    }

    public final void clear() {
        synchronized (this) {
            for (int idx = 0; idx < values.length; ++idx) {
                this.values[idx] = null;
            }
            this.map.clear();
        }
    }

    /**
     * Indices outside 0 to 21 are ignored rather than throwing.
     */
    public void setValue(int key, Object value) {
        if (key >= 0 && key < this.values.length) {
            values[key] = value;
        }
    }


    /**
     * Null gives an empty string; anything else is form-encoded as UTF-8, so "a b&c" becomes
     * "a+b%26c".
     */
    public static String urlEncode(Object value) {
        try {
            if (value == null) {
                return "";
            }
            return URLEncoder.encode(value.toString(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            return value.toString();
        }
    }

    /**
     * Out-of-range keys return an empty string, the same as an unset slot.
     */
    public String getEncodedValue(int key) {
        if (key >= 0 && key < values.length)
            return urlEncode(values[key]);
        else
            return "";
    }
}
