/*
 * Binds the personal-info read layout: a LinearLayout root holding one FragmentContainerView. bind
 * checks that the container exists and throws a NullPointerException if it does not, but only the
 * root is stored. Callers holding this binding therefore get the root and nothing else.
 */
package app.personal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import app.personal.R;

/**
 * 个人信息查看页面ViewBinding类
 * <p>
 * 用于绑定activity_personal_info_read.xml布局文件，提供类型安全的View引用
 */
public final class PersonalInfoReadBinding {

    /**
     * 根布局 - LinearLayout容器
     */
    public final LinearLayout rootView;

    /**
     * The container argument is required by bind yet has no field; only the root is kept.
     */
    public PersonalInfoReadBinding(LinearLayout rootView, FragmentContainerView contentContainer) {
        this.rootView = rootView;
    }

    /**
     * 获取根视图 - 提供对根布局的访问
     * @return LinearLayout 根布局
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * 膨胀布局（不自动添加到父容器）
     * @param inflater 布局膨胀器
     * @return PersonalInfoReadBinding实例
     */
    public static PersonalInfoReadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 膨胀布局（指定父容器和是否自动添加）
     * @param inflater 布局膨胀器
     * @param parent 父容器
     * @param attachToParent 是否自动添加到父容器
     * @return PersonalInfoReadBinding实例
     */
    public static PersonalInfoReadBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        // As in the other bindings, the parent only provides layout params here. Attaching happens
        // through the addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_personal_info_read, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定视图到ViewBinding对象
     * @param rootView 根视图
     * @return PersonalInfoReadBinding实例
     */
    public static PersonalInfoReadBinding bind(View rootView) {
        // The explicit cast runs before the null check. A view of another type under
        // content_container throws a ClassCastException, while a missing view yields the
        // NullPointerException below.
        int id = R.id.content_container;
        FragmentContainerView contentContainer = (FragmentContainerView) rootView.findViewById(id);
        if (contentContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("contentContainer"));
        }

        // The root must be a LinearLayout for this cast to succeed.
        return new PersonalInfoReadBinding((LinearLayout) rootView, contentContainer);
    }
}
