/*
 * Binds the genre tag layout, a ConstraintLayout root holding a genre name text and a scope icon
 * image. inflate creates the views from the layout, and bind resolves both children, throwing if
 * either is absent. Callers then reach the children through the two final fields.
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

public final class LayoutGenreTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView genreName;

  @NonNull
  public final ImageView scopeIcon;

  private LayoutGenreTagBinding(@NonNull ConstraintLayout rootView, @NonNull TextView genreName,
      @NonNull ImageView scopeIcon) {
    this.rootView = rootView;
    this.genreName = genreName;
    this.scopeIcon = scopeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGenreTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGenreTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the optional addView below is the only place the root is
    // attached. A true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_genre_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGenreTagBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // genre_name is checked before scope_icon, so if both are missing the message names
    // genre_name.
    missingId: {
      id = R.id.genre_name;
      TextView genreName = ViewBindings.findChildViewById(rootView, id);
      if (genreName == null) {
        break missingId;
      }

      id = R.id.scope_icon;
      ImageView scopeIcon = ViewBindings.findChildViewById(rootView, id);
      if (scopeIcon == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new LayoutGenreTagBinding((ConstraintLayout) rootView, genreName, scopeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
