package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import java.lang.Deprecated;
import java.lang.Object;
import jp.miveza.hamiand1.R;

public abstract class AccountCellBinding extends ViewDataBinding {
  @NonNull
  public final View dividers;

  @NonNull
  public final LinearLayout loggedInGroup;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final LinearLayout notLoggedInGroup;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userId;

  @NonNull
  public final LinearLayout userInformationCell;

  @NonNull
  public final TextView userName;

  protected AccountCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividers, LinearLayout loggedInGroup, TextView loginBtn, LinearLayout notLoggedInGroup, ImageView userIcon, TextView userId, LinearLayout userInformationCell, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividers = dividers;
    this.loggedInGroup = loggedInGroup;
    this.loginBtn = loginBtn;
    this.notLoggedInGroup = notLoggedInGroup;
    this.userIcon = userIcon;
    this.userId = userId;
    this.userInformationCell = userInformationCell;
    this.userName = userName;
  }

  @NonNull
  public static AccountCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.account_cell, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AccountCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountCellBinding>inflateInternal(inflater, R.layout.account_cell, root, attachToRoot, component);
  }

  @NonNull
  public static AccountCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.account_cell, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AccountCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AccountCellBinding>inflateInternal(inflater, R.layout.account_cell, null, false, component);
  }

  public static AccountCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AccountCellBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccountCellBinding)bind(component, view, R.layout.account_cell);
  }
}
