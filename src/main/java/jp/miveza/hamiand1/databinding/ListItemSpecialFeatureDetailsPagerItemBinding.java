/*
 * Gives callers typed access to the 23 id-bearing views of a pager item that shows details,
 * sharing, sorting and a list. The class is abstract: a subclass constructor gathers the views and
 * passes them up, in parameter order, into the final fields. The static inflate and bind overloads
 * do not build the object directly. They route through ViewDataBinding with this layout's id,
 * which selects the registered subclass, and the one-argument forms fill in DataBindingUtil's
 * default component.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import java.lang.Deprecated;
import java.lang.Object;
import jp.miveza.hamiand1.R;

public abstract class ListItemSpecialFeatureDetailsPagerItemBinding extends ViewDataBinding {
  /**
   * Each public field holds the view with the matching id and is set once in the constructor. The
   * fields are marked NonNull, so the layout must contain every one of these views when it is
   * bound.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView broadcasters;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView copyright;

  @NonNull
  public final android.widget.FrameLayout episodeDetailsAbridgementDescriptionLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView episodeDetailsAbridgementDescriptionText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView episodeDetailsDescriptionText;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat episodeDetailsLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView favorite;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView favoriteLabel;

  @NonNull
  public final android.view.View marginBottomView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView officialSite;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView officialSiteTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView seeNextButtonImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView seriesTitle;

  @NonNull
  public final android.view.View shadowEffect;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView share;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView shareCount;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat sortLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView sortPulldown;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView sortTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView twitter;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView twitterTitle;

  /**
   * The parameters are in alphabetical field order (broadcasters first, twitterTitle last), and
   * the subclass must pass its views in exactly this order. Two adjacent parameters of the same
   * type, such as two AppCompatTextViews, would compile if swapped but would bind the wrong views.
   */
  protected ListItemSpecialFeatureDetailsPagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView broadcasters,
      androidx.appcompat.widget.AppCompatTextView copyright,
      android.widget.FrameLayout episodeDetailsAbridgementDescriptionLayout,
      androidx.appcompat.widget.AppCompatTextView episodeDetailsAbridgementDescriptionText,
      androidx.appcompat.widget.AppCompatTextView episodeDetailsDescriptionText,
      androidx.appcompat.widget.LinearLayoutCompat episodeDetailsLayout,
      androidx.appcompat.widget.AppCompatImageView favorite,
      androidx.appcompat.widget.AppCompatTextView favoriteLabel,
      android.view.View marginBottomView,
      androidx.appcompat.widget.AppCompatImageView officialSite,
      androidx.appcompat.widget.AppCompatTextView officialSiteTitle,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.core.widget.NestedScrollView scrollView,
      androidx.appcompat.widget.AppCompatImageView seeNextButtonImage,
      androidx.appcompat.widget.AppCompatTextView seriesTitle,
      android.view.View shadowEffect,
      androidx.appcompat.widget.AppCompatImageView share,
      androidx.appcompat.widget.AppCompatTextView shareCount,
      androidx.appcompat.widget.LinearLayoutCompat sortLayout,
      androidx.appcompat.widget.AppCompatImageView sortPulldown,
      androidx.appcompat.widget.AppCompatTextView sortTitle,
      androidx.appcompat.widget.AppCompatImageView twitter,
      androidx.appcompat.widget.AppCompatTextView twitterTitle) {
    // The component, root and local field count go to ViewDataBinding before any field is
    // assigned. The count sets how many observables the binding can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.broadcasters = broadcasters;
    this.copyright = copyright;
    this.episodeDetailsAbridgementDescriptionLayout = episodeDetailsAbridgementDescriptionLayout;
    this.episodeDetailsAbridgementDescriptionText = episodeDetailsAbridgementDescriptionText;
    this.episodeDetailsDescriptionText = episodeDetailsDescriptionText;
    this.episodeDetailsLayout = episodeDetailsLayout;
    this.favorite = favorite;
    this.favoriteLabel = favoriteLabel;
    this.marginBottomView = marginBottomView;
    this.officialSite = officialSite;
    this.officialSiteTitle = officialSiteTitle;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.seeNextButtonImage = seeNextButtonImage;
    this.seriesTitle = seriesTitle;
    this.shadowEffect = shadowEffect;
    this.share = share;
    this.shareCount = shareCount;
    this.sortLayout = sortLayout;
    this.sortPulldown = sortPulldown;
    this.sortTitle = sortTitle;
    this.twitter = twitter;
    this.twitterTitle = twitterTitle;
  }

  @NonNull
  public static ListItemSpecialFeatureDetailsPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, which may be null if none was set, and delegates to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_special_feature_details_pager_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListItemSpecialFeatureDetailsPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates this fixed layout id and asks the data binding mapper for its binding. With
    // attachToRoot false and a non-null root, the root only supplies layout params; the new view
    // is not added to it.
    return ViewDataBinding.<ListItemSpecialFeatureDetailsPagerItemBinding>inflateInternal(inflater, R.layout.list_item_special_feature_details_pager_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSpecialFeatureDetailsPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload above with no parent. The view is inflated detached, so any parent
    // layout params come from elsewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_special_feature_details_pager_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemSpecialFeatureDetailsPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned unparented.
    return ViewDataBinding.<ListItemSpecialFeatureDetailsPagerItemBinding>inflateInternal(inflater, R.layout.list_item_special_feature_details_pager_item, null, false, component);
  }

  public static ListItemSpecialFeatureDetailsPagerItemBinding bind(@NonNull View view) {
    // Uses the default component and leaves all the work to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ListItemSpecialFeatureDetailsPagerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view using this layout's id. The cast holds only if the view
    // was inflated from this same layout.
    return (ListItemSpecialFeatureDetailsPagerItemBinding)bind(component, view, R.layout.list_item_special_feature_details_pager_item);
  }
}
