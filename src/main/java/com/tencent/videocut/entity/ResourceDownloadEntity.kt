/*
 * Describes a downloaded resource, its file and unzip paths, its status and its related
 * sub-resources, and makes it Parcelable by hand. writeToParcel writes the fields in a fixed
 * order, and createFromParcel reads them back in that same order. The map is stored as an entry
 * count followed by key and value string pairs. The boolean is stored as an int.
 */
package com.tencent.videocut.entity

import android.os.Parcel
import android.os.Parcelable

data class ResourceDownloadEntity(
    //下载地址
    val resDownloadUrl: String,
    //lastModified
    val lastModified: Long = 0,
    //压缩文件的lastModified
    val unzipLastModified: Long = 0,
    //文件路径
    val filePath: String = "",
    //解压路径
    val unzipPath: String = "",
    //下载状态
    val downloadStatus: Int = 0,
    //相对下载的子资源Map
    val relativeDownloadMap: Map<String, String> = emptyMap(),
    //相对下载的子资源是否全部下载成功
    val isAllRelativeDownloadSuccess: Boolean = true,
    //自定义版本号
    val version: Int = ResVersion.DEFAULT,
    val identify: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ResourceDownloadEntity> {
        /**
         * Reads the fields in exactly the order writeToParcel wrote them, so a change to either
         * side must be mirrored on the other or every later field is misread.
         */
        override fun createFromParcel(parcel: Parcel): ResourceDownloadEntity {
            val resDownloadUrl = parcel.readString()!!
            val lastModified = parcel.readLong()

            val unzipLastModified = parcel.readLong()

            val filePath = parcel.readString()!!
            val unzipPath = parcel.readString()!!

            val downloadStatus = parcel.readInt()

            val size = parcel.readInt()

            // LinkedHashMap keeps entries in the order they were written. Keys and values are
            // nullable because readString returns String?, and they are cast unchecked below.
            val relativeDownloadMap = LinkedHashMap<String?, String?>(size)
            for (i in 0 until size) {
                relativeDownloadMap[parcel.readString()] = parcel.readString()
            }

            // Any nonzero int reads as true, which matches the 1 or 0 that is written.
            val isAllRelativeDownloadSuccess = parcel.readInt() != 0

            val resVersion = parcel.readInt()
            val identify = parcel.readString()!!

            @Suppress("UNCHECKED_CAST")
            return ResourceDownloadEntity(
                resDownloadUrl = resDownloadUrl,
                lastModified = lastModified,

                unzipLastModified = unzipLastModified,

                filePath = filePath,
                unzipPath = unzipPath,

                downloadStatus = downloadStatus,

                relativeDownloadMap = relativeDownloadMap as Map<String, String>,

                isAllRelativeDownloadSuccess = isAllRelativeDownloadSuccess,

                version = resVersion,
                identify = identify,
            )
        }

        /**
         * Parcel uses this to build typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<ResourceDownloadEntity?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resDownloadUrl)
        parcel.writeLong(lastModified)

        parcel.writeLong(unzipLastModified)

        parcel.writeString(filePath)
        parcel.writeString(unzipPath)

        parcel.writeInt(downloadStatus)

        parcel.writeInt(relativeDownloadMap.size)

        // Each entry writes its key and then its value, so two entries give a count of 2 followed
        // by four strings.
        relativeDownloadMap.entries.forEach {
            parcel.writeString(it.key)
            parcel.writeString(it.value)
        }

        parcel.writeInt(if (isAllRelativeDownloadSuccess) 1 else 0)

        parcel.writeInt(version)
        parcel.writeString(identify)
    }
}
