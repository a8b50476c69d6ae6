/*
 * Binds the view_episode_info_modal layout, a ConstraintLayout root that holds episode and series
 * text, broadcast date views, genre and talent containers with Flow helpers, a scroll view, two
 * Lottie animations and four icon buttons. The inflate overloads build the tree, optionally add it
 * to a parent and pass its root to bind. bind resolves twenty-four children in a fixed order. For
 * close, good, share and watch_later, it wraps the found view in a nested binding by calling that
 * type's bind. Every child is required, and the first one missing ends binding with an exception
 * naming its id.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import jp.miveza.hamiand1.R;

public final class ViewEpisodeInfoModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper rather than a drawn view. It is still looked up like any child and
   * must exist for bind to succeed.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView broadcasterName;

  @NonNull
  public final TextView broadcastingEndDate;

  @NonNull
  public final TextView broadcastingStartDate;

  @NonNull
  public final FrameLayout broadcastingStartDateArea;

  @NonNull
  public final View circleIconButtonBottom;

  /**
   * Holds the result of passing the close child view to LayoutCircleIconButtonBinding.bind, not
   * the raw view.
   */
  @NonNull
  public final LayoutCircleIconButtonBinding close;

  @NonNull
  public final TextView copyright;

  @NonNull
  public final TextView episodeTitle;

  @NonNull
  public final ConstraintLayout genreContainer;

  @NonNull
  public final Flow genreFlow;

  /**
   * good, share and watchLater use one nested binding type, but each is built from its own child
   * view, so their inner references are separate.
   */
  @NonNull
  public final LayoutCircleIconButtonWithBottomTextBinding good;

  /**
   * goodAnimation and laterAnimation are looked up from rootView directly, not through the good or
   * watchLater bindings.
   */
  @NonNull
  public final LottieAnimationView goodAnimation;

  @NonNull
  public final LottieAnimationView laterAnimation;

  @NonNull
  public final TextView modalTitle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView overview;

  @NonNull
  public final TextView seriesTitle;

  @NonNull
  public final LayoutCircleIconButtonWithBottomTextBinding share;

  @NonNull
  public final LinearLayout staffListContainer;

  @NonNull
  public final ConstraintLayout talentContainer;

  @NonNull
  public final Flow talentFlow;

  @NonNull
  public final TextView talentLabel;

  @NonNull
  public final LayoutCircleIconButtonWithBottomTextBinding watchLater;

  /**
   * The constructor is private, so instances come only from bind, which passes a non-null value
   * for every argument.
   */
  private ViewEpisodeInfoModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView broadcasterName,
      @NonNull TextView broadcastingEndDate, @NonNull TextView broadcastingStartDate,
      @NonNull FrameLayout broadcastingStartDateArea, @NonNull View circleIconButtonBottom,
      @NonNull LayoutCircleIconButtonBinding close, @NonNull TextView copyright,
      @NonNull TextView episodeTitle, @NonNull ConstraintLayout genreContainer,
      @NonNull Flow genreFlow, @NonNull LayoutCircleIconButtonWithBottomTextBinding good,
      @NonNull LottieAnimationView goodAnimation, @NonNull LottieAnimationView laterAnimation,
      @NonNull TextView modalTitle, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView overview, @NonNull TextView seriesTitle,
      @NonNull LayoutCircleIconButtonWithBottomTextBinding share,
      @NonNull LinearLayout staffListContainer, @NonNull ConstraintLayout talentContainer,
      @NonNull Flow talentFlow, @NonNull TextView talentLabel,
      @NonNull LayoutCircleIconButtonWithBottomTextBinding watchLater) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.broadcasterName = broadcasterName;
    this.broadcastingEndDate = broadcastingEndDate;
    this.broadcastingStartDate = broadcastingStartDate;
    this.broadcastingStartDateArea = broadcastingStartDateArea;
    this.circleIconButtonBottom = circleIconButtonBottom;
    this.close = close;
    this.copyright = copyright;
    this.episodeTitle = episodeTitle;
    this.genreContainer = genreContainer;
    this.genreFlow = genreFlow;
    this.good = good;
    this.goodAnimation = goodAnimation;
    this.laterAnimation = laterAnimation;
    this.modalTitle = modalTitle;
    this.nestedScrollView = nestedScrollView;
    this.overview = overview;
    this.seriesTitle = seriesTitle;
    this.share = share;
    this.staffListContainer = staffListContainer;
    this.talentContainer = talentContainer;
    this.talentFlow = talentFlow;
    this.talentLabel = talentLabel;
    this.watchLater = watchLater;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEpisodeInfoModalBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form is the detached case: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEpisodeInfoModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root by hand means bind receives the layout's own root
    // rather than parent in both branches.
    View root = inflater.inflate(R.layout.view_episode_info_modal, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, which requires a non-null parent. The
      // single-argument inflate never reaches it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEpisodeInfoModalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.broadcaster_name;
      TextView broadcasterName = ViewBindings.findChildViewById(rootView, id);
      if (broadcasterName == null) {
        break missingId;
      }

      id = R.id.broadcasting_end_date;
      TextView broadcastingEndDate = ViewBindings.findChildViewById(rootView, id);
      if (broadcastingEndDate == null) {
        break missingId;
      }

      id = R.id.broadcasting_start_date;
      TextView broadcastingStartDate = ViewBindings.findChildViewById(rootView, id);
      if (broadcastingStartDate == null) {
        break missingId;
      }

      id = R.id.broadcasting_start_date_area;
      FrameLayout broadcastingStartDateArea = ViewBindings.findChildViewById(rootView, id);
      if (broadcastingStartDateArea == null) {
        break missingId;
      }

      id = R.id.circle_icon_button_bottom;
      View circleIconButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (circleIconButtonBottom == null) {
        break missingId;
      }

      // For an included button, the outer view is found and null-checked first. A missing close id
      // is therefore reported by this bind before any nested binding is attempted.
      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }
      // The nested binding replaces the raw view. The constructor receives binding_close, and the
      // close View itself is not stored in any field.
      LayoutCircleIconButtonBinding binding_close = LayoutCircleIconButtonBinding.bind(close);

      id = R.id.copyright;
      TextView copyright = ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.episode_title;
      TextView episodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (episodeTitle == null) {
        break missingId;
      }

      id = R.id.genre_container;
      ConstraintLayout genreContainer = ViewBindings.findChildViewById(rootView, id);
      if (genreContainer == null) {
        break missingId;
      }

      id = R.id.genre_flow;
      Flow genreFlow = ViewBindings.findChildViewById(rootView, id);
      if (genreFlow == null) {
        break missingId;
      }

      id = R.id.good;
      View good = ViewBindings.findChildViewById(rootView, id);
      if (good == null) {
        break missingId;
      }
      // The same find, check and wrap sequence recurs for share and watch_later, each using
      // LayoutCircleIconButtonWithBottomTextBinding.
      LayoutCircleIconButtonWithBottomTextBinding binding_good = LayoutCircleIconButtonWithBottomTextBinding.bind(good);

      id = R.id.good_animation;
      LottieAnimationView goodAnimation = ViewBindings.findChildViewById(rootView, id);
      if (goodAnimation == null) {
        break missingId;
      }

      id = R.id.later_animation;
      LottieAnimationView laterAnimation = ViewBindings.findChildViewById(rootView, id);
      if (laterAnimation == null) {
        break missingId;
      }

      id = R.id.modal_title;
      TextView modalTitle = ViewBindings.findChildViewById(rootView, id);
      if (modalTitle == null) {
        break missingId;
      }

      // The scroll view is resolved from rootView like the other children, so the lookups below do
      // not depend on its position in the tree.
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.overview;
      TextView overview = ViewBindings.findChildViewById(rootView, id);
      if (overview == null) {
        break missingId;
      }

      id = R.id.series_title;
      TextView seriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (seriesTitle == null) {
        break missingId;
      }

      id = R.id.share;
      View share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }
      LayoutCircleIconButtonWithBottomTextBinding binding_share = LayoutCircleIconButtonWithBottomTextBinding.bind(share);

      id = R.id.staff_list_container;
      LinearLayout staffListContainer = ViewBindings.findChildViewById(rootView, id);
      if (staffListContainer == null) {
        break missingId;
      }

      id = R.id.talent_container;
      ConstraintLayout talentContainer = ViewBindings.findChildViewById(rootView, id);
      if (talentContainer == null) {
        break missingId;
      }

      id = R.id.talent_flow;
      Flow talentFlow = ViewBindings.findChildViewById(rootView, id);
      if (talentFlow == null) {
        break missingId;
      }

      id = R.id.talent_label;
      TextView talentLabel = ViewBindings.findChildViewById(rootView, id);
      if (talentLabel == null) {
        break missingId;
      }

      id = R.id.watch_later;
      View watchLater = ViewBindings.findChildViewById(rootView, id);
      if (watchLater == null) {
        break missingId;
      }
      LayoutCircleIconButtonWithBottomTextBinding binding_watchLater = LayoutCircleIconButtonWithBottomTextBinding.bind(watchLater);

      // The cast requires the bound view to be a ConstraintLayout, which getRoot then returns with
      // that type. The four nested bindings stand in place of their raw views in the argument
      // list.
      return new ViewEpisodeInfoModalBinding((ConstraintLayout) rootView, barrier, broadcasterName,
          broadcastingEndDate, broadcastingStartDate, broadcastingStartDateArea,
          circleIconButtonBottom, binding_close, copyright, episodeTitle, genreContainer, genreFlow,
          binding_good, goodAnimation, laterAnimation, modalTitle, nestedScrollView, overview,
          seriesTitle, binding_share, staffListContainer, talentContainer, talentFlow, talentLabel,
          binding_watchLater);
    }
    // getResourceName converts the failing numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
