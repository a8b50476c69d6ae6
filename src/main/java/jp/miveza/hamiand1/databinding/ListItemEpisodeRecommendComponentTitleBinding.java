/*
 * Binds list_item_episode_recommend_component_title, whose root is itself the TextView exposed as
 * headerText. No child lookup happens: bind only checks for null and casts, and inflate passes the
 * inflated root to bind.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.miveza.hamiand1.R;

public final class ListItemEpisodeRecommendComponentTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView headerText;

  private ListItemEpisodeRecommendComponentTitleBinding(@NonNull TextView rootView,
      @NonNull TextView headerText) {
    this.rootView = rootView;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEpisodeRecommendComponentTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEpisodeRecommendComponentTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent; attaching, when asked, needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_episode_recommend_component_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEpisodeRecommendComponentTitleBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // headerText and rootView are the same view, so getRoot() and headerText return one object; a
    // root that is not a TextView throws ClassCastException.
    TextView headerText = (TextView) rootView;

    return new ListItemEpisodeRecommendComponentTitleBinding((TextView) rootView, headerText);
  }
}
