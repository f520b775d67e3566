package com.tencent.tmassistantbase.kapalai;

/**
 * values() is always empty here; valueOf throws IllegalArgumentException for every name.
 */
public enum IMoblieModelConfig$MEIZU{
	;
}
