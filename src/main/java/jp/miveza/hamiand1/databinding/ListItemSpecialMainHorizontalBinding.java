/*
 * Gives typed access to a horizontal section built from the layout
 * list_item_special_main_horizontal. The section has a title text, a RecyclerView for its items, a
 * "see all" text and a separate clickable area for that link. The inflate overloads send that
 * layout id to ViewDataBinding.inflateInternal, and the bind overloads send it to
 * ViewDataBinding.bind. The data-binding mapper then builds the concrete instance. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.miveza.hamiand1.R;

public abstract class ListItemSpecialMainHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView seeAll;

  /**
   * Typed only as View, so callers can attach click handling to it but have no text or image API
   * on it.
   */
  @NonNull
  public final View seeAllClickableArea;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Views are received in alphabetical order by field name. Any concrete subclass must pass its
   * mapped views in this order to keep fields and views aligned.
   */
  protected ListItemSpecialMainHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView seeAll, View seeAllClickableArea,
      AppCompatTextView title) {
    // The local field count comes from the subclass and fixes how many observable fields the
    // superclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.seeAll = seeAll;
    this.seeAllClickableArea = seeAllClickableArea;
    this.title = title;
  }

  @NonNull
  public static ListItemSpecialMainHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSpecialMainHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters even when attachToRoot is false. Passing true also adds the
    // inflated section to root.
    return ViewDataBinding.<ListItemSpecialMainHorizontalBinding>inflateInternal(inflater, R.layout.list_item_special_main_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSpecialMainHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSpecialMainHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the section's layout_ attributes take effect only once it is
    // added to a container.
    return ViewDataBinding.<ListItemSpecialMainHorizontalBinding>inflateInternal(inflater, R.layout.list_item_special_main_horizontal, null, false, component);
  }

  public static ListItemSpecialMainHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSpecialMainHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from this layout; the cast depends on the mapper returning
    // this binding type for that id.
    return (ListItemSpecialMainHorizontalBinding)bind(component, view, R.layout.list_item_special_main_horizontal);
  }
}
