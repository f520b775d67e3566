/*
 * Describes a template card: ids, nested author, material and share objects, plus audit and
 * collection flags. It parcels itself by writing its own fields interleaved with each nested
 * object's writeToParcel output. Creator reads them back in the same sequence, using each nested
 * type's CREATOR. A change to any nested type's parcel layout shifts every later read here.
 */
package com.tencent.videocut.entity.template

import android.os.Parcel
import android.os.Parcelable

data class TemplateCardEntity(
    val templateId: String,
    val categoryId: String,
    val authorInfo: TemplateUserInfo,
    val templateInfo: TemplateMaterialInfo,
    val auditState: Int,
    val auditReason: String,
    val isCollected: Int,
    val shareInfo: ShareInfo
) : Parcelable {
    /**
     * Only 1 counts as collected; NOT_COLLECT is not consulted, so any other value returns false.
     */
    fun hasCollected(): Boolean {
        return isCollected == COLLECTED
    }

    /**
     * Both review (0) and not-pass (-1) return false, so false does not mean rejected.
     */
    fun isAuditStatePass(): Boolean {
        return auditState == AUDIT_STATE_PASS
    }

    /**
     * Identity is templateId alone; audit or collection changes do not affect it.
     */
    fun isSame(other: TemplateCardEntity): Boolean {
        return templateId == other.templateId
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(templateId)
        parcel.writeString(categoryId)
        // Nested objects write inline with flag 0 rather than forwarding flags, so their bytes sit
        // between categoryId and auditState.
        authorInfo.writeToParcel(parcel, 0)
        templateInfo.writeToParcel(parcel, 0)
        parcel.writeInt(auditState)
        parcel.writeString(auditReason)
        parcel.writeInt(isCollected)
        shareInfo.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TemplateCardEntity> {
        override fun createFromParcel(parcel: Parcel): TemplateCardEntity {
            return TemplateCardEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                TemplateUserInfo.CREATOR.createFromParcel(parcel),
                TemplateMaterialInfo.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                ShareInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TemplateCardEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        // 已收藏
        const val COLLECTED = 1

        // 未收藏
        const val NOT_COLLECT = 0

        const val AUDIT_STATE_REVIEW = 0
        const val AUDIT_STATE_PASS = 1
        const val AUDIT_STATE_NOT_PASS = -1

        @JvmField
        val CREATOR: Parcelable.Creator<TemplateCardEntity> = Creator()
    }
}
