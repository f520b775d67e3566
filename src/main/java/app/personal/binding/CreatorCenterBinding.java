/*
 * Binds the creator-center layout: three item rows built with AboutItemBinding and a title bar.
 * bind looks up each row by id, then lets AboutItemBinding.bind check the row's own arrow, red
 * icon and title. A failure can therefore come from either level. The root must be a
 * ConstraintLayout for the final cast.
 */
package app.personal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.widget.CommonTitleBar;

import app.personal.R;

/**
 * 创作者中心页面ViewBinding类
 * <p>
 * 用于绑定activity_creator_center.xml布局文件，提供类型安全的View引用
 */
public final class CreatorCenterBinding {

    /**
     * 根布局 - ConstraintLayout容器
     */
    public final ConstraintLayout rootView;

    /**
     * 创作权益项
     */
    public final AboutItemBinding clCreateIncome;

    /**
     * 历史收益项
     */
    public final AboutItemBinding clHistoryIncom;

    /**
     * 签到项
     */
    public final AboutItemBinding clSignIn;

    /**
     * 通用标题栏组件
     */
    public final CommonTitleBar titleBar;

    /**
     * The clCreateBenefit argument is stored in the field clCreateIncome; the other arguments keep
     * their names.
     */
    public CreatorCenterBinding(ConstraintLayout rootView, AboutItemBinding clCreateBenefit,
                                 AboutItemBinding clHistoryIncom,
                                 AboutItemBinding clSignIn, CommonTitleBar titleBar) {
        this.rootView = rootView;
        this.clCreateIncome = clCreateBenefit;
        this.clHistoryIncom = clHistoryIncom;
        this.clSignIn = clSignIn;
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
     * @return CreatorCenterBinding实例
     */
    public static CreatorCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 膨胀布局（指定父容器和是否自动添加）
     * @param inflater 布局膨胀器
     * @param parent 父容器
     * @param attachToParent 是否自动添加到父容器
     * @return CreatorCenterBinding实例
     */
    public static CreatorCenterBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // The parent only shapes layout params. When attachToParent is true it must be non-null,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.activity_creator_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定视图到ViewBinding对象
     * @param rootView 根视图
     * @return CreatorCenterBinding实例
     */
    public static CreatorCenterBinding bind(View rootView) {
        int id;
        // The id cl_create_benefit backs the field clCreateIncome, and a missing row is reported
        // as clCreateBenefit.
        id = R.id.cl_create_benefit;
        AboutItemBinding clCreateBenefit = null;
        View clCreateBenefitView = rootView.findViewById(id);
        if (clCreateBenefitView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    "clCreateBenefit"));
        }
        // Row rules apply here. A row without its arrow, red icon or title throws a
        // NullPointerException naming that inner view, such as ivAboutItemArrow, not the row.
        clCreateBenefit = AboutItemBinding.bind(clCreateBenefitView);

        id = R.id.cl_history_incom;
        AboutItemBinding clHistoryIncom = null;
        View clHistoryIncomView = rootView.findViewById(id);
        if (clHistoryIncomView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    "clHistoryIncom"));
        }
        // Each row is bound separately, so identical inner ids in the three rows resolve to the
        // views of their own row.
        clHistoryIncom = AboutItemBinding.bind(clHistoryIncomView);

        id = R.id.cl_sign_in;
        AboutItemBinding clSignIn = null;
        View clSignInView = rootView.findViewById(id);
        if (clSignInView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    "clSignIn"));
        }
        clSignIn = AboutItemBinding.bind(clSignInView);

        // The title bar is looked up last, so it is checked only after all three rows bind
        // successfully.
        id = R.id.title_bar;
        CommonTitleBar titleBar = rootView.findViewById(id);
        if (titleBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    "titleBar"));
        }

        // 创建ViewBinding实例并返回
        return new CreatorCenterBinding((ConstraintLayout) rootView, clCreateBenefit,
                clHistoryIncom, clSignIn, titleBar);
    }
}
