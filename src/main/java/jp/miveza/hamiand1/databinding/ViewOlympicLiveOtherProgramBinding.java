/*
 * Binds the view_olympic_live_other_program layout, a LinearLayout root holding a detail image, a
 * program RecyclerView, a title inside a title container, and five Space views. inflate builds the
 * layout and passes its root to bind, and bind can also be called on a root inflated elsewhere.
 * bind fetches the children one at a time by id, treats the root itself as programRoot, and stops
 * with a NullPointerException naming the first missing id. The Space fields are only found and
 * stored here; this class sets no size or visibility on them.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class ViewOlympicLiveOtherProgramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView detail;

  @NonNull
  public final RecyclerView program;

  /**
   * Not a looked-up child: bind assigns the root itself, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout programRoot;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * This and the following Space fields are required like any other view; a layout lacking one of
   * them makes bind throw.
   */
  @NonNull
  public final Space titleSpaceBottomForHorizontal;

  @NonNull
  public final Space titleSpaceBottomForVertical;

  @NonNull
  public final Space titleSpaceStartForVertical;

  @NonNull
  public final Space titleSpaceTopForHorizontal;

  @NonNull
  public final Space titleSpaceTopForVertical;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * programRoot.
   */
  private ViewOlympicLiveOtherProgramBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView detail, @NonNull RecyclerView program,
      @NonNull LinearLayout programRoot, @NonNull AppCompatTextView title,
      @NonNull LinearLayout titleContainer, @NonNull Space titleSpaceBottomForHorizontal,
      @NonNull Space titleSpaceBottomForVertical, @NonNull Space titleSpaceStartForVertical,
      @NonNull Space titleSpaceTopForHorizontal, @NonNull Space titleSpaceTopForVertical) {
    this.rootView = rootView;
    this.detail = detail;
    this.program = program;
    this.programRoot = programRoot;
    this.title = title;
    this.titleContainer = titleContainer;
    this.titleSpaceBottomForHorizontal = titleSpaceBottomForHorizontal;
    this.titleSpaceBottomForVertical = titleSpaceBottomForVertical;
    this.titleSpaceStartForVertical = titleSpaceStartForVertical;
    this.titleSpaceTopForHorizontal = titleSpaceTopForHorizontal;
    this.titleSpaceTopForVertical = titleSpaceTopForVertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOlympicLiveOtherProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOlympicLiveOtherProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so its layout params are applied; attachToRoot false keeps the
    // returned view the layout's root, not parent.
    View root = inflater.inflate(R.layout.view_olympic_live_other_program, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOlympicLiveOtherProgramBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search the id is written to id, so whichever lookup breaks leaves its own id
    // there; if title_container is missing, for example, the message names title_container and the
    // five Space lookups are skipped.
    missingId: {
      id = R.id.detail;
      AppCompatImageView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.program;
      RecyclerView program = ViewBindings.findChildViewById(rootView, id);
      if (program == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout, before the
      // remaining lookups run.
      LinearLayout programRoot = (LinearLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_space_bottom_for_horizontal;
      Space titleSpaceBottomForHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (titleSpaceBottomForHorizontal == null) {
        break missingId;
      }

      id = R.id.title_space_bottom_for_vertical;
      Space titleSpaceBottomForVertical = ViewBindings.findChildViewById(rootView, id);
      if (titleSpaceBottomForVertical == null) {
        break missingId;
      }

      id = R.id.title_space_start_for_vertical;
      Space titleSpaceStartForVertical = ViewBindings.findChildViewById(rootView, id);
      if (titleSpaceStartForVertical == null) {
        break missingId;
      }

      id = R.id.title_space_top_for_horizontal;
      Space titleSpaceTopForHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (titleSpaceTopForHorizontal == null) {
        break missingId;
      }

      id = R.id.title_space_top_for_vertical;
      Space titleSpaceTopForVertical = ViewBindings.findChildViewById(rootView, id);
      if (titleSpaceTopForVertical == null) {
        break missingId;
      }

      // rootView passes the same cast a second time, so both root fields refer to one
      // LinearLayout.
      return new ViewOlympicLiveOtherProgramBinding((LinearLayout) rootView, detail, program,
          programRoot, title, titleContainer, titleSpaceBottomForHorizontal,
          titleSpaceBottomForVertical, titleSpaceStartForVertical, titleSpaceTopForHorizontal,
          titleSpaceTopForVertical);
    }
    // Only reached by a break; the numeric id becomes a resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
