/*
 * Gives typed access to the five child views of the fragment_rework_my_page_favorite_modal layout,
 * whose root is a ConstraintLayout. Both inflate overloads create the view tree and hand it to
 * bind, which looks up each child by id and builds the holder. bind can also wrap a tree inflated
 * elsewhere. The constructor is private, so a holder exists only once every view has been found.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class FragmentReworkMyPageFavoriteModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView favoritesRecycler;

  @NonNull
  public final RecyclerView filterTagRecycler;

  @NonNull
  public final LinearLayout noFavorite;

  @NonNull
  public final TextView title;

  private FragmentReworkMyPageFavoriteModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull RecyclerView favoritesRecycler,
      @NonNull RecyclerView filterTagRecycler, @NonNull LinearLayout noFavorite,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.favoritesRecycler = favoritesRecycler;
    this.filterTagRecycler = filterTagRecycler;
    this.noFavorite = noFavorite;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReworkMyPageFavoriteModalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReworkMyPageFavoriteModalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build layout params for the
    // root from it. Attachment happens separately below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rework_my_page_favorite_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReworkMyPageFavoriteModalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so a break leaves id set to the first
    // missing view in the listed order. For example, if close_button is found but
    // favorites_recycler is not, the exception names favorites_recycler.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.favorites_recycler;
      RecyclerView favoritesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (favoritesRecycler == null) {
        break missingId;
      }

      id = R.id.filter_tag_recycler;
      RecyclerView filterTagRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterTagRecycler == null) {
        break missingId;
      }

      id = R.id.no_favorite;
      LinearLayout noFavorite = ViewBindings.findChildViewById(rootView, id);
      if (noFavorite == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws a ClassCastException even
      // though every child was found.
      return new FragmentReworkMyPageFavoriteModalBinding((ConstraintLayout) rootView, closeButton,
          favoritesRecycler, filterTagRecycler, noFavorite, title);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
