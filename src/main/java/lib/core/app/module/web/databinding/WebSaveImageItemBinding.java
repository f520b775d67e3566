/*
 * Binds the web save-image item layout, whose root view is itself the message text view. inflate
 * builds the view detached, adds it to the parent when asked, and hands it to bind, which wraps
 * that one TextView as both root and messageItem.
 */
package lib.core.app.module.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.vcut.R;

/**
 * View binding of web_save_image_item.xml.
 */
public final class WebSaveImageItemBinding {

    private final TextView rootView;

    public final TextView messageItem;

    private WebSaveImageItemBinding(TextView rootView, TextView messageItem) {
        this.rootView = rootView;
        this.messageItem = messageItem;
    }

    public TextView getRoot() {
        return rootView;
    }

    public static WebSaveImageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because the view is added here with addView
     * rather than by the inflater.
     */
    public static WebSaveImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.web_save_image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WebSaveImageItemBinding bind(View rootView) {
        // Any root that is not a TextView stops here with a NullPointerException naming
        // messageItem.
        if (!(rootView instanceof TextView)) {
            throw new NullPointerException("Missing required view with ID: messageItem");
        }
        return new WebSaveImageItemBinding((TextView) rootView, (TextView) rootView);
    }
}
