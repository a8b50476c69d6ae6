/*
 * Binds the carousel billboard layout: a ViewPager2, a page change indicator of this module's own
 * type, and a background View. inflate adds the layout's content to a caller's parent and then
 * binds that parent, so the parent is the root. bind looks up billboard_pager,
 * page_change_indicator and thumbnail_background in that order. A missing one ends the labelled
 * block, and its resource name is put in a NullPointerException.
 */
package jp.miveza.hamiand1.feature.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import jp.miveza.hamiand1.feature.home.R;
import jp.miveza.hamiand1.feature.home.widgets.home.item.billboard.V6HomePageChangeGaugeIndicator;

public final class V6HomeCarouselBillboardViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager2 billboardPager;

  /**
   * Typed as the module's indicator class, so the view found under page_change_indicator must be
   * that class or a subclass.
   */
  @NonNull
  public final V6HomePageChangeGaugeIndicator pageChangeIndicator;

  @NonNull
  public final View thumbnailBackground;

  private V6HomeCarouselBillboardViewBinding(@NonNull View rootView,
      @NonNull ViewPager2 billboardPager,
      @NonNull V6HomePageChangeGaugeIndicator pageChangeIndicator,
      @NonNull View thumbnailBackground) {
    this.rootView = rootView;
    this.billboardPager = billboardPager;
    this.pageChangeIndicator = pageChangeIndicator;
    this.thumbnailBackground = thumbnailBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static V6HomeCarouselBillboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so the views are bound through
    // parent rather than through a returned root.
    inflater.inflate(R.layout.v6_home_carousel_billboard_view, parent);
    return bind(parent);
  }

  @NonNull
  public static V6HomeCarouselBillboardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because the id is set before each search, the error message can name whichever lookup
      // failed first.
      id = R.id.billboard_pager;
      ViewPager2 billboardPager = ViewBindings.findChildViewById(rootView, id);
      if (billboardPager == null) {
        break missingId;
      }

      id = R.id.page_change_indicator;
      // The generic lookup takes its type from this variable, so a view of a different class under
      // this id fails with a cast error, not the missing-view error.
      V6HomePageChangeGaugeIndicator pageChangeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageChangeIndicator == null) {
        break missingId;
      }

      id = R.id.thumbnail_background;
      View thumbnailBackground = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailBackground == null) {
        break missingId;
      }

      return new V6HomeCarouselBillboardViewBinding(rootView, billboardPager, pageChangeIndicator,
          thumbnailBackground);
    }
    // For example, a layout lacking thumbnail_background gets past the first two lookups and fails
    // here with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
