/*
 * Declares the view fields and factory methods for the birthday dialog layout under the data
 * binding library: a FrameLayout named outside, title and message texts, a birthday text, and
 * change and cancel buttons. The abstract class lets inflateInternal and ViewDataBinding's bind
 * supply the concrete subclass registered for R.layout.fragment_dialog_birthday. Each overload
 * without a component forwards to the deprecated form with DataBindingUtil.getDefaultComponent().
 * The paths that do the work are therefore inflating a fresh tree or binding an existing one.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public abstract class FragmentDialogBirthdayBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView birthday;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton changeButton;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final FrameLayout outside;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Subclasses pass the resolved views here. _localFieldCount is the number of observed fields,
   * and it goes unchanged to ViewDataBinding.
   */
  protected FragmentDialogBirthdayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView birthday, AppCompatButton cancelButton,
      AppCompatButton changeButton, AppCompatTextView message, FrameLayout outside,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthday = birthday;
    this.cancelButton = cancelButton;
    this.changeButton = changeButton;
    this.message = message;
    this.outside = outside;
    this.title = title;
  }

  @NonNull
  public static FragmentDialogBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogBirthdayBinding>inflateInternal(inflater, R.layout.fragment_dialog_birthday, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogBirthdayBinding>inflateInternal(inflater, R.layout.fragment_dialog_birthday, null, false, component);
  }

  public static FragmentDialogBirthdayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogBirthdayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library builds for view, and the result is
    // cast to this type.
    return (FragmentDialogBirthdayBinding)bind(component, view, R.layout.fragment_dialog_birthday);
  }
}
