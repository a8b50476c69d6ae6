/*
 * Declares the binding type for a profile row with three columns: left, center and right. Each
 * column is represented by an item LinearLayout, a title TextView and a value TextView, so the
 * nine fields come in three matching groups. A subclass supplies the views to the constructor. The
 * static inflate and bind overloads reach it through inflateInternal or bind with
 * R.layout.item_profile_three_column_row, using DataBindingUtil.getDefaultComponent() when no
 * component is passed.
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

public abstract class ItemProfileThreeColumnRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout talentProfileCenterItem;

  @NonNull
  public final TextView talentProfileCenterTitle;

  @NonNull
  public final TextView talentProfileCenterValue;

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

  /**
   * Arguments are grouped by column in center, left, right order, which is the fields'
   * alphabetical order, with item, title and value in each group. Swapping two TextViews compiles
   * but binds the wrong column.
   */
  protected ItemProfileThreeColumnRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout talentProfileCenterItem,
      TextView talentProfileCenterTitle, TextView talentProfileCenterValue,
      LinearLayout talentProfileLeftItem, TextView talentProfileLeftTitle,
      TextView talentProfileLeftValue, LinearLayout talentProfileRightItem,
      TextView talentProfileRightTitle, TextView talentProfileRightValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.talentProfileCenterItem = talentProfileCenterItem;
    this.talentProfileCenterTitle = talentProfileCenterTitle;
    this.talentProfileCenterValue = talentProfileCenterValue;
    this.talentProfileLeftItem = talentProfileLeftItem;
    this.talentProfileLeftTitle = talentProfileLeftTitle;
    this.talentProfileLeftValue = talentProfileLeftValue;
    this.talentProfileRightItem = talentProfileRightItem;
    this.talentProfileRightTitle = talentProfileRightTitle;
    this.talentProfileRightValue = talentProfileRightValue;
  }

  @NonNull
  public static ItemProfileThreeColumnRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProfileThreeColumnRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal does the inflation for this layout and attaches to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemProfileThreeColumnRowBinding>inflateInternal(inflater, R.layout.item_profile_three_column_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfileThreeColumnRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProfileThreeColumnRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent.
    return ViewDataBinding.<ItemProfileThreeColumnRowBinding>inflateInternal(inflater, R.layout.item_profile_three_column_row, null, false, component);
  }

  @NonNull
  public static ItemProfileThreeColumnRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProfileThreeColumnRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding the library returns for this layout ID.
    return (ItemProfileThreeColumnRowBinding)bind(component, view, R.layout.item_profile_three_column_row);
  }
}
