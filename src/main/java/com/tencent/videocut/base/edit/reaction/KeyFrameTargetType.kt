/*
 * Types of target a key frame can belong to.
 */
package com.tencent.videocut.base.edit.reaction

enum class KeyFrameTargetType {
  CLIP, PIP, STICKER
}
