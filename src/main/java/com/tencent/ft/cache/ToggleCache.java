package com.tencent.ft.cache;

import android.util.LruCache;
import android.util.SparseArray;

import com.tencent.ft.ToggleSetting;
import com.tencent.ft.net.model.FeatureResult;

/**
 * A profile's in-memory features: results by name (LRU, sized by ToggleSetting) and names by id.
 */
public class ToggleCache {

    public final LruCache<String, FeatureResult> resultCache =
            new LruCache<>(Math.max(1, ToggleSetting.getInstance().getCacheSize()));
    public final SparseArray<String> idNameMap = new SparseArray<>();

    public LruCache<String, FeatureResult> getResultCache() {
        return resultCache;
    }

    public SparseArray<String> getIdNameMap() {
        return idNameMap;
    }
}
