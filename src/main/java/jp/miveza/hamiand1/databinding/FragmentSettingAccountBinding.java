/*
 * Exposes seven views of the fragment_setting_account layout as final fields for a settings
 * screen: a toolbar, a scroll view, a user icon, an image, a logout row, a RecyclerView and a
 * loading view. Instances come from the inflate overloads or from bind on an already inflated
 * tree. The overloads without a component forward to the deprecated variants, passing
 * DataBindingUtil's default component. Because the class is abstract, the object returned is the
 * concrete subclass. For this layout that is FragmentSettingAccountBindingImpl, which fills the
 * fields from its view slots and applies one view setting when bindings execute.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar;
import jp.miveza.hamiand1.tver.ui.widgets.view.LoginSdkLoadingView;

public abstract class FragmentSettingAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView batch;

  @NonNull
  public final LoginSdkLoadingView loginSdkLoading;

  @NonNull
  public final LinearLayout logout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView settingTopRecycler;

  @NonNull
  public final CustomToolBar toolBar;

  @NonNull
  public final ShapeableImageView userIcon;

  /**
   * Arguments arrive in field order. FragmentSettingAccountBindingImpl passes its bindings slots
   * 5, 7, 6, 3, 1, 2 and 4 in this sequence. Changing the parameter order means changing that call
   * as well, or views land in the wrong fields.
   */
  protected FragmentSettingAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView batch, LoginSdkLoadingView loginSdkLoading, LinearLayout logout,
      NestedScrollView nestedScrollView, RecyclerView settingTopRecycler, CustomToolBar toolBar,
      ShapeableImageView userIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batch = batch;
    this.loginSdkLoading = loginSdkLoading;
    this.logout = logout;
    this.nestedScrollView = nestedScrollView;
    this.settingTopRecycler = settingTopRecycler;
    this.toolBar = toolBar;
    this.userIcon = userIcon;
  }

  @NonNull
  public static FragmentSettingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. When attachToRoot is true, the inflated tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_setting_account and returns the binding
    // registered for it, cast to this type.
    return ViewDataBinding.<FragmentSettingAccountBinding>inflateInternal(inflater, R.layout.fragment_setting_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller must add getRoot() to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent here means the top view's layout_ attributes get no parent LayoutParams at
    // inflation.
    return ViewDataBinding.<FragmentSettingAccountBinding>inflateInternal(inflater, R.layout.fragment_setting_account, null, false, component);
  }

  public static FragmentSettingAccountBinding bind(@NonNull View view) {
    // Use this when the layout was inflated elsewhere. The view passed must be that layout's top
    // view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentSettingAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id argument selects this layout's binding, which makes the cast to
    // FragmentSettingAccountBinding hold.
    return (FragmentSettingAccountBinding)bind(component, view, R.layout.fragment_setting_account);
  }
}
