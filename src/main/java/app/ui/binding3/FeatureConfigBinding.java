/*
 * Binds the activity_feature_config layout, whose root is a LinearLayout, to a holder of a
 * RecyclerView, a Spinner and a title bar. The one-argument inflate forwards to the three-argument
 * form with no parent, which inflates the tree and ends in bind; bind resolves the three children
 * in field order and throws a NullPointerException naming the first missing one.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.libui.widget.CommonTitleBar;
import com.tencent.vcut.R;

public final class FeatureConfigBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView rvConfigList;

    @NonNull
    public final Spinner spNetEnv;

    @NonNull
    public final CommonTitleBar titleBar;

    public FeatureConfigBinding(@NonNull LinearLayout root, @NonNull RecyclerView rvConfigList,
            @NonNull Spinner spNetEnv, @NonNull CommonTitleBar titleBar) {
        this.root = root;
        this.rvConfigList = rvConfigList;
        this.spNetEnv = spNetEnv;
        this.titleBar = titleBar;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FeatureConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater derives no layout params from a container, and the
        // attach branch is skipped because attachToParent is false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeatureConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_feature_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeatureConfigBinding bind(@NonNull View rootView) {
        // Holds the binding name of the first required view that is missing.
        String missingId;
        // If rvConfigList and titleBar are both absent the message reads "Missing required view
        // with ID: rvConfigList", because the first failing lookup breaks out before later ones
        // run.
        missingId: {
            missingId = "rvConfigList";
            RecyclerView rvConfigList = (RecyclerView) rootView.findViewById(R.id.rv_config_list);
            if (rvConfigList == null) {
                break missingId;
            }

            missingId = "spNetEnv";
            Spinner spNetEnv = (Spinner) rootView.findViewById(R.id.sp_net_env);
            if (spNetEnv == null) {
                break missingId;
            }

            missingId = "titleBar";
            CommonTitleBar titleBar = (CommonTitleBar) rootView.findViewById(R.id.title_bar);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only when all three lookups found views; the root cast fails if the layout's
            // root is not a LinearLayout.
            return new FeatureConfigBinding((LinearLayout) rootView, rvConfigList, spNetEnv,
                    titleBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
