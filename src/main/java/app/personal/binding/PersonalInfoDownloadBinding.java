/*
 * Binds the personal-info download layout, whose root is a LinearLayout, to a start-button frame,
 * a TavPAGView loading view, a title bar and a download-apply text. bind requires all four
 * children and throws a NullPointerException naming the first missing one. Every child found is
 * stored. The root accessor is getRoot here, not getRootView.
 */
package app.personal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.libui.pag.TavPAGView;
import com.tencent.libui.widget.CommonTitleBar;

import app.personal.R;

/**
 * 个人信息下载页面ViewBinding类
 * <p>
 * 用于绑定activity_personal_info_download.xml布局文件，提供类型安全的View引用
 */
public final class PersonalInfoDownloadBinding {

    /**
     * 根布局 - LinearLayout容器
     */
    public final LinearLayout rootView;

    /**
     * 开始按钮
     */
    public final FrameLayout startPublishButton;

    /**
     * 加载动画视图 - PAG动画显示
     */
    public final TavPAGView loading;

    /**
     * 通用标题栏组件
     */
    public final CommonTitleBar titleBar;

    /**
     * 下载申请文本视图
     */
    public final TextView tvDownloadApply;

    /**
     * btnStartPublish is stored as startPublishButton; the other arguments keep their names.
     */
    public PersonalInfoDownloadBinding(LinearLayout rootView, FrameLayout btnStartPublish,
                                        TavPAGView loading, CommonTitleBar titleBar,
                                        TextView tvDownloadApply) {
        this.rootView = rootView;
        this.startPublishButton = btnStartPublish;
        this.loading = loading;
        this.titleBar = titleBar;
        this.tvDownloadApply = tvDownloadApply;
    }

    /**
     * 获取根视图 - 提供对根布局的访问
     * @return LinearLayout 根布局
     */
    public LinearLayout getRoot() {
        // This accessor is named getRoot, unlike getRootView in the ConstraintLayout-rooted
        // bindings, so callers that switch bindings must use the matching name.
        return rootView;
    }

    /**
     * 膨胀布局（不自动添加到父容器）
     * @param inflater 布局膨胀器
     * @return PersonalInfoDownloadBinding实例
     */
    public static PersonalInfoDownloadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 膨胀布局（指定父容器和是否自动添加）
     * @param inflater 布局膨胀器
     * @param parent 父容器
     * @param attachToParent 是否自动添加到父容器
     * @return PersonalInfoDownloadBinding实例
     */
    public static PersonalInfoDownloadBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
        // The parent supplies layout params only. A true attachToParent with a null parent makes
        // addView throw.
        View root = inflater.inflate(R.layout.activity_personal_info_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定视图到ViewBinding对象
     * @param rootView 根视图
     * @return PersonalInfoDownloadBinding实例
     */
    public static PersonalInfoDownloadBinding bind(View rootView) {
        // A missing start button is reported as btnStartPublish, the id's name, not as the field
        // startPublishButton.
        int id = R.id.btn_start_publish;
        FrameLayout btnStartPublish = rootView.findViewById(id);
        if (btnStartPublish == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("btnStartPublish"));
        }

        id = R.id.loading;
        // The loading animation view is only located; starting or stopping it is left to callers.
        TavPAGView loading = rootView.findViewById(id);
        if (loading == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("loading"));
        }

        id = R.id.title_bar;
        CommonTitleBar titleBar = (CommonTitleBar) rootView.findViewById(id);
        if (titleBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("titleBar"));
        }

        id = R.id.tv_download_apply;
        TextView tvDownloadApply = rootView.findViewById(id);
        if (tvDownloadApply == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvDownloadApply"));
        }

        // Casting to LinearLayout means a root of another ViewGroup type fails with a
        // ClassCastException, even after every child was found.
        return new PersonalInfoDownloadBinding((LinearLayout) rootView, btnStartPublish, loading,
                titleBar, tvDownloadApply);
    }
}
