/*
 * Binds the QR-code scan screen layout, a FrameLayout root holding the scan detector view and the
 * album button. Either inflate overload inflates the layout, attaches it when asked and passes it
 * to bind. bind looks up each child by id and fails at once when one is absent.
 */
package lib.core.scan.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.scanlib.ui.ScanCodeDetectView;
import com.tencent.vcut.R;

/**
 * View binding of activity_qrcode_scan.xml.
 */
public final class ActivityQrcodeScanBinding {

    private final FrameLayout rootView;

    public final ScanCodeDetectView scanView;

    public final TextView btnAlbum;

    private ActivityQrcodeScanBinding(FrameLayout rootView, ScanCodeDetectView scanView, TextView btnAlbum) {
        this.rootView = rootView;
        this.scanView = scanView;
        this.btnAlbum = btnAlbum;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityQrcodeScanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the parent must be non-null, since addView is called on it here and
     * the inflater is always told not to attach.
     */
    public static ActivityQrcodeScanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_qrcode_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in order, so a layout missing both views reports scanView first. The root is
     * cast to FrameLayout without a check, so any other root type throws ClassCastException.
     */
    public static ActivityQrcodeScanBinding bind(View rootView) {
        ScanCodeDetectView scanView = rootView.findViewById(R.id.scan_view);
        if (scanView == null) {
            throw new NullPointerException("Missing required view with ID: scanView");
        }
        TextView btnAlbum = rootView.findViewById(R.id.btn_album);
        if (btnAlbum == null) {
            throw new NullPointerException("Missing required view with ID: btnAlbum");
        }
        return new ActivityQrcodeScanBinding((FrameLayout) rootView, scanView, btnAlbum);
    }
}
