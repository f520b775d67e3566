/*
 * Adds, detects and strips the local_ prefix on material ids, matching it case-insensitively.
 * Blank ids count as local and resolve to an empty string. Unprefixed ids pass through
 * resolveLocalId unchanged but become empty in getLocalIdOrEmpty.
 */
package app.edit.material

/**
 * 统一处理本地素材前缀。
 */
object LocalMaterialHelper {

    private const val LOCAL_PREFIX = "local_"

    fun isLocalId(materialId: String): Boolean {
        if (materialId.isBlank()) return true
        return materialId.startsWith(LOCAL_PREFIX, ignoreCase = true)
    }

    fun addLocalPrefix(timbreType: String, enable: Boolean): String {
        if (timbreType.isBlank()) return timbreType
        return if (enable) "$LOCAL_PREFIX$timbreType" else timbreType
    }

    fun resolveLocalId(materialId: String): String {
        return if (isLocalId(materialId)) materialId.stripPrefix(LOCAL_PREFIX) else materialId
    }

    fun getLocalIdOrEmpty(materialId: String): String {
        return if (isLocalId(materialId)) materialId.stripPrefix(LOCAL_PREFIX) else ""
    }

    fun String.stripPrefix(prefix: String): String {
        // Example: "LOCAL_abc" gives "abc", while "abc" gives "" because the prefix is absent.
        return if (startsWith(prefix, ignoreCase = true)) substring(prefix.length) else ""
    }
}
