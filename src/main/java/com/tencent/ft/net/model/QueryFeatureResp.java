package com.tencent.ft.net.model;

import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

import app.jce.codec.JceInputStream;

/**
 * The pull reply: the features sent (all of them, or the changed ones when increment is set), the
 * ids of local features to keep or delete, the data timestamp, server time (ms) and context, the
 * next pull interval in seconds, and a new set name (JSON with "TafSet") under code 100302.
 */
public final class QueryFeatureResp extends JceStruct {

    public static ArrayList<FeatureResult> cache_data = new ArrayList<>();
    public static ArrayList<Integer> cache_ids = new ArrayList<>();

    static {
        cache_data.add(new FeatureResult());
        cache_ids.add(0);
    }

    public int code = 0;
    public String setName = "";
    public ArrayList<FeatureResult> data = null;
    public ArrayList<Integer> preservedFeatures = null;
    public ArrayList<Integer> deletedFeatures = null;
    public boolean increment = false;
    public long timestamp = 0;
    public long serverTime = 0;
    public String serverContext = "";
    public int nextTime = 0;

    @SuppressWarnings("unchecked")
    @Override
    public void readFrom(JceInputStream is) {
        code = is.read(code, 0, false);
        setName = is.read(1, false);
        data = (ArrayList<FeatureResult>) is.read(cache_data, 2, false);
        preservedFeatures = (ArrayList<Integer>) is.read(cache_ids, 3, false);
        deletedFeatures = (ArrayList<Integer>) is.read(cache_ids, 4, false);
        increment = is.read(increment, 5, false);
        timestamp = is.read(timestamp, 6, false);
        serverTime = is.read(serverTime, 7, false);
        serverContext = is.read(8, false);
        nextTime = is.read(nextTime, 9, false);
    }
}
