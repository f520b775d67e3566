package com.tencent.dcl.mediaselect.media.enumtype;

/**
 * Kind of media picked for a feedback.
 */
public enum DVMediaType {
    PHOTO, VIDEO
}
