/*
 * Holds typed references to ten views of the fragment_dialog_user_id layout and offers static
 * inflate and bind factories for it. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id, and the data binding library then builds
 * FragmentDialogUserIdBindingImpl. That subclass finds each view and passes it to the protected
 * constructor. The overloads without a component argument fill it from
 * DataBindingUtil.getDefaultComponent(), so they follow whatever default component the app has
 * set.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public abstract class FragmentDialogUserIdBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton changeButton;

  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView missMatchInputPassword;

  @NonNull
  public final LinearLayoutCompat password;

  @NonNull
  public final LinearLayoutCompat passwordCodeMissMatchInput;

  @NonNull
  public final ImageView passwordDeleteIcon;

  @NonNull
  public final AppCompatEditText passwordEditText;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Only subclasses call this, with the views already found. _localFieldCount goes to
   * ViewDataBinding, which sizes its observer slots from it; the subclass in this document passes
   * 0.
   */
  protected FragmentDialogUserIdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton cancelButton, AppCompatButton changeButton, LinearLayoutCompat layout,
      AppCompatTextView message, AppCompatTextView missMatchInputPassword,
      LinearLayoutCompat password, LinearLayoutCompat passwordCodeMissMatchInput,
      ImageView passwordDeleteIcon, AppCompatEditText passwordEditText, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.changeButton = changeButton;
    this.layout = layout;
    this.message = message;
    this.missMatchInputPassword = missMatchInputPassword;
    this.password = password;
    this.passwordCodeMissMatchInput = passwordCodeMissMatchInput;
    this.passwordDeleteIcon = passwordDeleteIcon;
    this.passwordEditText = passwordEditText;
    this.title = title;
  }

  /**
   * When root is non-null it also gives the inflated root its layout params, even if attachToRoot
   * is false.
   */
  @NonNull
  public static FragmentDialogUserIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path that takes a parent reaches this overload. A non-null component is kept by
   * the binding for binding adapters that ask for one.
   */
  @Deprecated
  @NonNull
  public static FragmentDialogUserIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogUserIdBinding>inflateInternal(inflater, R.layout.fragment_dialog_user_id, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout params from a
   * parent.
   */
  @NonNull
  public static FragmentDialogUserIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogUserIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogUserIdBinding>inflateInternal(inflater, R.layout.fragment_dialog_user_id, null, false, component);
  }

  /**
   * view must be the root of an already inflated fragment_dialog_user_id layout, not one of its
   * children.
   */
  @NonNull
  public static FragmentDialogUserIdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogUserIdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects the binding class that the library creates for
    // this layout.
    return (FragmentDialogUserIdBinding)bind(component, view, R.layout.fragment_dialog_user_id);
  }
}
