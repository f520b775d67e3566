/*
 * Immutable client settings passed to WnsClientFactory.createClient, which unpacks all five fields
 * into the SDK's client config.
 */
package wns.transfer

class WnsInitParams(
	val appId: Int = 0,
	val buildNumber: String? = null,
	val qua: String? = null,
	val version: String? = null,
	val release: Int = 0
) {
	/**
	 * Value equality over all five fields, so equal params describe the same client configuration.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is WnsInitParams) return false

		if (appId != other.appId) return false
		if (buildNumber != other.buildNumber) return false
		if (qua != other.qua) return false
		if (version != other.version) return false
		if (release != other.release) return false

		return true
	}

	override fun hashCode(): Int {
		var result = appId
		// Null strings contribute 0, so null and absent values hash the same.
		result = 31 * result + (buildNumber?.hashCode() ?: 0)
		result = 31 * result + (qua?.hashCode() ?: 0)
		result = 31 * result + (version?.hashCode() ?: 0)
		result = 31 * result + release
		return result
	}

	/**
	 * Unlike the request and response classes, this prints every field.
	 */
	override fun toString(): String {
		return "WnsInitParams(" +
				"appId=$appId, " +
				"buildNumber=$buildNumber, " +
				"qua=$qua, " +
				"version=$version, " +
				"release=$release" +
				")"
	}


}
