/*
 * Binds the special feature title area, whose layout is merged into a caller-supplied container.
 * inflate attaches the layout's views to that parent and binds the parent itself, so getRoot
 * returns the container. bind looks up twelve required ids in a fixed order and throws on the
 * first one missing. titles_container is looked up without that check, and its field is null when
 * the view is absent.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class ViewSpecialfeaturedetailsTitlesBinding implements ViewBinding {
  /**
   * A plain View holding whatever bind received; after inflate, that is the parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageButton favoriteButton;

  @NonNull
  public final TextView favoriteCount;

  @NonNull
  public final TextView favoriteCountLabel;

  /**
   * A Guideline takes part in ConstraintLayout positioning without drawing, but it is still a
   * required lookup here.
   */
  @NonNull
  public final Guideline guidelineActionButtonEnd;

  @NonNull
  public final AppCompatImageView officialSite;

  @NonNull
  public final TextView officialSiteLabel;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final TextView shareLabel;

  @NonNull
  public final TextView specialTitle;

  @NonNull
  public final AppCompatImageView thumbnail;

  /**
   * Null when the view is absent from the layout, so callers must check it before use; every other
   * field is guaranteed non-null.
   */
  @Nullable
  public final ConstraintLayout titlesContainer;

  @NonNull
  public final AppCompatImageView x;

  @NonNull
  public final TextView xLabel;

  /**
   * Private; only bind calls it, after confirming that each required view exists.
   */
  private ViewSpecialfeaturedetailsTitlesBinding(@NonNull View rootView,
      @NonNull AppCompatImageButton favoriteButton, @NonNull TextView favoriteCount,
      @NonNull TextView favoriteCountLabel, @NonNull Guideline guidelineActionButtonEnd,
      @NonNull AppCompatImageView officialSite, @NonNull TextView officialSiteLabel,
      @NonNull AppCompatImageView share, @NonNull TextView shareLabel,
      @NonNull TextView specialTitle, @NonNull AppCompatImageView thumbnail,
      @Nullable ConstraintLayout titlesContainer, @NonNull AppCompatImageView x,
      @NonNull TextView xLabel) {
    this.rootView = rootView;
    this.favoriteButton = favoriteButton;
    this.favoriteCount = favoriteCount;
    this.favoriteCountLabel = favoriteCountLabel;
    this.guidelineActionButtonEnd = guidelineActionButtonEnd;
    this.officialSite = officialSite;
    this.officialSiteLabel = officialSiteLabel;
    this.share = share;
    this.shareLabel = shareLabel;
    this.specialTitle = specialTitle;
    this.thumbnail = thumbnail;
    this.titlesContainer = titlesContainer;
    this.x = x;
    this.xLabel = xLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent because the layout's views are attached to it directly; there is no overload
   * without one.
   */
  @NonNull
  public static ViewSpecialfeaturedetailsTitlesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a message naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate call attaches the inflated views to parent, so nothing is
    // added afterwards.
    inflater.inflate(R.layout.view_specialfeaturedetails_titles, parent);
    // The parent is bound, not the inflate result, so the lookups search everything under parent.
    return bind(parent);
  }

  @NonNull
  public static ViewSpecialfeaturedetailsTitlesBinding bind(@NonNull View rootView) {
    // Holds the id of the current required lookup, so the throw below names the one that returned
    // null.
    int id;
    missingId: {
      id = R.id.favorite_button;
      AppCompatImageButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.favorite_count;
      TextView favoriteCount = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCount == null) {
        break missingId;
      }

      id = R.id.favorite_count_label;
      TextView favoriteCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCountLabel == null) {
        break missingId;
      }

      id = R.id.guideline_action_button_end;
      Guideline guidelineActionButtonEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineActionButtonEnd == null) {
        break missingId;
      }

      id = R.id.official_site;
      AppCompatImageView officialSite = ViewBindings.findChildViewById(rootView, id);
      if (officialSite == null) {
        break missingId;
      }

      id = R.id.official_site_label;
      TextView officialSiteLabel = ViewBindings.findChildViewById(rootView, id);
      if (officialSiteLabel == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_label;
      TextView shareLabel = ViewBindings.findChildViewById(rootView, id);
      if (shareLabel == null) {
        break missingId;
      }

      id = R.id.special_title;
      TextView specialTitle = ViewBindings.findChildViewById(rootView, id);
      if (specialTitle == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      ConstraintLayout titlesContainer = ViewBindings.findChildViewById(rootView, R.id.titles_container);

      // titles_container did not update id, so its absence never triggers the throw; id is set
      // again here for the x lookup.
      id = R.id.x;
      AppCompatImageView x = ViewBindings.findChildViewById(rootView, id);
      if (x == null) {
        break missingId;
      }

      id = R.id.x_label;
      TextView xLabel = ViewBindings.findChildViewById(rootView, id);
      if (xLabel == null) {
        break missingId;
      }

      // All twelve required views exist at this point; titlesContainer is passed along, null or
      // not.
      return new ViewSpecialfeaturedetailsTitlesBinding(rootView, favoriteButton, favoriteCount,
          favoriteCountLabel, guidelineActionButtonEnd, officialSite, officialSiteLabel, share,
          shareLabel, specialTitle, thumbnail, titlesContainer, x, xLabel);
    }
    // For example, a layout missing special_title stops there with a message ending in
    // id/special_title, and later ids such as thumbnail go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
