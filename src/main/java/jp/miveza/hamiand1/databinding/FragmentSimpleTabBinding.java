/*
 * Binds the simple-tab layout. inflate builds the tree, and bind resolves a progress bar, a
 * recycler view, a shimmer layout and a swipe-refresh layout by ID into final fields, failing on
 * the first one not found. The instance only holds the references; showing, hiding or refreshing
 * these views is left to whoever holds the binding.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import jp.miveza.hamiand1.R;

public final class FragmentSimpleTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutTab;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentSimpleTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingView, @NonNull RecyclerView recyclerView,
      @NonNull ShimmerFrameLayout shimmerLayoutTab,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.shimmerLayoutTab = shimmerLayoutTab;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied; pass the container when it
    // is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root itself, which bind needs;
    // attaching happens afterwards, when asked for.
    View root = inflater.inflate(R.layout.fragment_simple_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleTabBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the missing view's ID.
    int id;
    // Lookups run in field order, so when several views are absent the error names the earliest.
    // With loading_view present and both recycler_view and swipe_refresh_layout absent, id is
    // R.id.recycler_view at the break.
    missingId: {
      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer_layout_tab;
      ShimmerFrameLayout shimmerLayoutTab = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutTab == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentSimpleTabBinding((ConstraintLayout) rootView, loadingView, recyclerView,
          shimmerLayoutTab, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
