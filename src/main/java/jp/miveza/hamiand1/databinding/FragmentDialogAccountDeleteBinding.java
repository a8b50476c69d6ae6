/*
 * Declares the view fields and factory methods for the account-deletion dialog layout under the
 * data binding library: a FrameLayout named outside, a title, a message and a button toward home.
 * The class is abstract, so inflateInternal and the three-argument bind in ViewDataBinding supply
 * the concrete subclass registered for R.layout.fragment_dialog_account_delete. Each overload
 * without a component forwards to its deprecated counterpart with
 * DataBindingUtil.getDefaultComponent(). That leaves two real paths: inflate a new view tree, or
 * bind one that already exists.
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

public abstract class FragmentDialogAccountDeleteBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final FrameLayout outside;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatButton toHomeBtn;

  /**
   * Subclasses call this with the views they resolved. _localFieldCount is the number of observed
   * fields the subclass tracks, and it is passed straight to ViewDataBinding.
   */
  protected FragmentDialogAccountDeleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView message, FrameLayout outside,
      AppCompatTextView title, AppCompatButton toHomeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.outside = outside;
    this.title = title;
    this.toHomeBtn = toHomeBtn;
  }

  @NonNull
  public static FragmentDialogAccountDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogAccountDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogAccountDeleteBinding>inflateInternal(inflater, R.layout.fragment_dialog_account_delete, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogAccountDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogAccountDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogAccountDeleteBinding>inflateInternal(inflater, R.layout.fragment_dialog_account_delete, null, false, component);
  }

  public static FragmentDialogAccountDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogAccountDeleteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for view, and the result is
    // cast to this type.
    return (FragmentDialogAccountDeleteBinding)bind(component, view, R.layout.fragment_dialog_account_delete);
  }
}
