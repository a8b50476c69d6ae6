/*
 * Binds the loading ProgressBar and the see-more TextView of the
 * list_item_see_more_season_episodes layout, whose root is a FrameLayout. Every instance comes
 * from bind, which checks that both children exist and throws NullPointerException naming the
 * first missing one.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class ListItemSeeMoreSeasonEpisodesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView seeMore;

  private ListItemSeeMoreSeasonEpisodesBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar loading, @NonNull TextView seeMore) {
    this.rootView = rootView;
    this.loading = loading;
    this.seeMore = seeMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSeeMoreSeasonEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSeeMoreSeasonEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only provides layout params; the manual addView below
    // keeps the returned root the inflated layout.
    View root = inflater.inflate(R.layout.list_item_see_more_season_episodes, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSeeMoreSeasonEpisodesBinding bind(@NonNull View rootView) {
    int id;
    // loading is checked before see_more, so if both are absent the message names loading.
    missingId: {
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.see_more;
      TextView seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ListItemSeeMoreSeasonEpisodesBinding((FrameLayout) rootView, loading, seeMore);
    }
    // Reached only by a break, with id still holding the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
