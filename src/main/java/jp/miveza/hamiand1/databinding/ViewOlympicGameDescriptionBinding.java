/*
 * Binds the view_olympic_game_description layout, whose ConstraintLayout root holds a title, a
 * clickable area, a RecyclerView and a NestedScrollView, a read-more image and a MotionLayout, a
 * shadow view and a Space. inflate creates the views from the layout and hands the new root to
 * bind, and bind can also wrap a root the caller inflated some other way. Lookups run one after
 * another in a fixed order and stop at the first absent id, which is reported in a
 * NullPointerException, so a returned binding has every child field set.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class ViewOlympicGameDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View clickableArea;

  @NonNull
  public final RecyclerView descriptionRecycler;

  @NonNull
  public final NestedScrollView descriptionRecyclerContainer;

  @NonNull
  public final ImageFilterView readMore;

  @NonNull
  public final MotionLayout readMoreMotion;

  @NonNull
  public final View shadowEffect;

  @NonNull
  public final Space shadowEffectTopMargin;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private; the only caller is bind, after all eight child lookups have succeeded.
   */
  private ViewOlympicGameDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clickableArea, @NonNull RecyclerView descriptionRecycler,
      @NonNull NestedScrollView descriptionRecyclerContainer, @NonNull ImageFilterView readMore,
      @NonNull MotionLayout readMoreMotion, @NonNull View shadowEffect,
      @NonNull Space shadowEffectTopMargin, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.clickableArea = clickableArea;
    this.descriptionRecycler = descriptionRecycler;
    this.descriptionRecyclerContainer = descriptionRecyclerContainer;
    this.readMore = readMore;
    this.readMoreMotion = readMoreMotion;
    this.shadowEffect = shadowEffect;
    this.shadowEffectTopMargin = shadowEffectTopMargin;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOlympicGameDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOlympicGameDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root instead of parent; parent is
    // still passed so its layout params are applied to that root.
    View root = inflater.inflate(R.layout.view_olympic_game_description, parent, false);
    // When the flag is true parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOlympicGameDescriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup starts from rootView and searches the views beneath it, so a child is found at
    // any depth under the root; id always holds the id of the lookup in progress, which the error
    // message below relies on.
    missingId: {
      id = R.id.clickable_area;
      View clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.description_recycler;
      RecyclerView descriptionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (descriptionRecycler == null) {
        break missingId;
      }

      id = R.id.description_recycler_container;
      // The search result is cast to the declared type when assigned, so a view with this id but
      // of another class throws ClassCastException instead of taking the break.
      NestedScrollView descriptionRecyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionRecyclerContainer == null) {
        break missingId;
      }

      id = R.id.read_more;
      ImageFilterView readMore = ViewBindings.findChildViewById(rootView, id);
      if (readMore == null) {
        break missingId;
      }

      id = R.id.read_more_motion;
      MotionLayout readMoreMotion = ViewBindings.findChildViewById(rootView, id);
      if (readMoreMotion == null) {
        break missingId;
      }

      id = R.id.shadow_effect;
      View shadowEffect = ViewBindings.findChildViewById(rootView, id);
      if (shadowEffect == null) {
        break missingId;
      }

      id = R.id.shadow_effect_top_margin;
      Space shadowEffectTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (shadowEffectTopMargin == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting rootView requires the bound root to be a ConstraintLayout; any other view type
      // fails here with ClassCastException after all lookups succeed.
      return new ViewOlympicGameDescriptionBinding((ConstraintLayout) rootView, clickableArea,
          descriptionRecycler, descriptionRecyclerContainer, readMore, readMoreMotion, shadowEffect,
          shadowEffectTopMargin, title);
    }
    // Runs only after a break, with id set to the first id that found no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
