/*
 * Holds typed references to the five views of the season-episode component list item, among them a
 * RecyclerView for the contents and text views for the label and the read-more parts. Static
 * factories either inflate R.layout.list_item_season_episode_component through
 * ViewDataBinding.inflateInternal or bind to an existing view through ViewDataBinding.bind with
 * that layout id. Overloads without a component supply DataBindingUtil.getDefaultComponent(). The
 * data binding library picks the concrete subclass that fills the fields.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.miveza.hamiand1.R;

/**
 * Abstract so that a concrete subclass can locate the views and pass them to the constructor.
 */
public abstract class ListItemSeasonEpisodeComponentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView contents;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final ConstraintLayout labelFrame;

  @NonNull
  public final AppCompatTextView readMore;

  @NonNull
  public final AppCompatTextView readMoreLabel;

  /**
   * The arguments must come in the order contents, label, labelFrame, readMore, readMoreLabel,
   * since the views are matched by position and not by name.
   */
  protected ListItemSeasonEpisodeComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView contents, AppCompatTextView label,
      ConstraintLayout labelFrame, AppCompatTextView readMore, AppCompatTextView readMoreLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contents = contents;
    this.label = label;
    this.labelFrame = labelFrame;
    this.readMore = readMore;
    this.readMoreLabel = readMoreLabel;
  }

  @NonNull
  public static ListItemSeasonEpisodeComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSeasonEpisodeComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the new view is added to it.
    return ViewDataBinding.<ListItemSeasonEpisodeComponentBinding>inflateInternal(inflater, R.layout.list_item_season_episode_component, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSeasonEpisodeComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so custom binding adapters are taken from whatever
    // DataBindingUtil has set as the default.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSeasonEpisodeComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, leaving the view unattached.
    return ViewDataBinding.<ListItemSeasonEpisodeComponentBinding>inflateInternal(inflater, R.layout.list_item_season_episode_component, null, false, component);
  }

  public static ListItemSeasonEpisodeComponentBinding bind(@NonNull View view) {
    // Supplies the default component and delegates to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSeasonEpisodeComponentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the view by this layout id and narrows the result to this type.
    return (ListItemSeasonEpisodeComponentBinding)bind(component, view, R.layout.list_item_season_episode_component);
  }
}
