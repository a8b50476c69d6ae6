/*
 * Holds the twenty-one views of the fragment_setting_delete_account layout as final fields, for a
 * flow with a toolbar and title, agreement controls, a password entry step, an authentication-code
 * step, buttons and a loading view. The layout has two EditText inputs: passwordText and
 * authenticationCodeText. Each comes with a LinearLayout area, an ImageView icon and a
 * LinearLayout message block. Instances come from the inflate overloads or from bind. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * variants. The class is abstract, so the object returned is the concrete subclass; for this
 * layout that is FragmentSettingDeleteAccountBindingImpl, which fills the fields and keeps a dirty
 * mask with no bound expressions.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar;
import jp.miveza.hamiand1.tver.ui.widgets.view.LoginSdkLoadingView;

public abstract class FragmentSettingDeleteAccountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountDeleteAgree;

  @NonNull
  public final TextView accountDeleteDetail;

  @NonNull
  public final ImageView authenticationCodeDeleteIcon;

  /**
   * One of the two EditText fields. Reading its text is left to the caller; this binding attaches
   * no listeners and no expressions to it.
   */
  @NonNull
  public final EditText authenticationCodeText;

  @NonNull
  public final LinearLayout authenticationCodeTextArea;

  @NonNull
  public final LinearLayout authenticationErrorMessage;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final Button deleteBtn;

  @NonNull
  public final LinearLayout inputPassWord;

  @NonNull
  public final LoginSdkLoadingView loginSdkLoading;

  @NonNull
  public final TextView mailAddressText;

  /**
   * nextBtn1, nextBtn2 and deleteBtn are three separate Button fields, each filled from its own
   * slot by the subclass.
   */
  @NonNull
  public final Button nextBtn1;

  @NonNull
  public final Button nextBtn2;

  @NonNull
  public final ImageView passwordDeleteIcon;

  @NonNull
  public final LinearLayout passwordErrorMessage;

  /**
   * The second EditText field. It and authenticationCodeText share a type, so the compiler cannot
   * catch a swap between them in the constructor call.
   */
  @NonNull
  public final EditText passwordText;

  @NonNull
  public final LinearLayout passwordTextArea;

  @NonNull
  public final TextView retrySend;

  @NonNull
  public final TextView title;

  @NonNull
  public final CustomToolBar toolBar;

  @NonNull
  public final LinearLayout verifyAuthenticationCode;

  /**
   * Parameters follow field order. Seven are LinearLayout, four are TextView, three are ImageView,
   * three are Button and two are EditText. An argument swapped between two parameters of the same
   * type still compiles, so any change to this order must be mirrored exactly in
   * FragmentSettingDeleteAccountBindingImpl.
   */
  protected FragmentSettingDeleteAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout accountDeleteAgree, TextView accountDeleteDetail,
      ImageView authenticationCodeDeleteIcon, EditText authenticationCodeText,
      LinearLayout authenticationCodeTextArea, LinearLayout authenticationErrorMessage,
      ImageView checkIcon, Button deleteBtn, LinearLayout inputPassWord,
      LoginSdkLoadingView loginSdkLoading, TextView mailAddressText, Button nextBtn1,
      Button nextBtn2, ImageView passwordDeleteIcon, LinearLayout passwordErrorMessage,
      EditText passwordText, LinearLayout passwordTextArea, TextView retrySend, TextView title,
      CustomToolBar toolBar, LinearLayout verifyAuthenticationCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountDeleteAgree = accountDeleteAgree;
    this.accountDeleteDetail = accountDeleteDetail;
    this.authenticationCodeDeleteIcon = authenticationCodeDeleteIcon;
    this.authenticationCodeText = authenticationCodeText;
    this.authenticationCodeTextArea = authenticationCodeTextArea;
    this.authenticationErrorMessage = authenticationErrorMessage;
    this.checkIcon = checkIcon;
    this.deleteBtn = deleteBtn;
    this.inputPassWord = inputPassWord;
    this.loginSdkLoading = loginSdkLoading;
    this.mailAddressText = mailAddressText;
    this.nextBtn1 = nextBtn1;
    this.nextBtn2 = nextBtn2;
    this.passwordDeleteIcon = passwordDeleteIcon;
    this.passwordErrorMessage = passwordErrorMessage;
    this.passwordText = passwordText;
    this.passwordTextArea = passwordTextArea;
    this.retrySend = retrySend;
    this.title = title;
    this.toolBar = toolBar;
    this.verifyAuthenticationCode = verifyAuthenticationCode;
  }

  @NonNull
  public static FragmentSettingDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root. Otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_setting_delete_account and returns the binding
    // registered for it, typed as this class.
    return ViewDataBinding.<FragmentSettingDeleteAccountBinding>inflateInternal(inflater, R.layout.fragment_setting_delete_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent. The caller must add getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the top view's layout_ attributes are not turned into parent
    // LayoutParams during inflation.
    return ViewDataBinding.<FragmentSettingDeleteAccountBinding>inflateInternal(inflater, R.layout.fragment_setting_delete_account, null, false, component);
  }

  public static FragmentSettingDeleteAccountBinding bind(@NonNull View view) {
    // The view must be the top view of a tree already inflated from
    // fragment_setting_delete_account.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentSettingDeleteAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id argument ties the lookup to this layout, so the returned binding can be cast
    // to this type.
    return (FragmentSettingDeleteAccountBinding)bind(component, view, R.layout.fragment_setting_delete_account);
  }
}
