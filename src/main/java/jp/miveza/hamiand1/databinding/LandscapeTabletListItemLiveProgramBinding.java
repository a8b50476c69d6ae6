/*
 * Wraps the landscape-tablet live program list item, whose FrameLayout root holds an airtime text,
 * an alarm image, two delivery texts, name and sub-name texts, a sub-title image and a thumbnail.
 * inflate creates the view tree from the layout and passes it to bind. bind resolves each of the
 * eight children and fails fast if any is absent. The resulting object keeps those references in
 * final public fields, so callers can update the item without further lookups.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

public final class LandscapeTabletListItemLiveProgramBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView airtime;

  @NonNull
  public final AppCompatImageView alarm;

  @NonNull
  public final AppCompatTextView liveDvrDelivery;

  @NonNull
  public final AppCompatTextView missedDelivery;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView subName;

  @NonNull
  public final AppCompatImageView subTitle;

  @NonNull
  public final ShapeableImageView thumbnail;

  private LandscapeTabletListItemLiveProgramBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView airtime, @NonNull AppCompatImageView alarm,
      @NonNull AppCompatTextView liveDvrDelivery, @NonNull AppCompatTextView missedDelivery,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView subName,
      @NonNull AppCompatImageView subTitle, @NonNull ShapeableImageView thumbnail) {
    this.rootView = rootView;
    this.airtime = airtime;
    this.alarm = alarm;
    this.liveDvrDelivery = liveDvrDelivery;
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
  public static LandscapeTabletListItemLiveProgramBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandscapeTabletListItemLiveProgramBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to compute layout parameters. Attaching is left to the explicit
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.landscape_tablet_list_item_live_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandscapeTabletListItemLiveProgramBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Children are checked in a fixed order and the first null ends the search, so the exception
    // names only that one. If both alarm and name were missing, id would still hold R.id.alarm
    // when the block is left, and the message would name alarm.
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

      id = R.id.live_dvr_delivery;
      AppCompatTextView liveDvrDelivery = ViewBindings.findChildViewById(rootView, id);
      if (liveDvrDelivery == null) {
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

      // Reached only when all eight lookups returned non-null views. The cast to FrameLayout
      // throws ClassCastException if the root is some other view type.
      return new LandscapeTabletListItemLiveProgramBinding((FrameLayout) rootView, airtime, alarm,
          liveDvrDelivery, missedDelivery, name, subName, subTitle, thumbnail);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message identifies
    // the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
