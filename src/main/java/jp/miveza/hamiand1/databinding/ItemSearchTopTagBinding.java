/*
 * Binds the search top tag section: a title above two RecyclerViews, one for tags and one for
 * sub-genre tags. It is created by inflating item_search_top_tag or by binding a view already
 * built from it. Every short overload supplies DataBindingUtil's default component and forwards to
 * a deprecated overload that passes the layout id to the base class.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.miveza.hamiand1.R;

public abstract class ItemSearchTopTagBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView searchSubGenreTagRecycler;

  @NonNull
  public final RecyclerView searchTagRecycler;

  @NonNull
  public final TextView sectionTitle;

  /**
   * Keeps references only and sets no adapters or layout managers on the two lists, so callers
   * configure them after binding.
   */
  protected ItemSearchTopTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView searchSubGenreTagRecycler, RecyclerView searchTagRecycler, TextView sectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchSubGenreTagRecycler = searchSubGenreTagRecycler;
    this.searchTagRecycler = searchTagRecycler;
    this.sectionTitle = sectionTitle;
  }

  @NonNull
  public static ItemSearchTopTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the section is added to root as well as returned through the
    // binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchTopTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchTopTagBinding>inflateInternal(inflater, R.layout.item_search_top_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchTopTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchTopTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchTopTagBinding>inflateInternal(inflater, R.layout.item_search_top_tag, null, false, component);
  }

  public static ItemSearchTopTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchTopTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_search_top_tag for the cast to succeed.
    return (ItemSearchTopTagBinding)bind(component, view, R.layout.item_search_top_tag);
  }
}
