/*
 * Wraps the landscape-tablet episode list item that links to its series, holding direct references
 * to a link-to-top text, a title text, a button container and a thumbnail image. Callers can
 * inflate the layout through inflate, which hands the new view to bind. They can also pass an
 * already inflated view straight to bind. bind resolves every child once, so later code reads the
 * public fields instead of searching the view tree again.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

public final class LandscapeTabletListItemEpisodeLinkToSeriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ltLinkLinkToTop;

  @NonNull
  public final AppCompatTextView ltLinkTitle;

  @NonNull
  public final LinearLayout ltSvodLinkButtonContainer;

  @NonNull
  public final ShapeableImageView ltSvodThumbnail;

  private LandscapeTabletListItemEpisodeLinkToSeriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ltLinkLinkToTop, @NonNull AppCompatTextView ltLinkTitle,
      @NonNull LinearLayout ltSvodLinkButtonContainer,
      @NonNull ShapeableImageView ltSvodThumbnail) {
    this.rootView = rootView;
    this.ltLinkLinkToTop = ltLinkLinkToTop;
    this.ltLinkTitle = ltLinkTitle;
    this.ltSvodLinkButtonContainer = ltSvodLinkButtonContainer;
    this.ltSvodThumbnail = ltSvodThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandscapeTabletListItemEpisodeLinkToSeriesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater while attachToRoot is false lets the root take layout
   * parameters from parent without being added to it. The add is then done here only when
   * attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static LandscapeTabletListItemEpisodeLinkToSeriesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.landscape_tablet_list_item_episode_link_to_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandscapeTabletListItemEpisodeLinkToSeriesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block on the first
    // null leaves id pointing at the view that was not found. Views after it are not looked up.
    missingId: {
      id = R.id.lt_link_link_to_top;
      AppCompatTextView ltLinkLinkToTop = ViewBindings.findChildViewById(rootView, id);
      if (ltLinkLinkToTop == null) {
        break missingId;
      }

      id = R.id.lt_link_title;
      AppCompatTextView ltLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (ltLinkTitle == null) {
        break missingId;
      }

      id = R.id.lt_svod_link_button_container;
      LinearLayout ltSvodLinkButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (ltSvodLinkButtonContainer == null) {
        break missingId;
      }

      id = R.id.lt_svod_thumbnail;
      ShapeableImageView ltSvodThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ltSvodThumbnail == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // rather than the missing-view exception.
      return new LandscapeTabletListItemEpisodeLinkToSeriesBinding((ConstraintLayout) rootView,
          ltLinkLinkToTop, ltLinkTitle, ltSvodLinkButtonContainer, ltSvodThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
