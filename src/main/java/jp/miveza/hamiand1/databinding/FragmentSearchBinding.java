/*
 * Declares the fourteen typed views of the fragment_search layout for data binding: image buttons,
 * an EditText, several RecyclerViews, an AppBarLayout and container layouts.
 * FragmentSearchBindingImpl fills them from a slot array. The abstract class exposes only static
 * factories. The inflate and bind overloads that omit a component substitute DataBindingUtil's
 * default component. They then call the deprecated overloads, which pass R.layout.fragment_search
 * to ViewDataBinding so that it inflates, or looks up, the matching concrete binding.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import jp.miveza.hamiand1.R;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backSearchTop;

  @NonNull
  public final AppCompatImageView buttonAllCondition;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView emptyResentLayout;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final RecyclerView programRecycler;

  @NonNull
  public final RecyclerView recentSearchList;

  @NonNull
  public final FrameLayout resentNestedScrollView;

  @NonNull
  public final LinearLayout searchConditionLayout;

  @NonNull
  public final AppBarLayout searchEditLayout;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final RecyclerView searchOptionalList;

  @NonNull
  public final RecyclerView searchTagRecycler;

  @NonNull
  public final AppCompatImageView textDeleteBtn;

  /**
   * The parameter order follows the field order. FragmentSearchBindingImpl feeds each argument
   * from its own bindings slot, so adding or reordering a view means changing both this list and
   * that slot mapping.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backSearchTop, AppCompatImageView buttonAllCondition, EditText editText,
      TextView emptyResentLayout, FrameLayout loadingLayout, RecyclerView programRecycler,
      RecyclerView recentSearchList, FrameLayout resentNestedScrollView,
      LinearLayout searchConditionLayout, AppBarLayout searchEditLayout,
      AppCompatImageView searchIcon, RecyclerView searchOptionalList,
      RecyclerView searchTagRecycler, AppCompatImageView textDeleteBtn) {
    // _localFieldCount is the number of observed fields. FragmentSearchBindingImpl passes 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.backSearchTop = backSearchTop;
    this.buttonAllCondition = buttonAllCondition;
    this.editText = editText;
    this.emptyResentLayout = emptyResentLayout;
    this.loadingLayout = loadingLayout;
    this.programRecycler = programRecycler;
    this.recentSearchList = recentSearchList;
    this.resentNestedScrollView = resentNestedScrollView;
    this.searchConditionLayout = searchConditionLayout;
    this.searchEditLayout = searchEditLayout;
    this.searchIcon = searchIcon;
    this.searchOptionalList = searchOptionalList;
    this.searchTagRecycler = searchTagRecycler;
    this.textDeleteBtn = textDeleteBtn;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given root and attach flag, then binds it.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root view is returned detached and without container layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    // The view must come from the fragment_search layout, or the lookup by layout id will not
    // match.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general ViewDataBinding type, so the result is cast to this
    // binding.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
