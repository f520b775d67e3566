package com.tencent.tmassistantbase.kapalai;

/**
 * No constants are declared, so values() returns an empty array and valueOf always throws.
 */
public enum IMoblieModelConfig$HISENSE{
	;
}
