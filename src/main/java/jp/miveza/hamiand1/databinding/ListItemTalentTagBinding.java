/*
 * Binds a talent tag row whose ConstraintLayout root holds a name TextView and a
 * ShapeableImageView picture. inflate always inflates without attaching and adds the root to the
 * parent itself only when asked. bind then looks up both children by id and builds the binding. If
 * either child is missing, bind throws a NullPointerException that names the resource id it could
 * not find.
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

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

public final class ListItemTalentTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ShapeableImageView picture;

  /**
   * Private, so instances come only from bind, which checks both children before calling this
   * constructor.
   */
  private ListItemTalentTagBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
      @NonNull ShapeableImageView picture) {
    this.rootView = rootView;
    this.name = name;
    this.picture = picture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTalentTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTalentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout parameters but leaves attaching to the
    // next step. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.list_item_talent_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The rootView must be the ConstraintLayout of list_item_talent_tag; any other root type fails
   * the cast at construction.
   */
  @NonNull
  public static ListItemTalentTagBinding bind(@NonNull View rootView) {
    int id;
    // The children are checked in order, name first and then picture. The id variable holds
    // whichever lookup failed, so the error names only the first missing view.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.picture;
      ShapeableImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      return new ListItemTalentTagBinding((ConstraintLayout) rootView, name, picture);
    }
    // Turns the numeric id into its resource name so the exception message is readable, for
    // example one ending in id/picture.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
