/*
 * Abstract data binding for fragment_home_important_notices, holding final references to nine of
 * its views. The field outside is typed as a plain View, and
 * FragmentHomeImportantNoticesBindingImpl fills it with the layout's root. The static inflate and
 * bind overloads reach ViewDataBinding with this layout id, and those without a component take
 * DataBindingUtil.getDefaultComponent(). The concrete subclass then passes the found views to the
 * protected constructor.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public abstract class FragmentHomeImportantNoticesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final LinearLayout horizontalTextContainer;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final View outside;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView textDetail;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatButton viewTheDetailsButton;

  /**
   * Only a subclass calls this. Argument order must match the field list, because the subclass
   * passes views positionally.
   */
  protected FragmentHomeImportantNoticesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton closeButton, AppCompatTextView description,
      LinearLayout horizontalTextContainer, AppCompatImageView image, View outside,
      AppCompatTextView text, AppCompatTextView textDetail, AppCompatTextView title,
      AppCompatButton viewTheDetailsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.description = description;
    this.horizontalTextContainer = horizontalTextContainer;
    this.image = image;
    this.outside = outside;
    this.text = text;
    this.textDetail = textDetail;
    this.title = title;
    this.viewTheDetailsButton = viewTheDetailsButton;
  }

  /**
   * A non-null root gives the inflated view its layout params, and attachToRoot decides whether it
   * is also added to root.
   */
  @NonNull
  public static FragmentHomeImportantNoticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path that takes a parent reaches this overload. A non-null component is kept for
   * binding adapters that ask for one.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeImportantNoticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeImportantNoticesBinding>inflateInternal(inflater, R.layout.fragment_home_important_notices, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no layout params from a
   * parent.
   */
  @NonNull
  public static FragmentHomeImportantNoticesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the caller must add the returned root itself.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeImportantNoticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeImportantNoticesBinding>inflateInternal(inflater, R.layout.fragment_home_important_notices, null, false, component);
  }

  /**
   * view must be the root of an already inflated fragment_home_important_notices layout.
   */
  @NonNull
  public static FragmentHomeImportantNoticesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeImportantNoticesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class the library returns, which makes the cast hold.
    return (FragmentHomeImportantNoticesBinding)bind(component, view, R.layout.fragment_home_important_notices);
  }
}
