/*
 * Passes a file or a resource id to Glide and loads it into the given ImageView.
 */
package app.feedback.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Loads the feedback grid's thumbnails with Glide.
 */
public class ImageLoader2 {
    public static void loadImageFile(Context context, File file, ImageView view) {
        // Glide.with(context) ties the load to that context's lifecycle.
        Glide.with(context).load(file).into(view);
    }

    public static void loadImageRes(Context context, int resId, ImageView view) {
        Glide.with(context).load(resId).into(view);
    }
}
