/*
 * Describes a client app by id, release, version, build, qua, sync app id and business type. It
 * converts to and from a semicolon-separated string (toString and fromString) and to and from a
 * Parcel (writeToParcel and readFromParcel, with CREATOR). Equality and hashCode depend only on
 * appId, so two instances that differ in every other field still compare equal and share a hash
 * bucket.
 */
package com.tencent.weldaria.data;

import android.os.Parcel;
import android.os.Parcelable;

import wns.util.ByteUtils;

public final class Client implements Parcelable {
	/**
	 * These defaults remain only until a constructor, fromString or readFromParcel overwrites
	 * them. CREATOR starts from these defaults before reading the parcel.
	 */
	public int appId = 0;
	public int release = 0;
	public String version = "N/A";
	public String build = "N/A";
	public String qua = "N/A";
	public int syncAppId = 0;
	public Const.BusinessType business = Const.BusinessType.SIMPLE;

	public Client() {
	}

	public static final Parcelable.Creator<Client> CREATOR = new Parcelable.Creator<Client>()
	{
		public Client createFromParcel(Parcel source) {
			Client client = new Client();
			client.readFromParcel(source);
			return client;
		}

		public Client[] newArray(int size) {
			return new Client[size];
		}
	};

	/**
	 * Same as the full constructor, with the business type fixed to SIMPLE.
	 */
	public Client(int appId, int release, String version, String build, String qua, int syncAppId) {
		this(appId, release, version, build, qua, syncAppId, Const.BusinessType.SIMPLE);
	}
	public Client(int appId, int release, String version, String build, String qua, int syncAppId, Const.BusinessType business) {
		this.appId = appId;
		this.release = release;
		this.version = version;
		this.build = build;
		this.qua = qua;
		this.syncAppId = syncAppId;
		this.business = business;
	}
	/**
	 * stringRep must be in the format that fromString parses.
	 */
	public Client(String stringRep) {
		fromString(stringRep);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;

		if (obj == null)
			return false;
		else if (Client.class != obj.getClass())
			return false;

		Client client = (Client)obj;

		// Only appId is compared, which keeps equals consistent with hashCode.
		if (this.appId != client.appId) {
			return false;
		}

		return true;
	}

	public void fromString(String stringRep)
	{
		// String.split drops trailing empty strings, so toString's final ';' yields no extra
		// element. For example, "5;2;1.0;100;q;0;1;" gives seven parts. Fewer than six parts
		// throws ArrayIndexOutOfBoundsException.
		String[] arrString = stringRep.split(";");

		// Numeric fields fall back to 0 as the default.
		setAppId(ByteUtils.parseIntOrDefault(arrString[0], 0));
		setRelease(ByteUtils.parseIntOrDefault(arrString[1], 0));
		setVersion(arrString[2]);
		setBuild(arrString[3]);
		setQUA(arrString[4]);
		setSyncAppId(ByteUtils.parseIntOrDefault(arrString[5], 0));
		// A six-field string has no business part and gets SIMPLE. An unparsable seventh part
		// passes the default -1 to fromOrdinal.
		if (arrString.length > 6) {
			setBusiness( Const.BusinessType.fromOrdinal(ByteUtils.parseIntOrDefault(arrString[6], -1)) );
		} else {
			setBusiness( Const.BusinessType.SIMPLE );
		}
	}

	public int getAppId() {
		return this.appId;
	}

	public String getBuild() {
		return this.build;
	}

	public Const.BusinessType getBusiness() {
		return this.business;
	}

	public String getQUA() {
		return this.qua;
	}

	public int getRelease() {
		return this.release;
	}

	public int getSyncAppId() {
		return this.syncAppId;
	}

	public String getVersion() {
		return this.version;
	}

	@Override
	public int hashCode()
	{
		return this.appId;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Must match the order of writeToParcel. The business type is read last and decoded by
	 * BusinessType.fromParcel, the counterpart of business.writeToParcel.
	 */
	public void readFromParcel(Parcel source) {
		setAppId(source.readInt());
		setRelease(source.readInt());
		setVersion(source.readString());
		setBuild(source.readString());
		setQUA(source.readString());
		setSyncAppId(source.readInt());
		setBusiness( Const.BusinessType.fromParcel(source) );
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public void setBuild(String build) {
		this.build = build;
	}

	public void setBusiness(Const.BusinessType business) {
		this.business = business;
	}

	public void setQUA(String qua) {
		this.qua = qua;
	}

	public void setRelease(int release) {
		this.release = release;
	}

	public void setSyncAppId(int syncAppId) {
		this.syncAppId = syncAppId;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * Writes the seven fields each followed by ';', with business stored as its ordinal. For appId
	 * 5, release 2, version "1.0", build "100", qua "q", syncAppId 0 and ordinal 0, the result is
	 * "5;2;1.0;100;q;0;0;". Text fields must not contain ';' for fromString to read the result
	 * back.
	 */
	public String toString() {

		StringBuilder retBuilder = new StringBuilder();
		retBuilder.append(this.appId).append(";");
		retBuilder.append(this.release).append(";");
		retBuilder.append(this.version).append(";");
		retBuilder.append(this.build).append(";");
		retBuilder.append(this.qua).append(";");
		retBuilder.append(this.syncAppId).append(";");
		retBuilder.append(this.business.ordinal()).append(";");

		return retBuilder.toString();
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(getAppId());
		dest.writeInt(getRelease());
		dest.writeString(getVersion());
		dest.writeString(getBuild());
		dest.writeString(getQUA());
		dest.writeInt(getSyncAppId());
		// Dereferences business, so it must be non-null at this point.
		this.business.writeToParcel(dest);
	}
}
