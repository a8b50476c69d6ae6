/*
 * Wraps the list_item_rework_my_page_no_favorite layout so callers reach its icon and title as
 * typed fields instead of repeated lookups. Both inflate overloads end in bind, which finds each
 * required child by ID, casts the root to ConstraintLayout and builds the holder. A missing child
 * ends in a NullPointerException that names the resource.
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

public final class ListItemReworkMyPageNoFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView noFavoriteTitle;

  private ListItemReworkMyPageNoFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView noFavoriteTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.noFavoriteTitle = noFavoriteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemReworkMyPageNoFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReworkMyPageNoFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, so bind receives the view it expects. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.list_item_rework_my_page_no_favorite, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReworkMyPageNoFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left at the first lookup that returns null. id still holds that
    // child's ID, so the message below names it.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.no_favorite_title;
      TextView noFavoriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (noFavoriteTitle == null) {
        break missingId;
      }

      return new ListItemReworkMyPageNoFavoriteBinding((ConstraintLayout) rootView, icon,
          noFavoriteTitle);
    }
    // getResourceName turns the numeric ID into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
