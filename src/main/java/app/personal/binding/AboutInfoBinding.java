/*
 * Wraps the views of the about-page layout so callers reach them through typed fields instead of
 * repeated lookups. Both inflate overloads end in bind, which looks up every required child under
 * the root, hands the four list items to AboutItemBinding.bind, and stops with a
 * NullPointerException naming the first view it cannot find. The constructor only stores
 * references; nothing here sets text, listeners or visibility, so all state lives in the views
 * themselves. The root must be a ConstraintLayout, because bind casts it before construction.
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
 * 关于信息页面ViewBinding类
 * <p>
 * 用于绑定activity_about_info.xml布局文件，提供类型安全的View引用
 */
public final class AboutInfoBinding {

    /**
     * 根布局 - ConstraintLayout容器
     */
    public final ConstraintLayout rootView;

    /**
     * 联系权威项
     */
    public final AboutItemBinding contactAuthority;

    /**
     * 隐私策略项
     */
    public final AboutItemBinding privacyStrategy;

    /**
     * 用户协议项
     */
    public final AboutItemBinding userProtocol;

    /**
     * 应用Logo图片视图
     */
    public final ImageView applicationLogo;

    /**
     * 推送Token信息文本视图
     */
    public final TextView pushToken;

    /**
     * 通用标题栏组件
     */
    public final CommonTitleBar titleBar;

    /**
     * 应用版本文本视图
     */
    public final TextView appVersion;

    public AboutInfoBinding(ConstraintLayout rootView, AboutItemBinding checkUpdate,
                             AboutItemBinding contactAuthority, AboutItemBinding privacyStrategy,
                             AboutItemBinding userProtocol, ImageView applicationLogo,
                             TextView pushToken, CommonTitleBar titleBar, TextView appName,
                             TextView appVersion, TextView copyrightChn, TextView copyrightEng) {
        this.rootView = rootView;
        this.contactAuthority = contactAuthority;
        this.privacyStrategy = privacyStrategy;
        this.userProtocol = userProtocol;
        this.applicationLogo = applicationLogo;
        this.pushToken = pushToken;
        this.titleBar = titleBar;
        this.appVersion = appVersion;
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
     * @return AboutInfoBinding实例
     */
    public static AboutInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 膨胀布局（指定父容器和是否自动添加）
     * @param inflater 布局膨胀器
     * @param parent 父容器
     * @param attachToParent 是否自动添加到父容器
     * @return AboutInfoBinding实例
     */
    public static AboutInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        // Passing the parent while attaching false lets LayoutInflater build layout params for the
        // root from that parent without adding the root. The later addView then keeps the layout
        // attributes declared on the root element.
        View root = inflater.inflate(R.layout.activity_about_info, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws a
        // NullPointerException. The one-argument overload passes null with false, so it never
        // reaches this call.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional addView. If a required view is missing, the exception
        // surfaces with the root already added to the parent.
        return bind(root);
    }

    /**
     * 绑定视图到ViewBinding对象
     * @param rootView 根视图
     * @return AboutInfoBinding实例
     */
    public static AboutInfoBinding bind(View rootView) {
        // The single id variable is reassigned before each lookup. Each findViewById searches the
        // whole tree under rootView, not only its direct children.
        int id = R.id.cl_check_update;
        AboutItemBinding checkUpdate = null;

        // 绑定检查更新项
        View itemCheckUpdate = rootView.findViewById(id);
        // A missing item stops binding here with a message such as "Missing required view with ID:
        // clCheckUpdate". Later views are not checked, so the message names the first missing view
        // in lookup order.
        if (itemCheckUpdate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("clCheckUpdate"));
        }
        // The item binding then requires its own arrow, red icon and title inside this item. It
        // also casts the item to ConstraintLayout, so an item of another type fails there with a
        // ClassCastException.
        checkUpdate = AboutItemBinding.bind(itemCheckUpdate);

        // 绑定联系权威项
        id = R.id.cl_contact_authority;
        AboutItemBinding contactAuthority = null;
        View itemContact = rootView.findViewById(id);
        if (itemContact == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("clContactAuthority"));
        }
        contactAuthority = AboutItemBinding.bind(itemContact);

        // 绑定隐私策略项
        id = R.id.cl_privacy_strategy;
        AboutItemBinding privacyStrategy = null;
        View itemPrivacy = rootView.findViewById(id);
        if (itemPrivacy == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("clPrivacyStrategy"));
        }
        privacyStrategy = AboutItemBinding.bind(itemPrivacy);

        // 绑定用户协议项
        id = R.id.cl_user_protocol;
        AboutItemBinding userProtocol = null;
        View itemProtocol = rootView.findViewById(id);
        if (itemProtocol == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("clUserProtocol"));
        }
        userProtocol = AboutItemBinding.bind(itemProtocol);

        // 绑定应用Logo视图
        id = R.id.iv_application_logo;
        // findViewById infers ImageView from the assignment. A view with this id but of another
        // type throws a ClassCastException here, not the NullPointerException below.
        ImageView applicationLogo = rootView.findViewById(id);
        if (applicationLogo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("ivApplicationLogo"));
        }

        // 绑定推送Token文本视图
        id = R.id.push_token;
        TextView pushToken = rootView.findViewById(id);
        if (pushToken == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("pushToken"));
        }

        // 绑定标题栏组件
        id = R.id.title_bar;
        CommonTitleBar titleBar = rootView.findViewById(id);
        if (titleBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("titleBar"));
        }

        id = R.id.tv_app_name;
        TextView appName = rootView.findViewById(id);
        if (appName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvAppName"));
        }

        id = R.id.tv_app_version;
        TextView appVersion = rootView.findViewById(id);
        if (appVersion == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvAppVersion"));
        }

        id = R.id.tv_copyright_chn;
        TextView copyrightChn = rootView.findViewById(id);
        if (copyrightChn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvCopyrightChn"));
        }

        id = R.id.tv_copyright_eng;
        TextView copyrightEng = rootView.findViewById(id);
        if (copyrightEng == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvCopyrightEng"));
        }


        // 创建ViewBinding实例并返回
        return new AboutInfoBinding((ConstraintLayout) rootView, checkUpdate, contactAuthority,
                privacyStrategy, userProtocol, applicationLogo, pushToken, titleBar, appName,
                appVersion, copyrightChn, copyrightEng);
    }

}
