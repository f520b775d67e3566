/*
 * Draft editing actions: copy, single or multiple delete, rename, open for editing, or DEFAULT.
 */
package com.tencent.videocut.home.data;

/**
 * 编辑草稿动作
 *
 */
public enum EditDraftAction {
    DRAFT_COPY, SINGLE_DRAFT_DELETE, MULTIPLE_DRAFT_DELETE, DRAFT_RENAME, DRAFT_TO_EDIT, DEFAULT
}
