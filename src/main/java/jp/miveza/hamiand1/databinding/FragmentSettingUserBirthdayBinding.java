/*
 * Declares a typed view holder for the fragment_setting_user_birthday layout: eight public final
 * view references, each set once by the protected constructor, plus static factories. The inflate
 * overloads build a new view tree from that layout, and bind attaches to a view already inflated
 * from it. The overloads without a component argument supply DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated ones, which take the component as Object.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar;
import jp.miveza.hamiand1.tver.ui.widgets.view.LoginSdkLoadingView;

public abstract class FragmentSettingUserBirthdayBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout birthdayContainer;

    @NonNull
    public final Button changeBtn;

    @NonNull
    public final LinearLayout invalidBirthdayAlert;

    @NonNull
    public final LoginSdkLoadingView loginSdkLoading;

    @NonNull
    public final TextView mismatchPassWordDetail;

    @NonNull
    public final TextView title;

    @NonNull
    public final CustomToolBar toolBar;

    @NonNull
    public final TextView uerBirthday;

    /**
     * Called from a subclass, which passes the views it located in the inflated tree;
     * _localFieldCount is the number of observable fields that subclass watches.
     */
    protected FragmentSettingUserBirthdayBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout birthdayContainer, Button changeBtn,
            LinearLayout invalidBirthdayAlert, LoginSdkLoadingView loginSdkLoading,
            TextView mismatchPassWordDetail, TextView title, CustomToolBar toolBar,
            TextView uerBirthday) {
        super(_bindingComponent, _root, _localFieldCount);
        this.birthdayContainer = birthdayContainer;
        this.changeBtn = changeBtn;
        this.invalidBirthdayAlert = invalidBirthdayAlert;
        this.loginSdkLoading = loginSdkLoading;
        this.mismatchPassWordDetail = mismatchPassWordDetail;
        this.title = title;
        this.toolBar = toolBar;
        this.uerBirthday = uerBirthday;
    }

    @NonNull
    public static FragmentSettingUserBirthdayBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater rules: when it is true the new tree is added to
        // root, and when it is false root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSettingUserBirthdayBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id chooses what is inflated and the type argument fixes the result type.
        return ViewDataBinding.<FragmentSettingUserBirthdayBinding>inflateInternal(inflater, R.layout.fragment_setting_user_birthday, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSettingUserBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSettingUserBirthdayBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable Object component) {
        // With a null parent and false, the tree is returned detached, and its root gets no layout
        // parameters from a parent.
        return ViewDataBinding.<FragmentSettingUserBirthdayBinding>inflateInternal(inflater, R.layout.fragment_setting_user_birthday, null, false, component);
    }

    public static FragmentSettingUserBirthdayBinding bind(@NonNull View view) {
        // Used for a view already inflated from fragment_setting_user_birthday; unlike inflate, it
        // creates no views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingUserBirthdayBinding bind(@NonNull View view,
                                                          @Nullable Object component) {
        // The base bind looks up the binding for this layout id, and the cast assumes the view
        // came from that layout.
        return (FragmentSettingUserBirthdayBinding)bind(component, view, R.layout.fragment_setting_user_birthday);
    }
}
