/*
 * Wraps an inflated search-history row whose root is a ConstraintLayout, holding typed references
 * to its delete icon, three guidelines, three shapeable thumbnails and title. Callers either
 * inflate the row layout through inflate, which always ends in bind, or hand an existing view
 * straight to bind. bind looks up each child by id in a fixed order and builds the wrapper only
 * once every lookup has succeeded, so every public field is non-null once an instance exists. It
 * holds no state beyond these final view references.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

public final class ListItemSearchHistoryContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root view itself instead of
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ShapeableImageView searchThumbnail;

  @NonNull
  public final ShapeableImageView talentThumbnail;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final TextView title;

  private ListItemSearchHistoryContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView delete,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineTop, @NonNull ShapeableImageView searchThumbnail,
      @NonNull ShapeableImageView talentThumbnail, @NonNull ShapeableImageView thumbnail,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.delete = delete;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineTop = guidelineTop;
    this.searchThumbnail = searchThumbnail;
    this.talentThumbnail = talentThumbnail;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSearchHistoryContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSearchHistoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false stops the inflater
    // from attaching; attachment happens in the next step, and only when asked for.
    View root = inflater.inflate(R.layout.list_item_search_history_content, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSearchHistoryContentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id always holds the id of the lookup in progress, so leaving the labelled block with break
    // reports exactly the view that was not found, while the return inside the block skips the
    // error path.
    missingId: {
      // This casts instead of searching: a root that is not a ConstraintLayout throws
      // ClassCastException before any child lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.delete;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches.
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.search_thumbnail;
      ShapeableImageView searchThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (searchThumbnail == null) {
        break missingId;
      }

      id = R.id.talent_thumbnail;
      ShapeableImageView talentThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (talentThumbnail == null) {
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

      // Reached only when all eight child lookups returned non-null views.
      return new ListItemSearchHistoryContentBinding((ConstraintLayout) rootView, container, delete,
          guidelineBottom, guidelineEnd, guidelineTop, searchThumbnail, talentThumbnail, thumbnail,
          title);
    }
    // Turns the numeric id into its resource name, so the exception message names the missing view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
