/*
 * Binds the walk_through_program_ranking_cell layout, a FrameLayout root plus one required
 * ImageView, to typed final fields. inflate hands the inflated root to bind, which builds the
 * binding only when program_thumbnail is found and otherwise throws a NullPointerException naming
 * that id.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class WalkThroughProgramRankingCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout programRankingCell;

  @NonNull
  public final ImageView programThumbnail;

  private WalkThroughProgramRankingCellBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout programRankingCell, @NonNull ImageView programThumbnail) {
    this.rootView = rootView;
    this.programRankingCell = programRankingCell;
    this.programThumbnail = programThumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalkThroughProgramRankingCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; inflation itself never attaches, so
   * addView is the only attach step.
   */
  @NonNull
  public static WalkThroughProgramRankingCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.walk_through_program_ranking_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalkThroughProgramRankingCellBinding bind(@NonNull View rootView) {
    // The root view itself is the ranking cell; only the thumbnail is looked up.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException ahead of the missing-id check; rootView and programRankingCell end up
      // as the same object.
      FrameLayout programRankingCell = (FrameLayout) rootView;

      id = R.id.program_thumbnail;
      ImageView programThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (programThumbnail == null) {
        break missingId;
      }

      return new WalkThroughProgramRankingCellBinding((FrameLayout) rootView, programRankingCell,
          programThumbnail);
    }
    // Only program_thumbnail can reach this line, since it is the single lookup that can break out
    // of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
