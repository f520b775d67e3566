/*
 * States of the draft delete control: initial, clickable, unclickable and gone.
 */
package com.tencent.videocut.home.data;

/**
 * 草稿删除UI变化
 *
 */
public enum DraftDeleteViewState {
    STATE_INIT_VISIBLE, STATE_VISIBLE_AND_CLICKABLE, STATE_VISIBLE_AND_UNCLICKABLE, STATE_GONE
}
