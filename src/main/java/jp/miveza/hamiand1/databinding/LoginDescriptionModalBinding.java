/*
 * Holds typed references to the six views of the login_description_modal layout: an illustration,
 * a back button image, title and description text, a primary button and a second, text-based
 * button. The instances themselves come from the data binding library. The inflate overloads end
 * in ViewDataBinding.inflateInternal with this layout id, and the bind overloads end in the
 * inherited ViewDataBinding.bind with the same id. DataBindingUtil.getDefaultComponent() fills in
 * whenever a caller omits the component. The class is abstract, so any instance is a subclass
 * instance that found these views.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public abstract class LoginDescriptionModalBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView anIllustration;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatButton firstBtn;

  /**
   * Typed as a text view, not a button, so it offers only text-view methods despite its name.
   */
  @NonNull
  public final AppCompatTextView secondBtn;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Stores each located view once in a final field; _localFieldCount tells the superclass how many
   * observable fields to track.
   */
  protected LoginDescriptionModalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView anIllustration, AppCompatImageView backBtn,
      AppCompatTextView description, AppCompatButton firstBtn, AppCompatTextView secondBtn,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anIllustration = anIllustration;
    this.backBtn = backBtn;
    this.description = description;
    this.firstBtn = firstBtn;
    this.secondBtn = secondBtn;
    this.title = title;
  }

  @NonNull
  public static LoginDescriptionModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root also supplies layout parameters for the inflated view when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.login_description_modal, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LoginDescriptionModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument lets the generic inflateInternal result be returned as this type without a
    // cast.
    return ViewDataBinding.<LoginDescriptionModalBinding>inflateInternal(inflater, R.layout.login_description_modal, root, attachToRoot, component);
  }

  @NonNull
  public static LoginDescriptionModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.login_description_modal, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LoginDescriptionModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginDescriptionModalBinding>inflateInternal(inflater, R.layout.login_description_modal, null, false, component);
  }

  public static LoginDescriptionModalBinding bind(@NonNull View view) {
    // Uses the globally registered default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LoginDescriptionModalBinding bind(@NonNull View view, @Nullable Object component) {
    // The argument order (component, view, layout id) selects the inherited static
    // ViewDataBinding.bind, not this class's bind(View, Object). The result is cast to this type.
    return (LoginDescriptionModalBinding)bind(component, view, R.layout.login_description_modal);
  }
}
