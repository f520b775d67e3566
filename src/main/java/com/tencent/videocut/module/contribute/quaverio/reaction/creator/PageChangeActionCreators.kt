/*
 * Builds action-creator lambdas that read the current contribute page from the state and return a
 * TemplatePageChangeAction naming the page to switch to. The back creator walks the page flow in
 * reverse, and the next creator walks it forward. Any page without a matching branch falls back to
 * UNDEFINED.
 */
package com.tencent.videocut.module.contribute.quaverio.reaction.creator

import template.contribute.state.ContributeState
import quaverio.action.TemplatePageChangeAction
import app.edit.core2.Action
import com.tencent.videocut.module.contribute.quaverio.TemplatePageType
import com.tencent.videocut.reduxcore.Store

/**
 * 后退点击事件
 */
fun createBackClickAction(): (ContributeState, Store<ContributeState>) -> Action = { state: ContributeState, store: Store<ContributeState> ->
    val templateContributeState = state.templateContributeState
    when (templateContributeState.page) {
        TemplatePageType.MATERIAL_LOCK -> {
            TemplatePageChangeAction(TemplatePageType.UNDEFINED)
        }
        // Stepping back to material lock also passes the templateMaterialLockPageType kept in the
        // material lock setting state, so that value travels with the page change.
        TemplatePageType.DESCRIPTION_SETTING -> {
            TemplatePageChangeAction(
                TemplatePageType.MATERIAL_LOCK,
                templateContributeState.templateMaterialLockSettingState.templateMaterialLockPageType
            )
        }
        TemplatePageType.TEMPLATE_INFO_SETTING -> {
            TemplatePageChangeAction(TemplatePageType.DESCRIPTION_SETTING)
        }
        TemplatePageType.COVER_SELECT -> {
            TemplatePageChangeAction(TemplatePageType.TEMPLATE_INFO_SETTING)
        }
        // Cover selection and publishing both step back to template info setting.
        TemplatePageType.PUBLISHING_TEMPLATE -> {
            TemplatePageChangeAction(TemplatePageType.TEMPLATE_INFO_SETTING)
        }

        else -> {
            TemplatePageChangeAction(TemplatePageType.UNDEFINED)
        }
    }
}

/**
 * 下一页点击事件
 */
fun createPageChangeAction(): (ContributeState, Store<ContributeState>) -> Action = { state: ContributeState, store: Store<ContributeState> ->
    when (state.templateContributeState.page) {
        TemplatePageType.MATERIAL_LOCK -> {
            TemplatePageChangeAction(TemplatePageType.DESCRIPTION_SETTING)
        }

        TemplatePageType.DESCRIPTION_SETTING -> {
            TemplatePageChangeAction(TemplatePageType.TEMPLATE_INFO_SETTING)
        }

        // Next from cover selection also lands on template info setting, the same target as back.
        // Template info setting has no forward branch here, so it yields UNDEFINED.
        TemplatePageType.COVER_SELECT -> {
            TemplatePageChangeAction(TemplatePageType.TEMPLATE_INFO_SETTING)
        }

        else -> {
            TemplatePageChangeAction(TemplatePageType.UNDEFINED)
        }
    }
}
