/*
 * Wraps one CardView cell of list_item_tag_question_item, exposing an accent border, a check box,
 * a name label and two stacked image views for a thumbnail and its overlay. Callers either inflate
 * the layout, which routes through bind, or call bind on an existing root, such as a recycled row.
 * bind finds all five children under the root before it builds the object, so every public field
 * is non-null once construction succeeds.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class ListItemTagQuestionItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed only as View, so callers can rely on no widget-specific methods on it.
   */
  @NonNull
  public final View accentBorder;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final AppCompatImageView thumbnail;

  /**
   * Found separately from thumbnail, so the two images can be set or shown independently.
   */
  @NonNull
  public final AppCompatImageView thumbnailOverlay;

  private ListItemTagQuestionItemBinding(@NonNull CardView rootView, @NonNull View accentBorder,
      @NonNull AppCompatCheckBox checkBox, @NonNull TextView itemName,
      @NonNull AppCompatImageView thumbnail, @NonNull AppCompatImageView thumbnailOverlay) {
    this.rootView = rootView;
    this.accentBorder = accentBorder;
    this.checkBox = checkBox;
    this.itemName = itemName;
    this.thumbnail = thumbnail;
    this.thumbnailOverlay = thumbnailOverlay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTagQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent layout params, which suits callers that add the view
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTagQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the card root. When attachToParent is
    // true, the root is added to parent by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.list_item_tag_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTagQuestionItemBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. Reaching its end
    // without a break is impossible because the constructor call returns.
    missingId: {
      // With five lookups, a missing fourth one, thumbnail, leaves id equal to R.id.thumbnail, and
      // the first three results are discarded.
      id = R.id.accent_border;
      View accentBorder = ViewBindings.findChildViewById(rootView, id);
      if (accentBorder == null) {
        break missingId;
      }

      id = R.id.check_box;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.thumbnail_overlay;
      AppCompatImageView thumbnailOverlay = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailOverlay == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ListItemTagQuestionItemBinding((CardView) rootView, accentBorder, checkBox,
          itemName, thumbnail, thumbnailOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
