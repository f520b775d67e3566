// Stand-in for the media-select library's shape kinds of its doodle view (maker's library, not available).
package com.tencent.dcl.mediaselect.media.view.doodleview;

public enum DrawType {
    RECT, ARROW, TEXT
}
