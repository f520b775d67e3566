/*
 * Binds the three required views of a merge layout. inflate adds the layout's views directly into
 * parent and then binds from parent, so parent acts as the root. bind looks up each view by id and
 * throws a NullPointerException naming the first one missing, and getRoot returns that same
 * container.
 */
package app.lib.business.material.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tencent.vcut.R;

/**
 * View binding of layout_material_lib_copyright_auth_policy.xml (a merge layout: its views go into the parent).
 */
public final class LayoutMaterialLibCopyrightAuthPolicyBinding {

    private final ViewGroup rootView;

    public final TextView policyText;

    public final CheckBox policyCheckbox;

    public final Button button1;

    private LayoutMaterialLibCopyrightAuthPolicyBinding(ViewGroup rootView, TextView policyText, CheckBox policyCheckbox, Button button1) {
        this.rootView = rootView;
        this.policyText = policyText;
        this.policyCheckbox = policyCheckbox;
        this.button1 = button1;
    }

    public ViewGroup getRoot() {
        return rootView;
    }

    public static LayoutMaterialLibCopyrightAuthPolicyBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A merge layout has no root view of its own, so it can only be inflated into a parent
        // that takes its views.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, LayoutInflater attaches the views to parent,
        // which a merge layout requires.
        inflater.inflate(R.layout.layout_material_lib_copyright_auth_policy, parent);
        return bind(parent);
    }

    /**
     * rootView must be a ViewGroup. The cast at the end runs only after all three lookups succeed
     * and throws ClassCastException for any other view.
     */
    public static LayoutMaterialLibCopyrightAuthPolicyBinding bind(View rootView) {
        TextView policyText = rootView.findViewById(R.id.policy_text);
        if (policyText == null) {
            throw new NullPointerException("Missing required view with ID: policyText");
        }
        CheckBox policyCheckbox = rootView.findViewById(R.id.policy_checkbox);
        if (policyCheckbox == null) {
            throw new NullPointerException("Missing required view with ID: policyCheckbox");
        }
        Button button1 = rootView.findViewById(R.id.button1);
        if (button1 == null) {
            throw new NullPointerException("Missing required view with ID: button1");
        }
        return new LayoutMaterialLibCopyrightAuthPolicyBinding((ViewGroup) rootView, policyText, policyCheckbox, button1);
    }
}
