/*
 * Holds typed references to the my-page favorites screen: the favorites list, the filter-tag list,
 * the sort-order control, the filter toggles, the modal button and a loading layer, all under a
 * ConstraintLayout root. inflate creates the view tree and passes it to bind. bind looks up
 * sixteen children by id in a fixed order and returns a binding only when every one is found;
 * otherwise it throws with the resource name of the first missing one. The fields are set once in
 * the constructor and never change.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;

public final class FragmentReworkMyPageFavoriteBinding implements ViewBinding {
  /**
   * The inflated layout root; getRoot returns it, and it is the same view bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout excludeNotMainStory;

  @NonNull
  public final AppCompatImageView excludeNotMainStoryIcon;

  @NonNull
  public final TextView excludeNotMainStoryText;

  /**
   * Typed as RecyclerView. A view of another type under this id fails with ClassCastException at
   * the assignment in bind, not with the missing-view error.
   */
  @NonNull
  public final RecyclerView favoritesRecycler;

  @NonNull
  public final RecyclerView filterTagRecycler;

  @NonNull
  public final ConstraintLayout filterView;

  @NonNull
  public final ImageView iconArrowUp;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final AppCompatImageView selectAllFilterIcon;

  @NonNull
  public final LinearLayout selectAllFilterTag;

  @NonNull
  public final TextView selectAllFilterText;

  @NonNull
  public final LinearLayout showFavoriteModalButton;

  @NonNull
  public final ConstraintLayout sortOrder;

  @NonNull
  public final ImageView sortOrderIcon;

  @NonNull
  public final TextView sortOrderText;

  @NonNull
  public final TextView textFavoriteModalButton;

  /**
   * Private, so instances come only from bind, which has checked every argument for null.
   */
  private FragmentReworkMyPageFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout excludeNotMainStory,
      @NonNull AppCompatImageView excludeNotMainStoryIcon,
      @NonNull TextView excludeNotMainStoryText, @NonNull RecyclerView favoritesRecycler,
      @NonNull RecyclerView filterTagRecycler, @NonNull ConstraintLayout filterView,
      @NonNull ImageView iconArrowUp, @NonNull FrameLayout loadingLayout,
      @NonNull AppCompatImageView selectAllFilterIcon, @NonNull LinearLayout selectAllFilterTag,
      @NonNull TextView selectAllFilterText, @NonNull LinearLayout showFavoriteModalButton,
      @NonNull ConstraintLayout sortOrder, @NonNull ImageView sortOrderIcon,
      @NonNull TextView sortOrderText, @NonNull TextView textFavoriteModalButton) {
    this.rootView = rootView;
    this.excludeNotMainStory = excludeNotMainStory;
    this.excludeNotMainStoryIcon = excludeNotMainStoryIcon;
    this.excludeNotMainStoryText = excludeNotMainStoryText;
    this.favoritesRecycler = favoritesRecycler;
    this.filterTagRecycler = filterTagRecycler;
    this.filterView = filterView;
    this.iconArrowUp = iconArrowUp;
    this.loadingLayout = loadingLayout;
    this.selectAllFilterIcon = selectAllFilterIcon;
    this.selectAllFilterTag = selectAllFilterTag;
    this.selectAllFilterText = selectAllFilterText;
    this.showFavoriteModalButton = showFavoriteModalButton;
    this.sortOrder = sortOrder;
    this.sortOrderIcon = sortOrderIcon;
    this.sortOrderText = sortOrderText;
    this.textFavoriteModalButton = textFavoriteModalButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReworkMyPageFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is no attach, and the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReworkMyPageFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so inflate returns the layout root and bind
    // receives that view. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_rework_my_page_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReworkMyPageFavoriteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in field order, and id always holds the one last tried, so the throw below names
    // the first view not found even if later ones are missing too.
    missingId: {
      id = R.id.exclude_not_main_story;
      // findChildViewById searches the views below rootView, so rootView itself cannot satisfy any
      // of these ids.
      LinearLayout excludeNotMainStory = ViewBindings.findChildViewById(rootView, id);
      if (excludeNotMainStory == null) {
        break missingId;
      }

      id = R.id.exclude_not_main_story_icon;
      AppCompatImageView excludeNotMainStoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (excludeNotMainStoryIcon == null) {
        break missingId;
      }

      id = R.id.exclude_not_main_story_text;
      TextView excludeNotMainStoryText = ViewBindings.findChildViewById(rootView, id);
      if (excludeNotMainStoryText == null) {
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
      // filterView is a ConstraintLayout found by id and is separate from the root, which is also
      // a ConstraintLayout.
      ConstraintLayout filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.icon_arrow_up;
      ImageView iconArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (iconArrowUp == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      // A FrameLayout with id loading_layout is required; bind fails if the layout lacks it.
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.select_all_filter_icon;
      AppCompatImageView selectAllFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectAllFilterIcon == null) {
        break missingId;
      }

      id = R.id.select_all_filter_tag;
      LinearLayout selectAllFilterTag = ViewBindings.findChildViewById(rootView, id);
      if (selectAllFilterTag == null) {
        break missingId;
      }

      id = R.id.select_all_filter_text;
      TextView selectAllFilterText = ViewBindings.findChildViewById(rootView, id);
      if (selectAllFilterText == null) {
        break missingId;
      }

      id = R.id.show_favorite_modal_button;
      LinearLayout showFavoriteModalButton = ViewBindings.findChildViewById(rootView, id);
      if (showFavoriteModalButton == null) {
        break missingId;
      }

      id = R.id.sort_order;
      // As with filterView, the type comes from the variable. A view with this id that is not a
      // ConstraintLayout throws ClassCastException here rather than yielding null.
      ConstraintLayout sortOrder = ViewBindings.findChildViewById(rootView, id);
      if (sortOrder == null) {
        break missingId;
      }

      id = R.id.sort_order_icon;
      ImageView sortOrderIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortOrderIcon == null) {
        break missingId;
      }

      id = R.id.sort_order_text;
      TextView sortOrderText = ViewBindings.findChildViewById(rootView, id);
      if (sortOrderText == null) {
        break missingId;
      }

      id = R.id.text_favorite_modal_button;
      TextView textFavoriteModalButton = ViewBindings.findChildViewById(rootView, id);
      if (textFavoriteModalButton == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root cast throws ClassCastException
      // if the view passed in is not a ConstraintLayout.
      return new FragmentReworkMyPageFavoriteBinding((ConstraintLayout) rootView,
          excludeNotMainStory, excludeNotMainStoryIcon, excludeNotMainStoryText, favoritesRecycler,
          filterTagRecycler, filterView, iconArrowUp, loadingLayout, selectAllFilterIcon,
          selectAllFilterTag, selectAllFilterText, showFavoriteModalButton, sortOrder,
          sortOrderIcon, sortOrderText, textFavoriteModalButton);
    }
    // Reached only through a break. The message ends with the entry name, such as id/sort_order
    // when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
