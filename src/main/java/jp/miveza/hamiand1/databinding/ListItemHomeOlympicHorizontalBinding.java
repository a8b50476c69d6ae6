/*
 * Typed handle on the list_item_home_olympic_horizontal layout. It exposes a RecyclerView, a title
 * text view, and three views whose names start with showDetail: a plain View, an ImageView and a
 * text view. Every inflate and bind overload routes to ViewDataBinding with this layout's resource
 * id, so the runtime constructs the concrete subclass, which passes the found views to the
 * protected constructor. Overloads without a component argument use DataBindingUtil's default
 * component, and the others are deprecated.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.miveza.hamiand1.R;

public abstract class ListItemHomeOlympicHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as a plain View, so any view class in the layout fits, and callers get only View methods
   * on it.
   */
  @NonNull
  public final View showDetailClickableArea;

  @NonNull
  public final ImageView showDetailImg;

  @NonNull
  public final AppCompatTextView showDetailText;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Subclasses must keep this order, because the two AppCompatTextView arguments could be swapped
   * without a compile error.
   */
  protected ListItemHomeOlympicHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, View showDetailClickableArea,
      ImageView showDetailImg, AppCompatTextView showDetailText, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.showDetailClickableArea = showDetailClickableArea;
    this.showDetailImg = showDetailImg;
    this.showDetailText = showDetailText;
    this.title = title;
  }

  @NonNull
  public static ListItemHomeOlympicHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeOlympicHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding even when attachToRoot is true, so callers reach the new view through
    // getRoot() rather than through root.
    return ViewDataBinding.<ListItemHomeOlympicHorizontalBinding>inflateInternal(inflater, R.layout.list_item_home_olympic_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHomeOlympicHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeOlympicHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemHomeOlympicHorizontalBinding>inflateInternal(inflater, R.layout.list_item_home_olympic_horizontal, null, false, component);
  }

  public static ListItemHomeOlympicHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHomeOlympicHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds a binding over an existing view, and the layout id passed here decides which binding
    // class is built.
    return (ListItemHomeOlympicHorizontalBinding)bind(component, view, R.layout.list_item_home_olympic_horizontal);
  }
}
