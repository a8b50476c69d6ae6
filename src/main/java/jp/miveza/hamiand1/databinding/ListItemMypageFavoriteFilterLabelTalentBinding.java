/*
 * Gives typed access to the arrow icon, thumbnail and title inside the
 * list_item_mypage_favorite_filter_label_talent layout, whose root must be a ConstraintLayout. The
 * inflate methods inflate the layout and pass it to bind; bind resolves the three children by id
 * and throws on the first one missing, so a returned instance never holds a null field.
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

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

public final class ListItemMypageFavoriteFilterLabelTalentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final TextView title;

  private ListItemMypageFavoriteFilterLabelTalentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull ShapeableImageView thumbnail,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMypageFavoriteFilterLabelTalentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so no container layout params are generated
    // for the root and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMypageFavoriteFilterLabelTalentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_mypage_favorite_filter_label_talent, parent, false);
    // The view is attached here, not by the inflater call above, which always passes false; a null
    // parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMypageFavoriteFilterLabelTalentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ListItemMypageFavoriteFilterLabelTalentBinding((ConstraintLayout) rootView,
          arrowIcon, thumbnail, title);
    }
    // Reached only through a break; getResourceName turns the recorded id into its
    // package:type/entry name, so a missing arrow_icon yields a message ending in id/arrow_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
