/*
 * Parcelable result of one command, keyed by seqId, holding channel, server and local error codes,
 * a message, a retry count and an optional protobuf header and body. The codes default to -1, and
 * resultCode folds the three into one value that isSuccess tests against 0. Header and body cross
 * the parcel through Java serialization and may be null. Equality compares them by their byte
 * content.
 */
package app.network.ipc

import android.os.Parcel
import android.os.Parcelable
import com.google.protobuf.ByteString
import com.tencent.trpcprotocol.dalvora.common.appHeader.ResponseHead

data class CmdResponse(

    //请求的唯一id
    val seqId: Long,

    //请求命令
    val cmd: String = "",

    //渠道错误码
    val channelCode: Int = -1,

    //服务端错误码
    val serverCode: Int = -1,

    //客户端错误码
    val localCode: Int = -1,

    //错误描述
    val resultMsg: String = "",

    val retryCount: Int = 0,

    var header: ResponseHead? = null,

    var body: ByteString? = null,

    ) : Parcelable {

    /**
     * 请求是否成功
     */
    val isSuccess: Boolean
        get() = resultCode() == 0

    /**
     * The field order must match CmdResponseCreator.createFromParcel. Header and body are written
     * with writeSerializable, which also accepts null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(seqId)
        dest.writeString(cmd)
        dest.writeInt(channelCode)
        dest.writeInt(serverCode)
        dest.writeInt(localCode)
        dest.writeString(resultMsg)
        dest.writeInt(retryCount)
        dest.writeSerializable(header)
        dest.writeSerializable(body)
    }

    class CmdResponseCreator : Parcelable.Creator<CmdResponse> {

        /**
         * Reads back in write order. The casts keep null when the writer stored a null header or
         * body.
         */
        override fun createFromParcel(parcel: Parcel): CmdResponse {
            return CmdResponse(
                seqId = parcel.readLong(),
                cmd = parcel.readString()!!,
                channelCode = parcel.readInt(),
                serverCode = parcel.readInt(),
                localCode = parcel.readInt(),
                resultMsg = parcel.readString()!!,
                retryCount = parcel.readInt(),
                header = parcel.readSerializable() as ResponseHead?,
                body = parcel.readSerializable() as ByteString?,
            )
        }

        override fun newArray(size: Int): Array<CmdResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CmdResponse> = CmdResponseCreator()
    }

    /**
     * 0 when all codes are 0, else the first code that is neither 0 nor -1, else -1
     */
    fun resultCode(): Int {
        val codeArr = arrayOf(channelCode, serverCode, localCode)
        // All three codes must be 0 for success, so a response left at its defaults (-1, -1, -1)
        // counts as a failure.
        return if (codeArr.all { it == 0 }) {
            0
        } else {
            // Codes (-1, 0, 5) give 5, the first real error. Codes (0, -1, 0) have no code that
            // passes the filter, so the result is -1 and isSuccess is false.
            codeArr.firstOrNull { it != 0 && it != -1 } ?: -1
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CmdResponse

        if (seqId != other.seqId) return false
        if (cmd != other.cmd) return false
        // The nullable contentEquals treats two null headers as equal, and treats null against a
        // present header as unequal. The body check works the same way.
        if (header?.toByteArray().contentEquals(other.header?.toByteArray()).not()) return false
        if (body?.toByteArray().contentEquals(other.body?.toByteArray()).not()) return false
        if (channelCode != other.channelCode) return false
        if (serverCode != other.serverCode) return false
        if (localCode != other.localCode) return false
        if (resultMsg != other.resultMsg) return false
        if (retryCount != other.retryCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = seqId.hashCode()
        result = 31 * result + cmd.hashCode()
        result = 31 * result + channelCode
        result = 31 * result + serverCode
        result = 31 * result + localCode
        result = 31 * result + resultMsg.hashCode()
        result = 31 * result + retryCount
        result = 31 * result + (header?.hashCode() ?: 0)
        result = 31 * result + (body?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints only the classes of header and body, not their contents.
     */
    override fun toString(): String {
        return "CmdResponse(" +
                "seqId=$seqId, " +
                "cmd='$cmd', " +
                "header=${header?.let { it::class.java }}, " +
                "body=${body?.let { it::class.java }}, " +
                "channelCode=$channelCode, " +
                "serverCode=$serverCode, " +
                "localCode=$localCode, " +
                "resultMsg='$resultMsg', " +
                "retryCount='$retryCount')"
    }

    override fun describeContents(): Int {
        return 0
    }
}
