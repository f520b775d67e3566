package com.tencent.tmassistantbase.kapalai;

/**
 * This enum has no constants, so no instance of it can ever exist.
 */
public enum IMoblieModelConfig$K_TOUCH{
	;
}
