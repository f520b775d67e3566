/*
 * Lists DCL release channels with integer codes, adding UNKNOWN as -1 ahead of alpha through
 * final.
 */
package com.tencent.dcl.component.base;

/**
 * DCL-SDK渠道配置
 * 
 */
public enum Channel {
	UNKNOWN(-1),
	ALPHA(0), // 开发者模式
	BETA(1), // 内测模式
	GRAY(2), // 灰度模式
	FINAL(3); // 正式环境

	public int type;

	private Channel(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
