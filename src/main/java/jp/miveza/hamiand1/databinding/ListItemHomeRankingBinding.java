/*
 * Abstract data-binding holder for list_item_home_ranking, exposing a RecyclerView, a see-all
 * text, a separate see-all touch area and a title. Instances come from inflate, which creates the
 * views from the layout, or from bind, which wraps an existing view. Both paths go through
 * ViewDataBinding with this single layout id, and a subclass hands the located views to the
 * protected constructor. Overloads without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class ListItemHomeRankingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView seeAll;

  /**
   * Typed as a plain View, so callers can use only View methods on it without a cast.
   */
  @NonNull
  public final View seeAllClickableArea;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Stores the four views supplied by a subclass; _localFieldCount passes through to
   * ViewDataBinding.
   */
  protected ListItemHomeRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView seeAll, View seeAllClickableArea, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.seeAll = seeAll;
    this.seeAllClickableArea = seeAllClickableArea;
    this.title = title;
  }

  /**
   * With attachToRoot false, root only provides layout params; with true, the view is also added
   * to it.
   */
  @NonNull
  public static ListItemHomeRankingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeRankingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    return ViewDataBinding.<ListItemHomeRankingBinding>inflateInternal(inflater, R.layout.list_item_home_ranking, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHomeRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attach false, so the returned root is detached and has no parent
   * layout params.
   */
  @NonNull
  @Deprecated
  public static ListItemHomeRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemHomeRankingBinding>inflateInternal(inflater, R.layout.list_item_home_ranking, null, false, component);
  }

  public static ListItemHomeRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from list_item_home_ranking.
   */
  @Deprecated
  public static ListItemHomeRankingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemHomeRankingBinding)bind(component, view, R.layout.list_item_home_ranking);
  }
}
