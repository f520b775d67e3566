/*
 * Gives typed access to the cancel-account layout: the cancel button, a WebView for the
 * description, the policy checkbox and text, a FragmentContainerView and the title bar. bind finds
 * seven required children and casts the root to ConstraintLayout. It fails with a
 * NullPointerException naming the first missing child. The constructor stores six of the seven
 * plus the root.
 */
package app.personal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.tencent.libui.widget.CommonTitleBar;

import app.personal.R;

/**
 * 注销账号页面ViewBinding类
 * <p>
 * 用于绑定activity_canceled_account.xml布局文件，提供类型安全的View引用
 */
public final class CanceledAccountBinding {

    /**
     * 根布局 - ConstraintLayout容器
     */
    public final ConstraintLayout rootView;

    /**
     * 注销按钮
     */
    public final AppCompatTextView canceledButton;

    /**
     * 描述网页视图
     */
    public final WebView descriptionWeb;

    /**
     * Fragment容器 - 用于嵌入子Fragment
     */
    public final FragmentContainerView fragmentContainer;

    /**
     * 用户协议复选框
     */
    public final AppCompatCheckBox policyCheckbox;

    /**
     * 协议文本视图
     */
    public final AppCompatTextView policyText;

    /**
     * 通用标题栏组件
     */
    public final CommonTitleBar titleBar;

    /**
     * canceledBtn and policyTv are stored as canceledButton and policyText. tvCanceledTip has no
     * field, though bind still requires it.
     */
    public CanceledAccountBinding(ConstraintLayout rootView, AppCompatTextView canceledBtn,
                                   AppCompatTextView tvCanceledTip, WebView descriptionWeb,
                                   FragmentContainerView fragmentContainer,
                                   AppCompatCheckBox policyCheckbox, AppCompatTextView policyTv,
                                   CommonTitleBar titleBar) {
        this.rootView = rootView;
        this.canceledButton = canceledBtn;
        this.descriptionWeb = descriptionWeb;
        this.fragmentContainer = fragmentContainer;
        this.policyCheckbox = policyCheckbox;
        this.policyText = policyTv;
        this.titleBar = titleBar;
    }

    /**
     * 获取根视图 - 提供对根布局的访问
     * @return ConstraintLayout 根布局
     */
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * 膨胀布局（不自动添加到父容器）
     * @param inflater 布局膨胀器
     * @return CanceledAccountBinding实例
     */
    public static CanceledAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 膨胀布局（指定父容器和是否自动添加）
     * @param inflater 布局膨胀器
     * @param parent 父容器
     * @param attachToParent 是否自动添加到父容器
     * @return CanceledAccountBinding实例
     */
    public static CanceledAccountBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent is used only to build layout params. Attaching, when requested, happens
        // through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_canceled_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定视图到ViewBinding对象
     * @param rootView 根视图
     * @return CanceledAccountBinding实例
     */
    public static CanceledAccountBinding bind(View rootView) {
        int id;
        // Lookups run in this order, so the first missing id in this sequence is the one named in
        // the exception.
        id = R.id.canceled_btn;
        AppCompatTextView canceledBtn = rootView.findViewById(id);
        if (canceledBtn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("canceledBtn"));
        }

        id = R.id.canceled_tip;
        AppCompatTextView tvCanceledTip = rootView.findViewById(id);
        if (tvCanceledTip == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("canceledTip"));
        }

        id = R.id.description_web;
        // The WebView is only located here; no page is loaded or configured in this class.
        WebView descriptionWeb = (WebView) rootView.findViewById(id);
        if (descriptionWeb == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("descriptionWeb"));
        }

        // The layout id fragment_container_apply_success feeds the field fragmentContainer, but a
        // missing view is reported as fragmentContainerApplySuccess. Search for that name, not the
        // field name, when reading the message.
        id = R.id.fragment_container_apply_success;
        FragmentContainerView fragmentContainer = rootView.findViewById(id);
        if (fragmentContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("fragmentContainerApplySuccess"));
        }

        id = R.id.policy_checkbox;
        AppCompatCheckBox policyCheckbox = rootView.findViewById(id);
        if (policyCheckbox == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("policyCheckbox"));
        }

        id = R.id.policy_tv;
        AppCompatTextView policyTv = rootView.findViewById(id);
        if (policyTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("policyTv"));
        }

        // The title bar is checked last, after all the content views have been found.
        id = R.id.title_bar;
        CommonTitleBar titleBar = rootView.findViewById(id);
        if (titleBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("titleBar"));
        }

        // 创建ViewBinding实例并返回
        return new CanceledAccountBinding((ConstraintLayout) rootView, canceledBtn, tvCanceledTip,
                descriptionWeb, fragmentContainer, policyCheckbox, policyTv, titleBar);
    }
}
