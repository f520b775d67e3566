/*
 * Holds typed references to the account-security layout: the title bar, the login-way texts and
 * the unregister container. Both inflate overloads end in bind, which looks up nine required
 * children and throws a NullPointerException naming the first missing one. The constructor keeps
 * five of those children plus the root, which is cast to ConstraintLayout. No text or listener is
 * set here; callers fill the returned fields.
 */
package app.personal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.widget.CommonTitleBar;

import app.personal.R;

/**
 * 账号安全页面ViewBinding类
 * <p>
 * 用于绑定activity_account_security.xml布局文件，提供类型安全的View引用
 */
public final class AccountSecurityBinding {

    /**
     * 根布局 - ConstraintLayout容器
     */
    public final ConstraintLayout rootView;

    /**
     * 注销容器 - 提供注销账号功能入口
     */
    public final ConstraintLayout unregisterContainer;

    /**
     * 通用标题栏组件
     */
    public final CommonTitleBar titleBar;

    /**
     * 登录方式描述文本视图
     */
    public final TextView loginWayDescription;

    /**
     * 登录方式名称文本视图 - 显示登录方式名字
     */
    public final TextView loginWayName;

    /**
     * 登录方式昵称文本视图
     */
    public final TextView tvLoginWayNickname;

    /**
     * The field loginWayDescription receives the TextView tvLoginWayDescription, not the
     * ConstraintLayout parameter of the same name. loginWayAndName, the container
     * loginWayDescription, ivUnregister and tvUnregister are accepted but not stored.
     */
    public AccountSecurityBinding(ConstraintLayout rootView, ConstraintLayout loginWayAndName,
                                   ConstraintLayout loginWayDescription,
                                   ConstraintLayout unregisterContainer, ImageView ivUnregister,
                                   CommonTitleBar titleBar, TextView tvLoginWayDescription,
                                   TextView tvLoginWayName, TextView tvLoginWayNickname,
                                   TextView tvUnregister) {
        this.rootView = rootView;
        this.unregisterContainer = unregisterContainer;
        this.titleBar = titleBar;
        this.loginWayDescription = tvLoginWayDescription;
        this.loginWayName = tvLoginWayName;
        this.tvLoginWayNickname = tvLoginWayNickname;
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
     * @return AccountSecurityBinding实例
     */
    public static AccountSecurityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 膨胀布局（指定父容器和是否自动添加）
     * @param inflater 布局膨胀器
     * @param parent 父容器
     * @param attachToParent 是否自动添加到父容器
     * @return AccountSecurityBinding实例
     */
    public static AccountSecurityBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent only supplies layout params for the root here; attaching is done by addView
        // below, and only when asked.
        View root = inflater.inflate(R.layout.activity_account_security, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException, so pass a
        // parent whenever attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws with the root already inside the
        // parent.
        return bind(root);
    }

    /**
     * 绑定视图到ViewBinding对象
     * @param rootView 根视图
     * @return AccountSecurityBinding实例
     */
    public static AccountSecurityBinding bind(View rootView) {
        int id;
        // Lookup order decides which name the exception reports when several views are missing.
        id = R.id.cl_login_way_and_name_container;
        ConstraintLayout loginWayAndName = rootView.findViewById(id);
        if (loginWayAndName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("clLoginWayAndNameContainer"));
        }

        // This local is the container layout. The field with this name is filled later from
        // tvLoginWayDescription.
        id = R.id.cl_login_way_description_container;
        ConstraintLayout loginWayDescription = rootView.findViewById(id);
        if (loginWayDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("clLoginWayDescriptionContainer"));
        }

        id = R.id.cl_unregister_container;
        ConstraintLayout unregisterContainer = rootView.findViewById(id);
        if (unregisterContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("clUnregisterContainer"));
        }

        id = R.id.iv_unregister;
        ImageView ivUnregister = rootView.findViewById(id);
        if (ivUnregister == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("ivUnregister"));
        }

        // The explicit cast acts like the inferred ones: a view of another type under this id
        // throws a ClassCastException before the null check.
        id = R.id.title_bar;
        CommonTitleBar titleBar = (CommonTitleBar)rootView.findViewById(id);
        if (titleBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("titleBar"));
        }

        id = R.id.tv_login_way_description;
        TextView tvLoginWayDescription = rootView.findViewById(id);
        if (tvLoginWayDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvLoginWayDescription"));
        }

        id = R.id.tv_login_way_name;
        TextView tvLoginWayName = rootView.findViewById(id);
        if (tvLoginWayName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvLoginWayName"));
        }

        id = R.id.tv_login_way_nickname;
        TextView tvLoginWayNickname = rootView.findViewById(id);
        if (tvLoginWayNickname == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvLoginWayNickname"));
        }

        // Although no field keeps it, the unregister text must exist or binding fails here.
        id = R.id.tv_unregister;
        TextView tvUnregister = rootView.findViewById(id);
        if (tvUnregister == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvUnregister"));
        }

        // 创建ViewBinding实例并返回
        return new AccountSecurityBinding((ConstraintLayout) rootView, loginWayAndName,
                loginWayDescription, unregisterContainer, ivUnregister, titleBar,
                tvLoginWayDescription, tvLoginWayName, tvLoginWayNickname, tvUnregister);
    }
}
