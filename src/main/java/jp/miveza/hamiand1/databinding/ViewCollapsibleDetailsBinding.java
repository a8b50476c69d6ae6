package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class ViewCollapsibleDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView actorListTitle;

  /**
   * bind only resolves this list view. It sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView actorRecycler;

  /**
   * Null when bind finds no clickable_area child. readMore and readMoreMotion below behave the
   * same way, so each use of these three needs a null check.
   */
  @Nullable
  public final View clickableArea;

  @NonNull
  public final TextView copyright;

  @NonNull
  public final TextView description;

  @Nullable
  public final ImageFilterView readMore;

  @Nullable
  public final MotionLayout readMoreMotion;

  @NonNull
  public final View shadowEffect;

  private ViewCollapsibleDetailsBinding(@NonNull View rootView, @NonNull TextView actorListTitle,
      @NonNull RecyclerView actorRecycler, @Nullable View clickableArea,
      @NonNull TextView copyright, @NonNull TextView description, @Nullable ImageFilterView readMore,
      @Nullable MotionLayout readMoreMotion, @NonNull View shadowEffect) {
    this.rootView = rootView;
    this.actorListTitle = actorListTitle;
    this.actorRecycler = actorRecycler;
    this.clickableArea = clickableArea;
    this.copyright = copyright;
    this.description = description;
    this.readMore = readMore;
    this.readMoreMotion = readMoreMotion;
    this.shadowEffect = shadowEffect;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCollapsibleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent", since the content must be attached to a
    // container that bind then searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches to parent and returns it. bind therefore runs on parent, not on a
    // separate layout root.
    inflater.inflate(R.layout.view_collapsible_details, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCollapsibleDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Eight children are looked up in this order. clickable_area, read_more and read_more_motion are
    // optional, as their fields allow null, and are stored as null when absent.
    missingId: {
      id = R.id.actor_list_title;
      TextView actorListTitle = ViewBindings.findChildViewById(rootView, id);
      if (actorListTitle == null) {
        break missingId;
      }

      id = R.id.actor_recycler;
      RecyclerView actorRecycler = ViewBindings.findChildViewById(rootView, id);
      if (actorRecycler == null) {
        break missingId;
      }

      id = R.id.clickable_area;
      // clickable_area gets no null check, so its absence never ends the bind.
      View clickableArea = ViewBindings.findChildViewById(rootView, id);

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

      id = R.id.read_more;
      ImageFilterView readMore = ViewBindings.findChildViewById(rootView, id);

      id = R.id.read_more_motion;
      MotionLayout readMoreMotion = ViewBindings.findChildViewById(rootView, id);

      // shadow_effect is checked last. A tree missing both description and shadow_effect therefore
      // reports description, the earlier of the two in this order.
      id = R.id.shadow_effect;
      View shadowEffect = ViewBindings.findChildViewById(rootView, id);
      if (shadowEffect == null) {
        break missingId;
      }

      // The arguments follow the field order. The three optional references may be null here,
      // while the other five have passed their checks.
      return new ViewCollapsibleDetailsBinding(rootView, actorListTitle, actorRecycler, clickableArea,
          copyright, description, readMore, readMoreMotion, shadowEffect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
