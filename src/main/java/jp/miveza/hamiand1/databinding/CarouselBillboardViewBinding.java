package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.home.item.billboard.PageChangeGaugeIndicator;

/**
 * Holds the pager, gauge indicator and thumbnail background of carousel_billboard_view. It is a
 * merge layout, so the root is the parent passed to inflate.
 */
public final class CarouselBillboardViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager2 billboardPager;

  @NonNull
  public final PageChangeGaugeIndicator pageChangeIndicator;

  @NonNull
  public final View thumbnailBackground;

  private CarouselBillboardViewBinding(@NonNull View rootView, @NonNull ViewPager2 billboardPager,
      @NonNull PageChangeGaugeIndicator pageChangeIndicator, @NonNull View thumbnailBackground) {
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

  /**
   * Inflates a new view hierarchy from the specified parent.
   *
   * <p>This {@code inflate} version is intended for merge layouts. When using this
   * method, the layout's root must be a {@code merge} element.</p>
   *
   * @param parent The parent which the inflated hierarchy is attached to.
   * @return A new {@link CarouselBillboardViewBinding} for the inflated views.
   * @throws NullPointerException if {@code parent} is null.
   */
  @NonNull
  public static CarouselBillboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Merge layouts need a parent to inflate into, so null is rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Views are added to parent directly, and bind then searches parent for them.
    inflater.inflate(R.layout.carousel_billboard_view, parent);
    return bind(parent);
  }

  /**
   * Binds existing views within the specified root.
   *
   * @param rootView The root view containing views to bind.
   * @return A new {@link CarouselBillboardViewBinding} for the bound views.
   * @throws NullPointerException if {@code rootView} is null.
   */
  @NonNull
  public static CarouselBillboardViewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so when one is absent the message gives that view's
    // resource name.
    int id;
    missingId: {
      id = R.id.billboard_pager;
      ViewPager2 billboardPager = ViewBindings.findChildViewById(rootView, id);
      if (billboardPager == null) {
        break missingId;
      }

      id = R.id.page_change_indicator;
      // A view with this ID but of another class fails with ClassCastException at this assignment,
      // not with the missing-view error.
      PageChangeGaugeIndicator pageChangeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageChangeIndicator == null) {
        break missingId;
      }

      id = R.id.thumbnail_background;
      View thumbnailBackground = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailBackground == null) {
        break missingId;
      }

      return new CarouselBillboardViewBinding(rootView, billboardPager, pageChangeIndicator,
          thumbnailBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
