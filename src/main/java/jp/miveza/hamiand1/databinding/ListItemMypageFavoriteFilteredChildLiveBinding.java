/*
 * Binds the list_item_mypage_favorite_filtered_child_live layout, whose root must be a
 * ConstraintLayout, to typed fields for its children. Seven children are stored as views; three,
 * chaseplay_label, live_type_label and realtime_label, are found as plain views and wrapped in
 * their own binding classes, so callers reach their contents through those nested bindings. Both
 * inflate overloads feed the inflated root to bind, which either returns a complete instance or
 * throws on the first id it cannot find.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.core.design.databinding.ViewRealtimeLabelBinding;

public final class ListItemMypageFavoriteFilteredChildLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView broadcastingDate;

  /**
   * A nested binding built from the chaseplay_label child rather than the child view itself.
   */
  @NonNull
  public final ViewChaseplayLabelBinding chaseplayLabel;

  @NonNull
  public final ConstraintLayout descriptionArea;

  @NonNull
  public final CardView favoriteFilteredEpisodeCell;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final ViewLiveTypeLabelBinding liveTypeLabel;

  /**
   * Comes from a binding class in another package, but is found and wrapped the same way as the
   * other two nested labels.
   */
  @NonNull
  public final ViewRealtimeLabelBinding realtimeLabel;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatTextView title;

  private ListItemMypageFavoriteFilteredChildLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView broadcastingDate,
      @NonNull ViewChaseplayLabelBinding chaseplayLabel,
      @NonNull ConstraintLayout descriptionArea, @NonNull CardView favoriteFilteredEpisodeCell,
      @NonNull CardView imageCard, @NonNull ViewLiveTypeLabelBinding liveTypeLabel,
      @NonNull ViewRealtimeLabelBinding realtimeLabel, @NonNull AppCompatTextView subTitle,
      @NonNull AppCompatImageView thumbnail, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.broadcastingDate = broadcastingDate;
    this.chaseplayLabel = chaseplayLabel;
    this.descriptionArea = descriptionArea;
    this.favoriteFilteredEpisodeCell = favoriteFilteredEpisodeCell;
    this.imageCard = imageCard;
    this.liveTypeLabel = liveTypeLabel;
    this.realtimeLabel = realtimeLabel;
    this.subTitle = subTitle;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMypageFavoriteFilteredChildLiveBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is inflated without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMypageFavoriteFilteredChildLiveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches below, so bind receives the layout root
    // rather than the parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_mypage_favorite_filtered_child_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMypageFavoriteFilteredChildLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break leaves it naming the first missing child in
    // check order, from broadcasting_date first to title last.
    missingId: {
      id = R.id.broadcasting_date;
      AppCompatTextView broadcastingDate = ViewBindings.findChildViewById(rootView, id);
      if (broadcastingDate == null) {
        break missingId;
      }

      id = R.id.chaseplay_label;
      View chaseplayLabel = ViewBindings.findChildViewById(rootView, id);
      if (chaseplayLabel == null) {
        break missingId;
      }
      // Built before the remaining lookups, so it is created even when a later child is missing
      // and the method then throws, discarding it.
      ViewChaseplayLabelBinding binding_chaseplayLabel = ViewChaseplayLabelBinding.bind(chaseplayLabel);

      id = R.id.description_area;
      ConstraintLayout descriptionArea = ViewBindings.findChildViewById(rootView, id);
      if (descriptionArea == null) {
        break missingId;
      }

      id = R.id.favorite_filtered_episode_cell;
      CardView favoriteFilteredEpisodeCell = ViewBindings.findChildViewById(rootView, id);
      if (favoriteFilteredEpisodeCell == null) {
        break missingId;
      }

      id = R.id.image_card;
      CardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.live_type_label;
      View liveTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveTypeLabel == null) {
        break missingId;
      }
      // Wrapped right after its null check, like the chaseplay label; the raw view is not kept in
      // any field.
      ViewLiveTypeLabelBinding binding_liveTypeLabel = ViewLiveTypeLabelBinding.bind(liveTypeLabel);

      id = R.id.realtime_label;
      View realtimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (realtimeLabel == null) {
        break missingId;
      }
      ViewRealtimeLabelBinding binding_realtimeLabel = ViewRealtimeLabelBinding.bind(realtimeLabel);

      id = R.id.sub_title;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The three label fields receive the nested bindings, not the raw views found above; the
      // root cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ListItemMypageFavoriteFilteredChildLiveBinding((ConstraintLayout) rootView,
          broadcastingDate, binding_chaseplayLabel, descriptionArea, favoriteFilteredEpisodeCell,
          imageCard, binding_liveTypeLabel, binding_realtimeLabel, subTitle, thumbnail, title);
    }
    // The message uses the package:type/entry resource name, e.g. ending in id/realtime_label when
    // that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
