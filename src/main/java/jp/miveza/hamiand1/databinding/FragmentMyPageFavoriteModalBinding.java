/*
 * Gives typed access to the six required views of the fragment_my_page_favorite_modal layout,
 * whose root is a ConstraintLayout. Either inflate overload inflates the tree and passes its root
 * to bind. bind resolves close_button, drag_handle, both recyclers, no_favorite_title and title in
 * that order, then builds the instance through the private constructor. An absent id ends the
 * sequence with a NullPointerException, so each public field is non-null once a binding exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class FragmentMyPageFavoriteModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View dragHandle;

  @NonNull
  public final RecyclerView favoritesRecycler;

  @NonNull
  public final RecyclerView filterTagRecycler;

  @NonNull
  public final TextView noFavoriteTitle;

  @NonNull
  public final TextView title;

  private FragmentMyPageFavoriteModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull View dragHandle,
      @NonNull RecyclerView favoritesRecycler, @NonNull RecyclerView filterTagRecycler,
      @NonNull TextView noFavoriteTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dragHandle = dragHandle;
    this.favoritesRecycler = favoritesRecycler;
    this.filterTagRecycler = filterTagRecycler;
    this.noFavoriteTitle = noFavoriteTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPageFavoriteModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller adds getRoot() to a container itself if it
    // wants the view shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPageFavoriteModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root that bind
    // expects; the later addView requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_page_favorite_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPageFavoriteModalBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break jumps past the return to the throw below, so id always holds the last id tried. With
    // only drag_handle missing, close_button is found first and the message names drag_handle.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      View dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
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

      id = R.id.no_favorite_title;
      TextView noFavoriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (noFavoriteTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast holds only when bind receives the layout's root view; another
      // root type throws ClassCastException.
      return new FragmentMyPageFavoriteModalBinding((ConstraintLayout) rootView, closeButton,
          dragHandle, favoritesRecycler, filterTagRecycler, noFavoriteTitle, title);
    }
    // getResourceName converts the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
