/*
 * Plain view binding for fragment_episode_information_modal. It holds fifteen non-null child views
 * plus the root ConstraintLayout, and keeps no data-binding state. inflate never lets the inflater
 * attach the view: it adds the root to the parent itself when asked, then hands the root to bind.
 * bind looks up each child by id in a fixed order and builds the binding only if every one is
 * found. The first missing id is turned into its resource name and reported in a
 * NullPointerException.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

public final class FragmentEpisodeInformationModalBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind fills it by casting the view it is
   * given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Flow actionButtonsFlow;

  @NonNull
  public final TextView broadcastingDate;

  @NonNull
  public final View clickableArea;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout contentParent;

  @NonNull
  public final TextView copyright;

  @NonNull
  public final TextView description;

  @NonNull
  public final View dragHandle;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView liveLabel;

  @NonNull
  public final RecyclerView talentRecycler;

  @NonNull
  public final TextView talentsHeader;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView videoLength;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private FragmentEpisodeInformationModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow actionButtonsFlow, @NonNull TextView broadcastingDate,
      @NonNull View clickableArea, @NonNull ImageView closeButton,
      @NonNull ConstraintLayout contentParent, @NonNull TextView copyright,
      @NonNull TextView description, @NonNull View dragHandle, @NonNull TextView endDate,
      @NonNull TextView liveLabel, @NonNull RecyclerView talentRecycler,
      @NonNull TextView talentsHeader, @NonNull ShapeableImageView thumbnail,
      @NonNull TextView title, @NonNull TextView videoLength) {
    this.rootView = rootView;
    this.actionButtonsFlow = actionButtonsFlow;
    this.broadcastingDate = broadcastingDate;
    this.clickableArea = clickableArea;
    this.closeButton = closeButton;
    this.contentParent = contentParent;
    this.copyright = copyright;
    this.description = description;
    this.dragHandle = dragHandle;
    this.endDate = endDate;
    this.liveLabel = liveLabel;
    this.talentRecycler = talentRecycler;
    this.talentsHeader = talentsHeader;
    this.thumbnail = thumbnail;
    this.title = title;
    this.videoLength = videoLength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a parent.
   */
  @NonNull
  public static FragmentEpisodeInformationModalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpisodeInformationModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the returned View is the layout's own root rather than
    // parent. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_episode_information_modal, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added before bind runs, so bind searches the same tree whether or not it was
    // attached.
    return bind(root);
  }

  /**
   * rootView must be this layout's root and a ConstraintLayout. Any other type fails the final
   * cast with a ClassCastException, but only after all fifteen lookups succeed.
   */
  @NonNull
  public static FragmentEpisodeInformationModalBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with one break.
    missingId: {
      id = R.id.action_buttons_flow;
      // findChildViewById searches beneath rootView and never matches rootView itself.
      Flow actionButtonsFlow = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsFlow == null) {
        break missingId;
      }

      // If this lookup fails, id still holds R.id.broadcasting_date and the block is left. The
      // message then ends with a name of the form package:id/broadcasting_date, even though
      // action_buttons_flow was already found.
      id = R.id.broadcasting_date;
      TextView broadcastingDate = ViewBindings.findChildViewById(rootView, id);
      if (broadcastingDate == null) {
        break missingId;
      }

      id = R.id.clickable_area;
      View clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content_parent;
      ConstraintLayout contentParent = ViewBindings.findChildViewById(rootView, id);
      if (contentParent == null) {
        break missingId;
      }

      id = R.id.copyright;
      TextView copyright = ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      View dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.live_label;
      TextView liveLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveLabel == null) {
        break missingId;
      }

      id = R.id.talent_recycler;
      RecyclerView talentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (talentRecycler == null) {
        break missingId;
      }

      id = R.id.talents_header;
      TextView talentsHeader = ViewBindings.findChildViewById(rootView, id);
      if (talentsHeader == null) {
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

      id = R.id.video_length;
      TextView videoLength = ViewBindings.findChildViewById(rootView, id);
      if (videoLength == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new FragmentEpisodeInformationModalBinding((ConstraintLayout) rootView,
          actionButtonsFlow, broadcastingDate, clickableArea, closeButton, contentParent, copyright,
          description, dragHandle, endDate, liveLabel, talentRecycler, talentsHeader, thumbnail,
          title, videoLength);
    }
    // Converts the numeric id into its package:type/entry name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding that has a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
