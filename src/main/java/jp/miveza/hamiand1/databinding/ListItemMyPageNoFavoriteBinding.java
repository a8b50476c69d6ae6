/*
 * Binds a small list row layout with two text children: inflate creates the row without attaching
 * it during inflation and passes the root to bind, which looks up both children and either returns
 * a binding holding them or throws a NullPointerException naming the first one it could not find.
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

public final class ListItemMyPageNoFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noFavoriteTitle;

  @NonNull
  public final TextView notLoggedInContent;

  private ListItemMyPageNoFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noFavoriteTitle, @NonNull TextView notLoggedInContent) {
    this.rootView = rootView;
    this.noFavoriteTitle = noFavoriteTitle;
    this.notLoggedInContent = notLoggedInContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyPageNoFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyPageNoFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row itself; the row is added to parent
    // afterwards only on request, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_my_page_no_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyPageNoFavoriteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.no_favorite_title;
      // Example: if only not_logged_in_content is missing, this lookup succeeds, the next one
      // breaks out with id set to R.id.not_logged_in_content, and the exception message ends with
      // that view's full resource name.
      TextView noFavoriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (noFavoriteTitle == null) {
        break missingId;
      }

      id = R.id.not_logged_in_content;
      TextView notLoggedInContent = ViewBindings.findChildViewById(rootView, id);
      if (notLoggedInContent == null) {
        break missingId;
      }

      return new ListItemMyPageNoFavoriteBinding((ConstraintLayout) rootView, noFavoriteTitle,
          notLoggedInContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
