/*
 * Gives typed access to the tab strip, the non-swipeable pager and the custom toolbar of the
 * fragment_rework_my_page_pager layout, whose root is a LinearLayout. The inflate overloads build
 * the view tree and pass it to bind. bind resolves each child by id and throws as soon as one is
 * missing.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.fragments.mypage.rework.NonSwipeableViewPager;
import jp.miveza.hamiand1.tver.ui.widgets.view.rework.ReworkMyPageToolbar;

public final class FragmentReworkMyPagePagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout favoriteAndWatchLaterLayout;

  @NonNull
  public final NonSwipeableViewPager favoriteAndWatchLaterPager;

  @NonNull
  public final ReworkMyPageToolbar toolBar;

  private FragmentReworkMyPagePagerBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout favoriteAndWatchLaterLayout,
      @NonNull NonSwipeableViewPager favoriteAndWatchLaterPager,
      @NonNull ReworkMyPageToolbar toolBar) {
    this.rootView = rootView;
    this.favoriteAndWatchLaterLayout = favoriteAndWatchLaterLayout;
    this.favoriteAndWatchLaterPager = favoriteAndWatchLaterPager;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReworkMyPagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReworkMyPagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, because the parent only
    // supplies layout params here. The manual addView below then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rework_my_page_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReworkMyPagePagerBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order tab layout, pager, toolbar. id always holds the last id looked up,
    // so after a break it identifies the missing view.
    missingId: {
      id = R.id.favorite_and_watch_later_layout;
      TabLayout favoriteAndWatchLaterLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteAndWatchLaterLayout == null) {
        break missingId;
      }

      id = R.id.favorite_and_watch_later_pager;
      NonSwipeableViewPager favoriteAndWatchLaterPager = ViewBindings.findChildViewById(rootView, id);
      if (favoriteAndWatchLaterPager == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      ReworkMyPageToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The passed view must be the LinearLayout root of this layout, not one of its children, or
      // this cast fails.
      return new FragmentReworkMyPagePagerBinding((LinearLayout) rootView,
          favoriteAndWatchLaterLayout, favoriteAndWatchLaterPager, toolBar);
    }
    // getResourceName returns the package:type/entry form, so the message shows the id's name
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
