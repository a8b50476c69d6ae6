/*
 * Binds a list row layout with three text children whose root itself serves as the no-data
 * container. inflate creates the row unattached, optionally adds it to a parent, and passes it to
 * bind, which finds the text children by id and throws a NullPointerException naming the first
 * absent one.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class ListItemMyPageWhatIsWatchLaterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView laterEpisodesNotFound;

  @NonNull
  public final TextView laterMessage;

  /**
   * Refers to the same object as getRoot(), since bind fills it from the root view instead of a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout noDataLayout;

  @NonNull
  public final TextView notLoggedInContent;

  private ListItemMyPageWhatIsWatchLaterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView laterEpisodesNotFound, @NonNull TextView laterMessage,
      @NonNull ConstraintLayout noDataLayout, @NonNull TextView notLoggedInContent) {
    this.rootView = rootView;
    this.laterEpisodesNotFound = laterEpisodesNotFound;
    this.laterMessage = laterMessage;
    this.noDataLayout = noDataLayout;
    this.notLoggedInContent = notLoggedInContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyPageWhatIsWatchLaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyPageWhatIsWatchLaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only for layout parameters; the explicit addView below keeps
    // root pointing at the row rather than at parent.
    View root = inflater.inflate(R.layout.list_item_my_page_what_is_watch_later, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyPageWhatIsWatchLaterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.later_episodes_not_found;
      TextView laterEpisodesNotFound = ViewBindings.findChildViewById(rootView, id);
      if (laterEpisodesNotFound == null) {
        break missingId;
      }

      id = R.id.later_message;
      TextView laterMessage = ViewBindings.findChildViewById(rootView, id);
      if (laterMessage == null) {
        break missingId;
      }

      // No lookup here: the root is cast and reused, so this step never breaks out, and a root
      // that is not a ConstraintLayout throws ClassCastException before not_logged_in_content is
      // checked.
      ConstraintLayout noDataLayout = (ConstraintLayout) rootView;

      id = R.id.not_logged_in_content;
      TextView notLoggedInContent = ViewBindings.findChildViewById(rootView, id);
      if (notLoggedInContent == null) {
        break missingId;
      }

      return new ListItemMyPageWhatIsWatchLaterBinding((ConstraintLayout) rootView,
          laterEpisodesNotFound, laterMessage, noDataLayout, notLoggedInContent);
    }
    // Example: with later_message missing, the break leaves id at R.id.later_message, and
    // getResourceName turns it into the full type and entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
