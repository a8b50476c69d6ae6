/*
 * Provides typed access to six views of the fragment_setting_user_icon_half_modal layout: three
 * LinearLayouts, two AppCompatImageViews and a TextView, each stored once by the protected
 * constructor. Static inflate overloads create a new tree from the layout, and bind overloads
 * attach to a tree already created from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public abstract class FragmentSettingUserIconHalfModalBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout camera;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final AppCompatImageView notificationIcon;

    @NonNull
    public final LinearLayout picture;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout titleCell;

    /**
     * Invoked by the subclass with views taken from its mapped slots; the arguments are in
     * alphabetical field order rather than layout order.
     */
    protected FragmentSettingUserIconHalfModalBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout camera, AppCompatImageView close,
            AppCompatImageView notificationIcon, LinearLayout picture, TextView title,
            LinearLayout titleCell) {
        super(_bindingComponent, _root, _localFieldCount);
        this.camera = camera;
        this.close = close;
        this.notificationIcon = notificationIcon;
        this.picture = picture;
        this.title = title;
        this.titleCell = titleCell;
    }

    @NonNull
    public static FragmentSettingUserIconHalfModalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the new tree is added to root; otherwise root, if given, only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSettingUserIconHalfModalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSettingUserIconHalfModalBinding>inflateInternal(inflater, R.layout.fragment_setting_user_icon_half_modal, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSettingUserIconHalfModalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSettingUserIconHalfModalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing no parent and false returns a detached tree.
        return ViewDataBinding.<FragmentSettingUserIconHalfModalBinding>inflateInternal(inflater, R.layout.fragment_setting_user_icon_half_modal, null, false, component);
    }

    public static FragmentSettingUserIconHalfModalBinding bind(@NonNull View view) {
        // Wraps an existing view inflated from this layout without creating any views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingUserIconHalfModalBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells the base bind which binding to build, and the cast narrows its
        // result to this type.
        return (FragmentSettingUserIconHalfModalBinding)bind(component, view, R.layout.fragment_setting_user_icon_half_modal);
    }
}
