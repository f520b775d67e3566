/*
 * Holds the state of one command request: its sequence id, command, user id, raw header and body
 * bytes, creation time, retry count and listener to notify, plus a data buffer and result ticket
 * assigned later. Equality and hashing compare byte arrays by content instead of by reference, and
 * both cover the same fields, so they stay consistent.
 */
package app.network.model

import app.net.callback.CmdResponseListener
import wns.transfer.AuthTicket

class CmdRequestContext(
    override val seqId: Long,
    override val cmd: String = "",
    override val uid: String = "",
    val header: ByteArray? = null,
    val body: ByteArray? = null,
    val timestamp: Long = System.currentTimeMillis(),
    var retryCount: Int = 0,
    val callback: CmdResponseListener? = null
) : RequestContext(seqId, uid) {

    /**
     * Null until assigned after construction; compared and hashed by content like the constructor
     * arrays.
     */
    var dataBuffer: ByteArray? = null

    var resultPackage: AuthTicket? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CmdRequestContext

        if (seqId != other.seqId) return false
        if (cmd != other.cmd) return false
        if (uid != other.uid) return false
        // Content comparison of nullable arrays treats two nulls as equal and null versus non-null
        // as different.
        if (!body.contentEquals(other.body)) return false
        if (!headerEquals(other)) return false
        // Timestamp and retryCount take part, so two contexts for the same seqId created at
        // different times, or before and after a retry, are not equal.
        if (timestamp != other.timestamp) return false
        if (retryCount != other.retryCount) return false
        if (callback != other.callback) return false
        if (!dataBuffer.contentEquals(other.dataBuffer)) return false
        if (resultPackage != other.resultPackage) return false

        return true
    }

    /**
     * Combines every field with the usual multiplier of 31, and a null value adds 0; because
     * retryCount, dataBuffer and resultPackage are mutable, the hash changes whenever they do.
     */
    override fun hashCode(): Int {
        var result = seqId.hashCode()
        result = 31 * result + cmd.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + (header?.contentHashCode() ?: 0)
        result = 31 * result + (body?.contentHashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + retryCount
        result = 31 * result + (callback?.hashCode() ?: 0)
        result = 31 * result + (dataBuffer?.contentHashCode() ?: 0)
        result = 31 * result + (resultPackage?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints array sizes rather than contents, and null for an absent array.
     */
    override fun toString(): String {
        return "CmdRequestContext(seqId=$seqId, cmd='$cmd', uid='$uid', " +
                "header=${header?.size}, body=${body?.size}, retryCount=$retryCount, " +
                "callback=${callback?.javaClass}, dataBuffer.size=${dataBuffer?.size})"
    }

    private fun headerEquals(other: CmdRequestContext): Boolean {
        return header.contentEquals(other.header)
    }

}
