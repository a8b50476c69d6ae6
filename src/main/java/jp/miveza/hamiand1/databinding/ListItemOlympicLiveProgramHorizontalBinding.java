/*
 * Binds the list_item_olympic_live_program_horizontal layout: a ConstraintLayout root with a plain
 * View clickableArea, text views datetime and title, an AppCompatImageView liveRibbon and a
 * ShapeableImageView thumbnail. inflate creates the tree, optionally attaches it, and passes it to
 * bind, which looks up the five children in a fixed order and either returns a holder with final
 * fields or throws naming the first absent child. The vertical binding below has the same fields
 * and lookup order but inflates a different layout resource.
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

public final class ListItemOlympicLiveProgramHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods such as setting a click listener are available on
   * it without a cast.
   */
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

  private ListItemOlympicLiveProgramHorizontalBinding(@NonNull ConstraintLayout rootView,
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
  public static ListItemOlympicLiveProgramHorizontalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOlympicLiveProgramHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_olympic_live_program_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOlympicLiveProgramHorizontalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives one shared exit for every failed lookup; id records which ID was
    // tried last so the error can name it.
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

      // Reached only after all five lookups succeeded; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ListItemOlympicLiveProgramHorizontalBinding((ConstraintLayout) rootView,
          clickableArea, datetime, liveRibbon, thumbnail, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
