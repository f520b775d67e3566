/*
 * Lists SDK release channels, each with an integer code from 0 (alpha) to 3 (final).
 */
package com.tencent.dcl;

/**
 * SDK渠道配置
 * 
 */
public enum ChannelType {
	ALPHA(0),  // 开发者模式
	BETA(1),   // 内测模式
	GRAY(2),   // 灰度模式
	FINAL(3);  // 正式环境
	
	public final int type;

	private ChannelType(int type) {
		this.type = type;
	}
	
	public int getType() {
		return type;
	}
}
