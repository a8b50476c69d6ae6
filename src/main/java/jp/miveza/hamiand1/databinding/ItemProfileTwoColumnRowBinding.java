/*
 * Holds typed references to the six views of the two-column profile row: a left and a right
 * column, each with a container, a title and a value. Static factories inflate or bind that layout
 * through the data binding library. Each overload without a component fills in the library's
 * default component and forwards to a variant marked deprecated, which passes the layout id to the
 * library's inflate or bind helper.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public abstract class ItemProfileTwoColumnRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout talentProfileLeftItem;

  @NonNull
  public final TextView talentProfileLeftTitle;

  @NonNull
  public final TextView talentProfileLeftValue;

  @NonNull
  public final LinearLayout talentProfileRightItem;

  @NonNull
  public final TextView talentProfileRightTitle;

  @NonNull
  public final TextView talentProfileRightValue;

  protected ItemProfileTwoColumnRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout talentProfileLeftItem, TextView talentProfileLeftTitle,
      TextView talentProfileLeftValue, LinearLayout talentProfileRightItem,
      TextView talentProfileRightTitle, TextView talentProfileRightValue) {
    // The local field count goes straight to the base class, which sizes its observable-field
    // tracking from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.talentProfileLeftItem = talentProfileLeftItem;
    this.talentProfileLeftTitle = talentProfileLeftTitle;
    this.talentProfileLeftValue = talentProfileLeftValue;
    this.talentProfileRightItem = talentProfileRightItem;
    this.talentProfileRightTitle = talentProfileRightTitle;
    this.talentProfileRightValue = talentProfileRightValue;
  }

  @NonNull
  public static ItemProfileTwoColumnRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileTwoColumnRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters for the inflated row.
    return ViewDataBinding.<ItemProfileTwoColumnRowBinding>inflateInternal(inflater, R.layout.item_profile_two_column_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfileTwoColumnRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileTwoColumnRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ItemProfileTwoColumnRowBinding>inflateInternal(inflater, R.layout.item_profile_two_column_row, null, false, component);
  }

  public static ItemProfileTwoColumnRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileTwoColumnRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_profile_two_column_row; the cast narrows the library's general
    // binding result to this type.
    return (ItemProfileTwoColumnRowBinding)bind(component, view, R.layout.item_profile_two_column_row);
  }
}
