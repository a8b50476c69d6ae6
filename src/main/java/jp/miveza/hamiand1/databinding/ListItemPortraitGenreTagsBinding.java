/*
 * Binds one inflated list_item_portrait_genre_tags layout and exposes its root, a nested
 * ConstraintLayout and a Flow helper. The inflate overloads create the layout and delegate to
 * bind, which looks up both children by id and throws when either is missing.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class ListItemPortraitGenreTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout genreContainer;

  @NonNull
  public final Flow genreFlow;

  private ListItemPortraitGenreTagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout genreContainer, @NonNull Flow genreFlow) {
    this.rootView = rootView;
    this.genreContainer = genreContainer;
    this.genreFlow = genreFlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPortraitGenreTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPortraitGenreTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the new root itself, and attaching is done by
    // hand afterward. If attachToParent is true while parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.list_item_portrait_genre_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPortraitGenreTagsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the missing view.
    // genre_container is checked before genre_flow, so if both are absent only genre_container is
    // reported.
    missingId: {
      id = R.id.genre_container;
      ConstraintLayout genreContainer = ViewBindings.findChildViewById(rootView, id);
      if (genreContainer == null) {
        break missingId;
      }

      id = R.id.genre_flow;
      Flow genreFlow = ViewBindings.findChildViewById(rootView, id);
      if (genreFlow == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws.
      return new ListItemPortraitGenreTagsBinding((ConstraintLayout) rootView, genreContainer,
          genreFlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
