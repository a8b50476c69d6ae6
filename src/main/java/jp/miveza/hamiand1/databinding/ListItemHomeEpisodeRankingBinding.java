/*
 * Declares the abstract data binding for the home episode ranking list item. It has the same four
 * view fields as the common item: a RecyclerView, a see-all TextView, a plain View for the see-all
 * click area and a title. The static overloads inflate or bind list_item_home_episode_ranking
 * through ViewDataBinding, filling in the default DataBindingComponent when none is passed.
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

public abstract class ListItemHomeEpisodeRankingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView seeAll;

  @NonNull
  public final View seeAllClickableArea;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Views arrive in recycler, see-all, click area, title order and are stored unchanged.
   */
  protected ListItemHomeEpisodeRankingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView seeAll, View seeAllClickableArea,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.seeAll = seeAll;
    this.seeAllClickableArea = seeAllClickableArea;
    this.title = title;
  }

  @NonNull
  public static ListItemHomeEpisodeRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root is used only for
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeEpisodeRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemHomeEpisodeRankingBinding>inflateInternal(inflater, R.layout.list_item_home_episode_ranking, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHomeEpisodeRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeEpisodeRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemHomeEpisodeRankingBinding>inflateInternal(inflater, R.layout.list_item_home_episode_ranking, null, false, component);
  }

  @NonNull
  public static ListItemHomeEpisodeRankingBinding bind(@NonNull View view) {
    // Uses the default component that DataBindingUtil holds.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeEpisodeRankingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever binding the library returns for the view, so the view must come from
    // list_item_home_episode_ranking.
    return (ListItemHomeEpisodeRankingBinding)bind(component, view, R.layout.list_item_home_episode_ranking);
  }
}
