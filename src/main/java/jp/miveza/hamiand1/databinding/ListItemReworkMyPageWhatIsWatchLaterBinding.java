/*
 * Wraps the list_item_rework_my_page_what_is_watch_later layout, whose root is a ConstraintLayout
 * also exposed as noDataLayout, together with its text and icon children. Both inflate overloads
 * end in bind. bind looks up the two children by ID, reuses the root for noDataLayout and builds
 * the holder. If a child is absent, it throws a NullPointerException that names the missing
 * resource.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class ListItemReworkMyPageWhatIsWatchLaterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView laterEpisodesNotFound;

  @NonNull
  public final ConstraintLayout noDataLayout;

  /**
   * Found below the root by ID. bind fails if it is absent.
   */
  @NonNull
  public final ImageView noItemIcon;

  private ListItemReworkMyPageWhatIsWatchLaterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView laterEpisodesNotFound, @NonNull ConstraintLayout noDataLayout,
      @NonNull ImageView noItemIcon) {
    this.rootView = rootView;
    this.laterEpisodesNotFound = laterEpisodesNotFound;
    this.noDataLayout = noDataLayout;
    this.noItemIcon = noItemIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemReworkMyPageWhatIsWatchLaterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReworkMyPageWhatIsWatchLaterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root comes back for bind. Attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.list_item_rework_my_page_what_is_watch_later, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReworkMyPageWhatIsWatchLaterBinding bind(@NonNull View rootView) {
    int id;
    // Exits at the first child lookup that returns null, with id still holding that child's ID for
    // the message.
    missingId: {
      id = R.id.later_episodes_not_found;
      TextView laterEpisodesNotFound = ViewBindings.findChildViewById(rootView, id);
      if (laterEpisodesNotFound == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches below rootView rather than rootView itself. The
      // root is cast directly, so no null check is needed, and rootView and noDataLayout end up as
      // the same view.
      ConstraintLayout noDataLayout = (ConstraintLayout) rootView;

      id = R.id.no_item_icon;
      ImageView noItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (noItemIcon == null) {
        break missingId;
      }

      return new ListItemReworkMyPageWhatIsWatchLaterBinding((ConstraintLayout) rootView,
          laterEpisodesNotFound, noDataLayout, noItemIcon);
    }
    // Converts the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
