/*
 * Room row for one draft in the draft table. It is keyed by a caller-supplied id, and its model
 * objects are stored as columns through type converters.
 */
package com.tencent.videocut.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.tencent.videocut.model.LightTemplateModel
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.TemplateModel

@Entity(tableName = "draft")
data class DraftEntity(
    @PrimaryKey(autoGenerate = false) val id: String,
    @ColumnInfo(name = "uid") val uid: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "cover") val cover: String,
    @ColumnInfo(name = "duration") val duration: Long,
    @ColumnInfo(name = "mediaModel") val mediaModel: MediaModel,
    @ColumnInfo(name = "templateModel") val templateModel: TemplateModel? = null,
    @ColumnInfo(name = "lightTemplateModel") val lightTemplateModel: LightTemplateModel? = null,
    @ColumnInfo(name = "createTime") val createTime: Long,
    @ColumnInfo(name = "updateTime") val updateTime: Long,
    @ColumnInfo(name = "version") val version: Int = 1,
    @ColumnInfo(name = "type") val type: DraftType
)
