/*
 * Gives typed access to the nine required views of the fragment_my_page_favorite layout. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up each id in a
 * fixed order and either returns a fully populated instance or throws, so a binding never holds a
 * null view. All fields are final and set once by the private constructor, which only bind calls;
 * getRoot hands back the top ConstraintLayout.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class FragmentMyPageFavoriteBinding implements ViewBinding {
  /**
   * Private so callers go through getRoot, whose return type narrows ViewBinding.getRoot to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView excludeNotMainStory;

  @NonNull
  public final RecyclerView favoritesRecycler;

  @NonNull
  public final RecyclerView filterTagRecycler;

  @NonNull
  public final ConstraintLayout filterView;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final TextView selectAllFilterTag;

  @NonNull
  public final TextView showFavoriteModalButton;

  @NonNull
  public final TextView sortOrderText;

  @NonNull
  public final View verticalSeparator;

  private FragmentMyPageFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView excludeNotMainStory, @NonNull RecyclerView favoritesRecycler,
      @NonNull RecyclerView filterTagRecycler, @NonNull ConstraintLayout filterView,
      @NonNull FrameLayout loadingLayout, @NonNull TextView selectAllFilterTag,
      @NonNull TextView showFavoriteModalButton, @NonNull TextView sortOrderText,
      @NonNull View verticalSeparator) {
    this.rootView = rootView;
    this.excludeNotMainStory = excludeNotMainStory;
    this.favoritesRecycler = favoritesRecycler;
    this.filterTagRecycler = filterTagRecycler;
    this.filterView = filterView;
    this.loadingLayout = loadingLayout;
    this.selectAllFilterTag = selectAllFilterTag;
    this.showFavoriteModalButton = showFavoriteModalButton;
    this.sortOrderText = sortOrderText;
    this.verticalSeparator = verticalSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPageFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPageFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root instead of parent,
    // which is the view bind needs; parent still supplies layout params when given. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my_page_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPageFavoriteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Any break leaves this block, skipping the return, with id still naming the lookup that
    // failed. For example, if favorites_recycler is absent, exclude_not_main_story has already
    // been found, id equals R.id.favorites_recycler, and the message ends with its name in
    // package:id/favorites_recycler form.
    missingId: {
      id = R.id.exclude_not_main_story;
      TextView excludeNotMainStory = ViewBindings.findChildViewById(rootView, id);
      if (excludeNotMainStory == null) {
        break missingId;
      }

      id = R.id.favorites_recycler;
      RecyclerView favoritesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (favoritesRecycler == null) {
        break missingId;
      }

      id = R.id.filter_tag_recycler;
      RecyclerView filterTagRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterTagRecycler == null) {
        break missingId;
      }

      id = R.id.filter_view;
      ConstraintLayout filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.select_all_filter_tag;
      TextView selectAllFilterTag = ViewBindings.findChildViewById(rootView, id);
      if (selectAllFilterTag == null) {
        break missingId;
      }

      id = R.id.show_favorite_modal_button;
      TextView showFavoriteModalButton = ViewBindings.findChildViewById(rootView, id);
      if (showFavoriteModalButton == null) {
        break missingId;
      }

      id = R.id.sort_order_text;
      TextView sortOrderText = ViewBindings.findChildViewById(rootView, id);
      if (sortOrderText == null) {
        break missingId;
      }

      id = R.id.vertical_separator;
      View verticalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeparator == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // view given to bind is not a ConstraintLayout.
      return new FragmentMyPageFavoriteBinding((ConstraintLayout) rootView, excludeNotMainStory,
          favoritesRecycler, filterTagRecycler, filterView, loadingLayout, selectAllFilterTag,
          showFavoriteModalButton, sortOrderText, verticalSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
