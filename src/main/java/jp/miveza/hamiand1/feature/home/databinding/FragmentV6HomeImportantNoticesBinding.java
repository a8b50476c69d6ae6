package jp.miveza.hamiand1.feature.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import java.lang.Deprecated;
import java.lang.Object;
import jp.miveza.hamiand1.feature.home.R;

public abstract class FragmentV6HomeImportantNoticesBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton closeButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView description;

  @NonNull
  public final android.widget.LinearLayout horizontalTextContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView image;

  @NonNull
  public final android.view.View outside;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView text;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textDetail;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton viewTheDetailsButton;

  protected FragmentV6HomeImportantNoticesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton closeButton,
      androidx.appcompat.widget.AppCompatTextView description,
      android.widget.LinearLayout horizontalTextContainer,
      androidx.appcompat.widget.AppCompatImageView image,
      android.view.View outside,
      androidx.appcompat.widget.AppCompatTextView text,
      androidx.appcompat.widget.AppCompatTextView textDetail,
      androidx.appcompat.widget.AppCompatTextView title,
      androidx.appcompat.widget.AppCompatButton viewTheDetailsButton) {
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

  @NonNull
  public static FragmentV6HomeImportantNoticesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_v6_home_important_notices, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentV6HomeImportantNoticesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentV6HomeImportantNoticesBinding>inflateInternal(inflater, R.layout.fragment_v6_home_important_notices, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentV6HomeImportantNoticesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_v6_home_important_notices, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentV6HomeImportantNoticesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentV6HomeImportantNoticesBinding>inflateInternal(inflater, R.layout.fragment_v6_home_important_notices, null, false, component);
  }

  public static FragmentV6HomeImportantNoticesBinding bind(@NonNull View view) {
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
  public static FragmentV6HomeImportantNoticesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentV6HomeImportantNoticesBinding)bind(component, view, R.layout.fragment_v6_home_important_notices);
  }
}
