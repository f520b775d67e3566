/*
 * A parcelable holder for the result of a template export. It carries the output path without a
 * watermark, the output path with a watermark and the template id, and each value defaults to an
 * empty string.
 */
package com.tencent.videocut.template

import android.os.Parcel
import android.os.Parcelable

class TemplateExportResult(val exportPathNoWaterMark: String = "", val exportPathWithWaterMark: String = "", val templateId: String = "") : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The three strings are written in the same order that createFromParcel reads them back, so
     * the order must stay matched on both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(exportPathNoWaterMark)
        dest.writeString(exportPathWithWaterMark)
        dest.writeString(templateId)
    }

    companion object CREATOR : Parcelable.Creator<TemplateExportResult> {
        override fun createFromParcel(parcel: Parcel): TemplateExportResult {
            // The non-null assertions hold for parcels written by writeToParcel, because all three
            // fields are non-null strings.
            return TemplateExportResult(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TemplateExportResult?> {
            return arrayOfNulls(size)
        }
    }
}
