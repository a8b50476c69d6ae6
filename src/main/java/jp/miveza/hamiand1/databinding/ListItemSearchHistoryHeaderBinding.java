/*
 * Wraps the search-history header row, a FrameLayout root holding two text views: the
 * recent-search title and the all-history delete control. inflate always inflates the header
 * layout detached and then calls bind, which finds both children by id and fails with the resource
 * name of the first one it cannot find.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class ListItemSearchHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView allHistoryDelete;

  @NonNull
  public final TextView recentSearchTitle;

  private ListItemSearchHistoryHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView allHistoryDelete, @NonNull TextView recentSearchTitle) {
    this.rootView = rootView;
    this.allHistoryDelete = allHistoryDelete;
    this.recentSearchTitle = recentSearchTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSearchHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSearchHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params and never attaches; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.list_item_search_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSearchHistoryHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, all-history delete first, so when both views are missing the
    // error names that one.
    missingId: {
      id = R.id.all_history_delete;
      TextView allHistoryDelete = ViewBindings.findChildViewById(rootView, id);
      if (allHistoryDelete == null) {
        break missingId;
      }

      id = R.id.recent_search_title;
      TextView recentSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout, even after both
      // children were found.
      return new ListItemSearchHistoryHeaderBinding((FrameLayout) rootView, allHistoryDelete,
          recentSearchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
