/*
 * Exposes the nickname-edit layout through typed fields: the nickname EditText, the done text, the
 * input-count text and the title bar. bind requires six children and throws a NullPointerException
 * naming the first missing one. It stores four of them plus the root, after casting the root to
 * ConstraintLayout. No text, length limit or listener is set here; callers wire those up on the
 * returned fields.
 */
package app.personal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.libui.widget.CommonTitleBar;

import app.personal.R;

/**
 * 昵称编辑页面ViewBinding类
 * <p>
 * 用于绑定activity_nickname_edit.xml布局文件，提供类型安全的View引用
 */
public final class NicknameEditBinding {

    /**
     * 根布局 - ConstraintLayout容器
     */
    public final ConstraintLayout rootView;

    /**
     * 昵称输入框
     */
    public final EditText nicknameInput;

    /**
     * 通用标题栏组件
     */
    public final CommonTitleBar titleBar;

    /**
     * 编辑完成按钮文本视图
     */
    public final TextView editDone;

    /**
     * 输入字数提示文本视图
     */
    public final TextView inputNumber;

    /**
     * The header layout and flEtContainer must exist but get no field. tvEditDone and
     * tvInputNumber are stored as editDone and inputNumber.
     */
    public NicknameEditBinding(ConstraintLayout rootView, ConstraintLayout clEditNicknameHeader,
                                EditText nicknameInput, FrameLayout flEtContainer,
                                CommonTitleBar titleBar, TextView tvEditDone,
                                TextView tvInputNumber) {
        this.rootView = rootView;
        this.nicknameInput = nicknameInput;
        this.titleBar = titleBar;
        this.editDone = tvEditDone;
        this.inputNumber = tvInputNumber;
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
     * @return NicknameEditBinding实例
     */
    public static NicknameEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 膨胀布局（指定父容器和是否自动添加）
     * @param inflater 布局膨胀器
     * @param parent 父容器
     * @param attachToParent 是否自动添加到父容器
     * @return NicknameEditBinding实例
     */
    public static NicknameEditBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // The parent lends only layout params here. The root joins it only through the addView
        // below.
        View root = inflater.inflate(R.layout.activity_nickname_edit, parent, false);
        // Attaching needs a non-null parent; the one-argument overload passes false, so it skips
        // this step.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定视图到ViewBinding对象
     * @param rootView 根视图
     * @return NicknameEditBinding实例
     */
    public static NicknameEditBinding bind(View rootView) {
        int id;
        id = R.id.cl_edit_nickname_header;
        ConstraintLayout clEditNicknameHeader = rootView.findViewById(id);
        if (clEditNicknameHeader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("clEditNicknameHeader"));
        }

        // The EditText comes from et_nickname and a missing one is reported as etNickname, while
        // callers read it as nicknameInput.
        id = R.id.et_nickname;
        EditText nicknameInput = rootView.findViewById(id);
        if (nicknameInput == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("etNickname"));
        }

        // The frame around the edit text is required but never kept.
        id = R.id.fl_et_container;
        FrameLayout flEtContainer = rootView.findViewById(id);
        if (flEtContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("flEtContainer"));
        }

        id = R.id.title_bar;
        // The explicit cast runs before the null check, so a view of another type under title_bar
        // throws a ClassCastException.
        CommonTitleBar titleBar = (CommonTitleBar)rootView.findViewById(id);
        if (titleBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("titleBar"));
        }

        id = R.id.tv_edit_done;
        TextView tvEditDone = rootView.findViewById(id);
        if (tvEditDone == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvEditDone"));
        }

        id = R.id.tv_input_number;
        TextView tvInputNumber = rootView.findViewById(id);
        if (tvInputNumber == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvInputNumber"));
        }

        // 创建ViewBinding实例并返回
        return new NicknameEditBinding((ConstraintLayout) rootView, clEditNicknameHeader,
                nicknameInput, flEtContainer, titleBar, tvEditDone, tvInputNumber);
    }
}
