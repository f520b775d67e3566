/*
 * Binds the image preview fragment layout: a FrameLayout root holding a ZoomImageView for the
 * picture, a back button, a save button and a PAGView for the loading animation. inflate creates
 * the view detached, adds it to the parent when asked and passes it to bind. bind finds each child
 * by id and throws on the first one missing, so a returned binding holds non-null references to
 * all four views.
 */
package shared.core.app.base.preview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.vcut.R;

import org.libpag.PAGView;

import shared.core.app.base.preview.widget.ZoomImageView;

/**
 * View binding of fragment_image_preview.xml.
 */
public final class FragmentImagePreviewBinding {

    private final FrameLayout rootView;

    public final ZoomImageView image;

    public final ImageView backButton;

    public final TextView saveButton;

    public final PAGView loadingView;

    private FragmentImagePreviewBinding(FrameLayout rootView, ZoomImageView image, ImageView backButton,
            TextView saveButton, PAGView loadingView) {
        this.rootView = rootView;
        this.image = image;
        this.backButton = backButton;
        this.saveButton = saveButton;
        this.loadingView = loadingView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentImagePreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes false, so the parent only supplies layout params; attachToParent
     * true then needs a non-null parent for addView.
     */
    public static FragmentImagePreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_image_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The checks run image, backButton, saveButton, loadingView in that order, so the exception
     * names the first absent view. The root cast to FrameLayout is unchecked.
     */
    public static FragmentImagePreviewBinding bind(View rootView) {
        ZoomImageView image = rootView.findViewById(R.id.image);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: image");
        }
        ImageView backButton = rootView.findViewById(R.id.back_button);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: backButton");
        }
        TextView saveButton = rootView.findViewById(R.id.save_button);
        if (saveButton == null) {
            throw new NullPointerException("Missing required view with ID: saveButton");
        }
        PAGView loadingView = rootView.findViewById(R.id.loading_view);
        if (loadingView == null) {
            throw new NullPointerException("Missing required view with ID: loadingView");
        }
        // The fields are final, so the views bound here stay for the binding's lifetime.
        return new FragmentImagePreviewBinding((FrameLayout) rootView, image, backButton, saveButton, loadingView);
    }
}
