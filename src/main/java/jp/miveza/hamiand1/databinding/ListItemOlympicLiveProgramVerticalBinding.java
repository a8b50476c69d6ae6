/*
 * Binds the list_item_olympic_live_program_vertical layout, exposing a ConstraintLayout root and
 * five required children: clickableArea, datetime, liveRibbon, thumbnail and title. Views reach
 * callers via inflate, which may attach the root to a parent before binding, or via bind on an
 * existing tree. bind checks the children in declaration order and throws on the first one
 * missing, so a returned binding has every field non-null.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

public final class ListItemOlympicLiveProgramVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View clickableArea;

  @NonNull
  public final AppCompatTextView datetime;

  @NonNull
  public final AppCompatImageView liveRibbon;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private; bind is its only caller, passing views already checked against null.
   */
  private ListItemOlympicLiveProgramVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clickableArea, @NonNull AppCompatTextView datetime,
      @NonNull AppCompatImageView liveRibbon, @NonNull ShapeableImageView thumbnail,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.clickableArea = clickableArea;
    this.datetime = datetime;
    this.liveRibbon = liveRibbon;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOlympicLiveProgramVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOlympicLiveProgramVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root; a given parent is still used to
    // build its layout params.
    View root = inflater.inflate(R.layout.list_item_olympic_live_program_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOlympicLiveProgramVerticalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If several views are absent, only the first in lookup order is reported; for instance,
    // missing datetime and title yields the datetime name.
    missingId: {
      id = R.id.clickable_area;
      View clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.datetime;
      AppCompatTextView datetime = ViewBindings.findChildViewById(rootView, id);
      if (datetime == null) {
        break missingId;
      }

      id = R.id.live_ribbon;
      AppCompatImageView liveRibbon = ViewBindings.findChildViewById(rootView, id);
      if (liveRibbon == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ListItemOlympicLiveProgramVerticalBinding((ConstraintLayout) rootView,
          clickableArea, datetime, liveRibbon, thumbnail, title);
    }
    // getResourceName turns the numeric ID into package:id/name form and throws
    // Resources.NotFoundException if the ID is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with an exception rather than a null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
