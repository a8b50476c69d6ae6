/*
 * Binds the list_item_dummy_billboard layout, a ConstraintLayout root with two text views and
 * three FrameLayout containers, to typed fields. inflate builds the tree and passes its root to
 * bind. bind resolves the children by id in a fixed order and throws a NullPointerException naming
 * the first id not found. The root is exposed twice, through getRoot() and as customViewPlayMore,
 * so both refer to the same view.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class ListItemDummyBillboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView airtime;

  /**
   * Same object as rootView, not a separate child; see bind.
   */
  @NonNull
  public final ConstraintLayout customViewPlayMore;

  @NonNull
  public final FrameLayout nextPlayerContainer;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final FrameLayout prevPlayerContainer;

  @NonNull
  public final AppCompatTextView seriesTitle;

  private ListItemDummyBillboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView airtime, @NonNull ConstraintLayout customViewPlayMore,
      @NonNull FrameLayout nextPlayerContainer, @NonNull FrameLayout playerContainer,
      @NonNull FrameLayout prevPlayerContainer, @NonNull AppCompatTextView seriesTitle) {
    this.rootView = rootView;
    this.airtime = airtime;
    this.customViewPlayMore = customViewPlayMore;
    this.nextPlayerContainer = nextPlayerContainer;
    this.playerContainer = playerContainer;
    this.prevPlayerContainer = prevPlayerContainer;
    this.seriesTitle = seriesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDummyBillboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDummyBillboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so layout params come from parent; the view is added below only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_dummy_billboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDummyBillboardBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.airtime;
      AppCompatTextView airtime = ViewBindings.findChildViewById(rootView, id);
      if (airtime == null) {
        break missingId;
      }

      // customViewPlayMore is the root itself, so it is cast rather than looked up by id and can
      // never cause a missing-id error; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout customViewPlayMore = (ConstraintLayout) rootView;

      id = R.id.next_player_container;
      FrameLayout nextPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextPlayerContainer == null) {
        break missingId;
      }

      id = R.id.player_container;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      // Lookup order decides the message: if both prev_player_container and series_title are
      // absent, the exception names prev_player_container.
      id = R.id.prev_player_container;
      FrameLayout prevPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (prevPlayerContainer == null) {
        break missingId;
      }

      id = R.id.series_title;
      AppCompatTextView seriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (seriesTitle == null) {
        break missingId;
      }

      return new ListItemDummyBillboardBinding((ConstraintLayout) rootView, airtime,
          customViewPlayMore, nextPlayerContainer, playerContainer, prevPlayerContainer,
          seriesTitle);
    }
    // id still holds the id of the failed lookup, so its resource name identifies which child the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
