/*
 * Holds typed references to five views of the fragment_setting_user_gender layout and offers
 * static ways to obtain them. inflate builds a new view tree from that layout, and bind wraps a
 * tree already built from it. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants, which take the
 * component as Object.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar;
import jp.miveza.hamiand1.tver.ui.widgets.view.LoginSdkLoadingView;

public abstract class FragmentSettingUserGenderBinding extends ViewDataBinding {
    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View listBottomSeparateLine;

    @NonNull
    public final View listTopSeparateLine;

    @NonNull
    public final LoginSdkLoadingView loginSdkLoading;

    @NonNull
    public final RecyclerView settingTopRecycler;

    @NonNull
    public final CustomToolBar toolBar;

    /**
     * Each argument is stored once into a final field; the subclass supplies the arguments in this
     * parameter order from its mapped slots.
     */
    protected FragmentSettingUserGenderBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View listBottomSeparateLine, View listTopSeparateLine,
            LoginSdkLoadingView loginSdkLoading, RecyclerView settingTopRecycler,
            CustomToolBar toolBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listBottomSeparateLine = listBottomSeparateLine;
        this.listTopSeparateLine = listTopSeparateLine;
        this.loginSdkLoading = loginSdkLoading;
        this.settingTopRecycler = settingTopRecycler;
        this.toolBar = toolBar;
    }

    @NonNull
    public static FragmentSettingUserGenderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // provides layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSettingUserGenderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSettingUserGenderBinding>inflateInternal(inflater, R.layout.fragment_setting_user_gender, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSettingUserGenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSettingUserGenderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false return the tree unattached, for a caller that adds it to a
        // parent later.
        return ViewDataBinding.<FragmentSettingUserGenderBinding>inflateInternal(inflater, R.layout.fragment_setting_user_gender, null, false, component);
    }

    public static FragmentSettingUserGenderBinding bind(@NonNull View view) {
        // Used for a view inflated from this layout beforehand; no views are created.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingUserGenderBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The base bind resolves the binding for this layout id, and the cast narrows the result
        // to this type.
        return (FragmentSettingUserGenderBinding)bind(component, view, R.layout.fragment_setting_user_gender);
    }
}
