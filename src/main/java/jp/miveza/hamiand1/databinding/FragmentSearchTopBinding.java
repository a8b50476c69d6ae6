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

public abstract class FragmentSearchTopBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView backSearchTop;

  @NonNull
  public final android.widget.EditText editText;

  @NonNull
  public final android.widget.TextView emptyResentLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recentSearchList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  @NonNull
  public final android.widget.FrameLayout resentNestedScrollView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView searchIcon;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView searchOptionalList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView searchTopRecyclerView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView textDeleteBtn;

  protected FragmentSearchTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView backSearchTop,
      android.widget.EditText editText,
      android.widget.TextView emptyResentLayout,
      androidx.recyclerview.widget.RecyclerView recentSearchList,
      androidx.recyclerview.widget.RecyclerView recycler,
      android.widget.FrameLayout resentNestedScrollView,
      androidx.appcompat.widget.AppCompatImageView searchIcon,
      androidx.recyclerview.widget.RecyclerView searchOptionalList,
      androidx.recyclerview.widget.RecyclerView searchTopRecyclerView,
      androidx.appcompat.widget.AppCompatImageView textDeleteBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backSearchTop = backSearchTop;
    this.editText = editText;
    this.emptyResentLayout = emptyResentLayout;
    this.recentSearchList = recentSearchList;
    this.recycler = recycler;
    this.resentNestedScrollView = resentNestedScrollView;
    this.searchIcon = searchIcon;
    this.searchOptionalList = searchOptionalList;
    this.searchTopRecyclerView = searchTopRecyclerView;
    this.textDeleteBtn = textDeleteBtn;
  }

  @NonNull
  public static FragmentSearchTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_search_top, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSearchTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchTopBinding>inflateInternal(inflater, R.layout.fragment_search_top, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_search_top, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSearchTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchTopBinding>inflateInternal(inflater, R.layout.fragment_search_top, null, false, component);
  }

  public static FragmentSearchTopBinding bind(@NonNull View view) {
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
  public static FragmentSearchTopBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchTopBinding)bind(component, view, R.layout.fragment_search_top);
  }
}
