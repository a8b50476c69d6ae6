/*
 * Exposes the views of list_item_talent_description, a collapsible profile block, through a data
 * binding: an expandable area, a profile container, a shadow view and a read-more row with its
 * icon and text. It is abstract. The inflate and bind overloads pass this layout's id to
 * ViewDataBinding, which builds the concrete binding, and the default-component overloads fill in
 * DataBindingUtil.getDefaultComponent().
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public abstract class ListItemTalentDescriptionBinding extends ViewDataBinding {
  /**
   * Typed as LinearLayoutCompat, unlike the plain LinearLayout fields below, so it offers the
   * compat layout's API.
   */
  @NonNull
  public final LinearLayoutCompat expandableArea;

  @NonNull
  public final LinearLayout profileContainer;

  /**
   * The read-more row is a LinearLayout holding readMoreIcon and readMoreText, so it can act as a
   * single click target.
   */
  @NonNull
  public final LinearLayout readMore;

  @NonNull
  public final AppCompatImageView readMoreIcon;

  @NonNull
  public final AppCompatTextView readMoreText;

  /**
   * A plain View. Only generic View methods such as visibility changes are available on it.
   */
  @NonNull
  public final View shadowEffect;

  /**
   * Arguments follow field order, not slot order. A subclass must pass expandableArea first and
   * shadowEffect last.
   */
  protected ListItemTalentDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat expandableArea, LinearLayout profileContainer,
      LinearLayout readMore, AppCompatImageView readMoreIcon, AppCompatTextView readMoreText,
      View shadowEffect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableArea = expandableArea;
    this.profileContainer = profileContainer;
    this.readMore = readMore;
    this.readMoreIcon = readMoreIcon;
    this.readMoreText = readMoreText;
    this.shadowEffect = shadowEffect;
  }

  public static ListItemTalentDescriptionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Takes the app-wide default component and forwards to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTalentDescriptionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ListItemTalentDescriptionBinding>inflateInternal(inflater, R.layout.list_item_talent_description, root, attachToRoot, component);
  }

  public static ListItemTalentDescriptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTalentDescriptionBinding inflate(LayoutInflater inflater, Object component) {
    // No parent here, so the root has no parent layout params and is not attached.
    return ViewDataBinding.<ListItemTalentDescriptionBinding>inflateInternal(inflater, R.layout.list_item_talent_description, null, false, component);
  }

  public static ListItemTalentDescriptionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTalentDescriptionBinding bind(View view, Object component) {
    // The given view must be an inflated instance of this layout, because the library selects the
    // binding by this layout id.
    return (ListItemTalentDescriptionBinding)bind(component, view, R.layout.list_item_talent_description);
  }
}
