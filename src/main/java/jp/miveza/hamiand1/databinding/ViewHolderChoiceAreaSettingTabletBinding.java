/*
 * Wraps the tablet area-choice view holder layout, exposing its single text view as textArea.
 * Inflation and binding both run through ViewDataBinding with
 * view_holder_choice_area_setting_tablet, which builds the concrete binding and passes the found
 * text view to the protected constructor. The overloads without a component argument delegate
 * using DataBindingUtil's default component.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public abstract class ViewHolderChoiceAreaSettingTabletBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView textArea;

  /**
   * textArea is final and set once, so the binding keeps that same view for its whole life.
   */
  protected ViewHolderChoiceAreaSettingTabletBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView textArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textArea = textArea;
  }

  @NonNull
  public static ViewHolderChoiceAreaSettingTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderChoiceAreaSettingTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // In a RecyclerView adapter, root is normally the parent with attachToRoot false, because the
    // adapter attaches the holder's view itself.
    return ViewDataBinding.<ViewHolderChoiceAreaSettingTabletBinding>inflateInternal(inflater, R.layout.view_holder_choice_area_setting_tablet, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderChoiceAreaSettingTabletBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderChoiceAreaSettingTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHolderChoiceAreaSettingTabletBinding>inflateInternal(inflater, R.layout.view_holder_choice_area_setting_tablet, null, false, component);
  }

  public static ViewHolderChoiceAreaSettingTabletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderChoiceAreaSettingTabletBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Suits a view that already exists, such as one reused from a holder. The cast assumes the
    // layout id maps to this binding type.
    return (ViewHolderChoiceAreaSettingTabletBinding)bind(component, view, R.layout.view_holder_choice_area_setting_tablet);
  }
}
