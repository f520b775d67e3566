/*
 * Supplies the share-sheet items for a template, choosing between two fixed lists by audit result;
 * each list is built on first use and then reused.
 */
package com.tencent.videocut.module.community.model

import app.progress.DrawableIds
import app.progress.StringRes
import app.community.sharemap.ShareItem

object TemplateShareData {
    /**
     * isPass defaults to true, so a call with no argument gets the full list.
     */
    fun getShareData(isPass: Boolean = true): List<ShareItem> {
        return if(isPass) auditPassShareData else auditNotPassShareData
    }

    /**
     * Four share channels followed by REPORT, in display order; no DELETE item appears here.
     */
    private val auditPassShareData by lazy {
        listOf(ShareItem(
            iconResId = DrawableIds.icon_details_share_pyq,
            textResId = StringRes.template_share_pyq,
            operationType = ShareOperationType.WX_TIMELINE
        ), ShareItem(
            iconResId = DrawableIds.icon_details_share_wx,
            textResId = StringRes.template_share_wx,
            operationType = ShareOperationType.WX
        ), ShareItem(
            iconResId = DrawableIds.icon_details_share_qzone,
            textResId = StringRes.template_share_qzone,
            operationType = ShareOperationType.Q_ZONE
        ), ShareItem(
            iconResId = DrawableIds.icon_details_share_qq,
            textResId = StringRes.template_share_qq,
            operationType = ShareOperationType.QQ
        ),
            ShareItem(
            iconResId = DrawableIds.icon_details_share_report,
            textResId = StringRes.template_share_report,
            operationType = ShareOperationType.REPORT
        ))
    }

    /**
     * A template that has not passed audit can only be deleted, so this list holds one DELETE item
     * and no share channels.
     */
    private val auditNotPassShareData by lazy {
        listOf(

            ShareItem(
            iconResId = DrawableIds.icon_details_share_delete,
            textResId = StringRes.template_share_delete,
            operationType = ShareOperationType.DELETE
        )
        )
    }
}
