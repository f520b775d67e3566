/*
 * Builds the report entity from a material's category id, subcategory id and id, in that order.
 */
package app.report4

import com.tencent.videocut.entity.MaterialEntity

fun MaterialEntity.toReportMaterialEntity(): ReportMaterialEntity {
    return ReportMaterialEntity(categoryId, subCategoryId, id)
}
