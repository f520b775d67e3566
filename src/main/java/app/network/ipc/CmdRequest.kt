/*
 * Parcelable command request that carries a command name, raw header and body bytes, a timestamp
 * and the sender's process name across a Binder boundary. writeToParcel and
 * CmdRequestCreator.createFromParcel must use the same field order, or fields are read into the
 * wrong slots. equals and hashCode are written by hand so that both byte arrays are compared by
 * content.
 */
package app.network.ipc

import android.os.Parcel
import android.os.Parcelable
import java.util.Arrays

data class CmdRequest(

    val cmd: String,

    val header: ByteArray,

    val body: ByteArray,

    val timeStamp: Long,

    val processName: String

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cmd)
        dest.writeByteArray(header)
        dest.writeByteArray(body)
        dest.writeLong(timeStamp)
        dest.writeString(processName)
    }

    /**
     * A generated data-class equals would compare the ByteArray fields by reference, so two
     * requests built from equal bytes in separate arrays would differ; here they are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CmdRequest

        if (cmd != other.cmd) return false
        if (!header.contentEquals(other.header)) return false
        if (!body.contentEquals(other.body)) return false
        if (timeStamp != other.timeStamp) return false
        if (processName != other.processName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cmd.hashCode()
        result = 31 * result + header.contentHashCode()
        result = 31 * result + body.contentHashCode()
        result = 31 * result + timeStamp.hashCode()
        result = 31 * result + processName.hashCode()
        return result
    }

    /**
     * Arrays.toString lists each byte, for example [1, 2], so a large body gives a long string.
     */
    override fun toString(): String {
        return "CmdRequestInner(" +
                "cmd=$cmd, " +
                "header=${Arrays.toString(header)}, " +
                "body=${Arrays.toString(body)}, " +
                "timeStamp=$timeStamp, " +
                "processName=$processName)"
    }

    class CmdRequestCreator : Parcelable.Creator<CmdRequest> {

        /**
         * Reads in the exact order writeToParcel wrote. Each !! throws if a string or array comes
         * back null.
         */
        override fun createFromParcel(parcel: Parcel): CmdRequest {
            return CmdRequest(
                cmd = parcel.readString()!!,
                header = parcel.createByteArray()!!,
                body = parcel.createByteArray()!!,
                timeStamp = parcel.readLong(),
                processName = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CmdRequest?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CmdRequest> = CmdRequestCreator()
    }
}
