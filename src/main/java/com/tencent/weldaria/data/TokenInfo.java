/*
 * Holds a token, its numeric type, an open id and a cache flag, and moves them between processes
 * as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same
 * order: type, token, openId, then the flag as one byte. CREATOR builds instances through that
 * constructor.
 */
package com.tencent.weldaria.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.util2.IoUtils;

/**
 * 令牌信息
 *
 */
public class TokenInfo implements Parcelable {
	public int tokenType;
	public byte[] token;
	public byte[] openId;
	public boolean enableCache;

	public TokenInfo() {
	}

	public TokenInfo(int tokenType, byte[] token, byte[] openId, boolean enableCache) {
		this.tokenType = tokenType;
		this.token = token;
		this.openId = openId;
		this.enableCache = enableCache;
	}

	public byte[] getOpenId() {
		return openId;
	}

	public void setOpenId(byte[] openId) {
		this.openId = openId;
	}

	public byte[] getToken() {
		return token;
	}

	public void setToken(byte[] token) {
		this.token = token;
	}

	public int getTokenType() {
		return tokenType;
	}

	public void setTokenType(int tokenType) {
		this.tokenType = tokenType;
	}

	public boolean isEnableCache() {
		return enableCache;
	}

	public void setEnableCache(boolean enableCache) {
		this.enableCache = enableCache;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("TokenInfo{");
		sb.append("tokenType=").append(tokenType);
		// Null and empty arrays both print 0, so the text cannot tell them apart.
		sb.append(", token=").append(token != null ? token.length : 0);
		sb.append(", openId=").append(openId != null ? openId.length : 0);
		sb.append(", enableCache=").append(enableCache);
		sb.append('}');
		return sb.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(tokenType);
		IoUtils.writeBytes(dest, token);
		IoUtils.writeBytes(dest, openId);
		// The flag goes out as byte 1 or 0, and the Parcel constructor reads any nonzero byte as
		// true.
		dest.writeByte((byte) (enableCache ? 1 : 0));
	}

	/**
	 * Reads must stay in step with writeToParcel; reordering either side shifts every later field.
	 */
	public TokenInfo(Parcel in) {
		tokenType = in.readInt();
		token = IoUtils.readBytes(in);
		openId = IoUtils.readBytes(in);
		enableCache = in.readByte() != 0;
	}

	public static final Creator<TokenInfo> CREATOR = new Creator<TokenInfo>() {
		@Override
		public TokenInfo createFromParcel(Parcel source) {
			return new TokenInfo(source);
		}

		@Override
		public TokenInfo[] newArray(int size) {
			return new TokenInfo[size];
		}
	};
}
