// Stand-in for the media-select library's image loader hook (maker's library, not available): the host app shows images through it.
package com.tencent.dcl.mediaselect.media.common;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String url, ImageView imageView);
}
