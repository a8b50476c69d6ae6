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

public abstract class ListItemV6HomeSeasonEpisodeComponentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView contents;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView label;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout labelFrame;

  protected ListItemV6HomeSeasonEpisodeComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView contents,
      androidx.appcompat.widget.AppCompatTextView label,
      androidx.constraintlayout.widget.ConstraintLayout labelFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contents = contents;
    this.label = label;
    this.labelFrame = labelFrame;
  }

  @NonNull
  public static ListItemV6HomeSeasonEpisodeComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_v6_home_season_episode_component, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListItemV6HomeSeasonEpisodeComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemV6HomeSeasonEpisodeComponentBinding>inflateInternal(inflater, R.layout.list_item_v6_home_season_episode_component, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemV6HomeSeasonEpisodeComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_v6_home_season_episode_component, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemV6HomeSeasonEpisodeComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemV6HomeSeasonEpisodeComponentBinding>inflateInternal(inflater, R.layout.list_item_v6_home_season_episode_component, null, false, component);
  }

  public static ListItemV6HomeSeasonEpisodeComponentBinding bind(@NonNull View view) {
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
  public static ListItemV6HomeSeasonEpisodeComponentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemV6HomeSeasonEpisodeComponentBinding)bind(component, view, R.layout.list_item_v6_home_season_episode_component);
  }
}
