package com.tencent.tmassistantbase.kapalai;

/**
 * Declares no constants; valueOf rejects every name and values() yields an empty array.
 */
public enum IMoblieModelConfig$OTHERPHONE {
    ;
}
