/*
 * Holds a user's profile text (nickname, gender, country, province, city, logo) plus a closed
 * flag, and converts it to and from three forms. toString joins the seven values with '#', writing
 * closed as "1" or "0", and fromFormatedStr splits that back. toSafeFormatedStr hex-encodes each
 * value before joining, and fromSafeFormatedStr decodes it. The Parcelable side writes the fields
 * in alphabetical order, and readFromParcel, used by CREATOR, must follow the same order.
 */
package com.tencent.weldaria.data;

import android.os.Parcel;
import android.os.Parcelable;

import wns.util.ByteUtils;

public class UserInfoObj implements Parcelable {

	public String nickName;
	public String gender;
	public String country;
	public String province;
	public String city;
	public String logo;
	public boolean closed;

	public static UserInfoObj fromFormatedStr(String s) {
		UserInfoObj obj = null;
		if (s == null || s.length() == 0) {
			return obj;
		}

		// Interior empty values are kept, so "a#b#c#d#e##1" gives seven parts with an empty logo;
		// a nickname containing '#' gives eight parts and the method returns null.
		String[] userInfoArr = s.split("#");
		if (userInfoArr.length != 7) {
			return obj;
		}

		obj = new UserInfoObj();
		obj.setNickName(userInfoArr[0]);
		obj.setGender(userInfoArr[1]);
		obj.setCountry(userInfoArr[2]);
		obj.setProvince(userInfoArr[3]);
		obj.setCity(userInfoArr[4]);
		obj.setLogo(userInfoArr[5]);
		// Only the exact text "1" means closed; "0", "true" or anything else reads as open.
		obj.setClosed(userInfoArr[6].equals("1"));

		return obj;
	}

	public static UserInfoObj fromSafeFormatedStr(String s) {
		UserInfoObj obj = null;
		if (s == null || s.length() == 0) {
			return obj;
		}

		String[] userInfoArr = s.split("#");
		// Unlike fromFormatedStr, parts past the seventh are accepted and ignored.
		if (userInfoArr.length < 7) {
			return obj;
		}

		obj = new UserInfoObj();
		// Bytes are turned back into text with the platform default charset, matching the getBytes
		// calls in toSafeFormatedStr.
		obj.setNickName(new String(ByteUtils.hexToBytes(userInfoArr[0])));
		obj.setGender(new String(ByteUtils.hexToBytes(userInfoArr[1])));
		obj.setCountry(new String(ByteUtils.hexToBytes(userInfoArr[2])));
		obj.setProvince(new String(ByteUtils.hexToBytes(userInfoArr[3])));
		obj.setCity(new String(ByteUtils.hexToBytes(userInfoArr[4])));
		obj.setLogo(new String(ByteUtils.hexToBytes(userInfoArr[5])));
		obj.setClosed(new String(ByteUtils.hexToBytes(userInfoArr[6])).equals("1"));

		return obj;
	}

	public UserInfoObj() {

	}

	public UserInfoObj(String nickName, String gender, String country, String province, String city, String logo,
			boolean closed) {
		super();
		this.nickName = nickName;
		this.gender = gender;
		this.country = country;
		this.province = province;
		this.city = city;
		this.logo = logo;
		this.closed = closed;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public boolean isClosed() {
		return closed;
	}

	public void setClosed(boolean closed) {
		this.closed = closed;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Fields go out alphabetically by name; readFromParcel reads them in the same order, so
		// both must change together.
		dest.writeString(city);
		dest.writeString(country);
		dest.writeString(gender);
		dest.writeString(logo);
		dest.writeString(nickName);
		dest.writeString(province);
		dest.writeByte(closed ? (byte) 1 : 0);
	}

	public void readFromParcel(Parcel in) {
		city = in.readString();
		country = in.readString();
		gender = in.readString();
		logo = in.readString();
		nickName = in.readString();
		province = in.readString();
		// Only byte 1 reads as closed, matching the 1 or 0 written by writeToParcel.
		closed = (in.readByte() == 1);
	}

	public static final Creator<UserInfoObj> CREATOR = new Creator<UserInfoObj>() {

		@Override
		public UserInfoObj createFromParcel(Parcel source) {
			UserInfoObj uInfo = new UserInfoObj();
			uInfo.readFromParcel(source);
			return uInfo;
		}

		@Override
		public UserInfoObj[] newArray(int size) {
			return new UserInfoObj[size];
		}

	};

	@Deprecated
	public String toFormatedStr() {
		return this.toString();
	}

	public String toSafeFormatedStr() {
		StringBuilder string = new StringBuilder();
		// A null field adds nothing between the separators, so it cannot be told apart from an
		// empty one.
		if (nickName != null) {
			string.append(ByteUtils.toHex(nickName.getBytes()));
		}
		string.append("#");
		if (gender != null) {
			string.append(ByteUtils.toHex(gender.getBytes()));
		}
		string.append("#");
		if (country != null) {
			string.append(ByteUtils.toHex(country.getBytes()));
		}
		string.append("#");
		if (province != null) {
			string.append(ByteUtils.toHex(province.getBytes()));
		}
		string.append("#");
		if (city != null) {
			string.append(ByteUtils.toHex(city.getBytes()));
		}
		string.append("#");
		if (logo != null) {
			string.append(ByteUtils.toHex(logo.getBytes()));
		}
		string.append("#");
		// The closed flag is always written, so the record never ends in an empty part that split
		// would drop.
		string.append(ByteUtils.toHex(closed ? "1".getBytes() : "0".getBytes()));
		return string.toString();
	}

	@Deprecated
	@Override
	public String toString() {
		StringBuilder string = new StringBuilder();
		// Null fields print as the text "null", which fromFormatedStr would read back as that
		// word.
		string.append("").append(nickName).append("#").append(gender).append("#").append(country).append("#")
				.append(province).append("#").append(city).append("#").append(logo).append("#").append(closed ? "1" : "0");
		return string.toString();
	}
}
