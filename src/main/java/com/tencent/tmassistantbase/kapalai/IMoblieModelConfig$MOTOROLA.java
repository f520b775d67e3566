package com.tencent.tmassistantbase.kapalai;

/**
 * With zero constants, a switch over this type can match no case.
 */
public enum IMoblieModelConfig$MOTOROLA{
	;
}
