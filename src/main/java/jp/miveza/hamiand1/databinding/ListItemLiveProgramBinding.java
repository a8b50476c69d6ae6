/*
 * Holds typed references to the ten required children of the list_item_live_program layout, whose
 * root is a FrameLayout. inflate builds the view tree and hands its root to bind. bind looks up
 * each child in order and either constructs the binding through the private constructor or throws
 * with the first missing id. Construction happens only after every null check, so all fields of a
 * returned binding are non-null and final.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

public final class ListItemLiveProgramBinding implements ViewBinding {
  /**
   * The layout root passed to bind, cast to FrameLayout. getRoot returns this view, not any child.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView airtime;

  @NonNull
  public final AppCompatImageView alarm;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatTextView liveDvrDelivery;

  @NonNull
  public final ConstraintLayout liveDvrDeliveryContainer;

  @NonNull
  public final AppCompatTextView missedDelivery;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView subName;

  /**
   * Declared as an AppCompatImageView, so the sub_title view in this layout must be an image view.
   * In ListItemMyPageContentEpisodeBinding the same id is a text view, which works because each
   * binding searches only its own tree.
   */
  @NonNull
  public final AppCompatImageView subTitle;

  @NonNull
  public final ShapeableImageView thumbnail;

  private ListItemLiveProgramBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView airtime, @NonNull AppCompatImageView alarm,
      @NonNull ConstraintLayout content, @NonNull AppCompatTextView liveDvrDelivery,
      @NonNull ConstraintLayout liveDvrDeliveryContainer,
      @NonNull AppCompatTextView missedDelivery, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView subName, @NonNull AppCompatImageView subTitle,
      @NonNull ShapeableImageView thumbnail) {
    this.rootView = rootView;
    this.airtime = airtime;
    this.alarm = alarm;
    this.content = content;
    this.liveDvrDelivery = liveDvrDelivery;
    this.liveDvrDeliveryContainer = liveDvrDeliveryContainer;
    this.missedDelivery = missedDelivery;
    this.name = name;
    this.subName = subName;
    this.subTitle = subTitle;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLiveProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLiveProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the return value is the layout root bind needs. parent, when
    // present, still contributes LayoutParams.
    View root = inflater.inflate(R.layout.list_item_live_program, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLiveProgramBinding bind(@NonNull View rootView) {
    // Each lookup sets id first; a missing view leaves the block with that id.
    int id;
    // Any break lands at the error code below, with id set to the failed lookup. A binding is
    // returned only from inside this block.
    missingId: {
      id = R.id.airtime;
      AppCompatTextView airtime = ViewBindings.findChildViewById(rootView, id);
      if (airtime == null) {
        break missingId;
      }

      id = R.id.alarm;
      AppCompatImageView alarm = ViewBindings.findChildViewById(rootView, id);
      if (alarm == null) {
        break missingId;
      }

      // content is a ConstraintLayout nested under the FrameLayout root. The lookups search at any
      // depth below the root, so they also find views inside content.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.live_dvr_delivery;
      AppCompatTextView liveDvrDelivery = ViewBindings.findChildViewById(rootView, id);
      if (liveDvrDelivery == null) {
        break missingId;
      }

      id = R.id.live_dvr_delivery_container;
      ConstraintLayout liveDvrDeliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveDvrDeliveryContainer == null) {
        break missingId;
      }

      id = R.id.missed_delivery;
      AppCompatTextView missedDelivery = ViewBindings.findChildViewById(rootView, id);
      if (missedDelivery == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sub_name;
      AppCompatTextView subName = ViewBindings.findChildViewById(rootView, id);
      if (subName == null) {
        break missingId;
      }

      id = R.id.sub_title;
      AppCompatImageView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // Reached after all ten lookups succeed. The FrameLayout cast throws ClassCastException if
      // the layout root has another type.
      return new ListItemLiveProgramBinding((FrameLayout) rootView, airtime, alarm, content,
          liveDvrDelivery, liveDvrDeliveryContainer, missedDelivery, name, subName, subTitle,
          thumbnail);
    }
    // Example: if the layout has no alarm view, the second lookup breaks and the message ends in
    // id/alarm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
