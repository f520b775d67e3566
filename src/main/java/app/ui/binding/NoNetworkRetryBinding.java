/*
 * Inflates the no-network retry layout into a required parent and binds it. bind requires five
 * children: retry text, TavPAGView loading animation, image, LinearLayout container and content
 * text. It checks them in that order and throws naming the first one not found, so the layout must
 * declare all five ids even though the binding exposes only btnRetry, loading and
 * noNetworkContain.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.libui.pag.TavPAGView;

import app.res4.IdRes;
import app.res4.LayoutRes;

public final class NoNetworkRetryBinding {
    public final AppCompatTextView btnRetry;

    public final TavPAGView loading;

    public final LinearLayout noNetworkContain;

    public NoNetworkRetryBinding(View rootView, AppCompatTextView btnRetry, TavPAGView loading,
            AppCompatImageView noNetwork, LinearLayout noNetworkContain,
            AppCompatTextView noNetworkContent) {
        this.btnRetry = btnRetry;
        this.loading = loading;
        this.noNetworkContain = noNetworkContain;
    }

    /**
     * A null parent throws NullPointerException("parent") before inflating, because the layout is
     * inflated into it.
     */
    public static NoNetworkRetryBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutRes.layout_no_network_retry, parent);
        // Lookups run on parent, where the two-argument inflate has put the layout's views.
        return bind(parent);
    }

    public static NoNetworkRetryBinding bind(View rootView) {
        // missingId names the view being looked up, for the error below
        String missingId;
        missingId: {
            missingId = "btnRetry";
            AppCompatTextView btnRetry = rootView.findViewById(IdRes.btn_retry);
            if (btnRetry == null) {
                break missingId;
            }

            missingId = "loading";
            TavPAGView loading = rootView.findViewById(IdRes.loading);
            if (loading == null) {
                break missingId;
            }

            // noNetwork is required even though no field keeps it; without it bind throws with
            // "noNetwork".
            missingId = "noNetwork";
            AppCompatImageView noNetwork = rootView.findViewById(IdRes.no_network);
            if (noNetwork == null) {
                break missingId;
            }

            missingId = "noNetworkContain";
            LinearLayout noNetworkContain = rootView.findViewById(IdRes.no_network_contain);
            if (noNetworkContain == null) {
                break missingId;
            }

            // The same holds for noNetworkContent. A layout lacking both reports "noNetwork", the
            // earlier lookup.
            missingId = "noNetworkContent";
            AppCompatTextView noNetworkContent = rootView.findViewById(IdRes.no_network_content);
            if (noNetworkContent == null) {
                break missingId;
            }

            // No cast is made, so the root may be any View.
            return new NoNetworkRetryBinding(rootView, btnRetry, loading, noNetwork,
                    noNetworkContain, noNetworkContent);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
