/*
 * Holds the LinearLayout root of the list_item_tablet_episode_topics layout along with its
 * RecyclerView and Space children, so callers look them up only once. Both inflate overloads pass
 * the inflated root to bind. bind resolves the children in a fixed order and throws on the first
 * one it cannot find.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class ListItemTabletEpisodeTopicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Space topMargin;

  private ListItemTabletEpisodeTopicsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler, @NonNull Space topMargin) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.topMargin = topMargin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTabletEpisodeTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTabletEpisodeTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given. The parent still supplies layout
    // params, but inflate then returns the layout's own root instead of the parent, which is the
    // view bind needs. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_tablet_episode_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTabletEpisodeTopicsBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.top_margin;
      Space topMargin = ViewBindings.findChildViewById(rootView, id);
      if (topMargin == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ListItemTabletEpisodeTopicsBinding((LinearLayout) rootView, recycler, topMargin);
    }
    // Example: if recycler is found but top_margin is not, id holds R.id.top_margin and the
    // message ends with that id's resource name in package:id/top_margin form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
