/*
 * Gives typed access to the fragment_my_page_pager layout: a TabLayout, a ViewPager and a
 * MyPageToolbar under a LinearLayout root. The inflate overloads create the tree and delegate to
 * bind. bind finds the three views in order and returns an instance only when all exist; otherwise
 * it throws a NullPointerException naming the first absent id.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.view.MyPageToolbar;

public final class FragmentMyPagePagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout favoriteAndWatchLaterLayout;

  @NonNull
  public final ViewPager favoriteAndWatchLaterPager;

  /**
   * The tool_bar view must be a MyPageToolbar; findChildViewById returns it unchecked, so another
   * class fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final MyPageToolbar toolBar;

  private FragmentMyPagePagerBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout favoriteAndWatchLaterLayout,
      @NonNull ViewPager favoriteAndWatchLaterPager, @NonNull MyPageToolbar toolBar) {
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
  public static FragmentMyPagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the LinearLayout root itself; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_my_page_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPagePagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // On a missing view, break carries id, which is set just before each lookup, straight to the
    // throw. A layout lacking only tool_bar fails on that third lookup.
    missingId: {
      id = R.id.favorite_and_watch_later_layout;
      TabLayout favoriteAndWatchLaterLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteAndWatchLaterLayout == null) {
        break missingId;
      }

      id = R.id.favorite_and_watch_later_pager;
      ViewPager favoriteAndWatchLaterPager = ViewBindings.findChildViewById(rootView, id);
      if (favoriteAndWatchLaterPager == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      MyPageToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new FragmentMyPagePagerBinding((LinearLayout) rootView, favoriteAndWatchLaterLayout,
          favoriteAndWatchLaterPager, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
