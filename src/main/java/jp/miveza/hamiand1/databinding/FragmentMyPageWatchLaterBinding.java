/*
 * Data-binding class for the fragment_my_page_watch_later layout, holding two RecyclerViews, the
 * loadingLayout FrameLayout and the sortOrderText TextView. Callers obtain instances only through
 * the static inflate and bind methods. These fill in DataBindingUtil.getDefaultComponent() when no
 * component is passed and leave creation of the concrete subclass to ViewDataBinding.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.miveza.hamiand1.R;

public abstract class FragmentMyPageWatchLaterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView laterRecycler;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final RecyclerView noDataRecycler;

  @NonNull
  public final TextView sortOrderText;

  /**
   * Each view argument is stored once in a final field after ViewDataBinding receives the
   * component, root and local field count.
   */
  protected FragmentMyPageWatchLaterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView laterRecycler, FrameLayout loadingLayout,
      RecyclerView noDataRecycler, TextView sortOrderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.laterRecycler = laterRecycler;
    this.loadingLayout = loadingLayout;
    this.noDataRecycler = noDataRecycler;
    this.sortOrderText = sortOrderText;
  }

  @NonNull
  public static FragmentMyPageWatchLaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyPageWatchLaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three-argument inflate ends here and the one-argument form ends in the overload below;
    // both use the same layout id.
    return ViewDataBinding.<FragmentMyPageWatchLaterBinding>inflateInternal(inflater, R.layout.fragment_my_page_watch_later, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyPageWatchLaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyPageWatchLaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false, so no layout params come from
    // a container.
    return ViewDataBinding.<FragmentMyPageWatchLaterBinding>inflateInternal(inflater, R.layout.fragment_my_page_watch_later, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentMyPageWatchLaterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyPageWatchLaterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMyPageWatchLaterBinding)bind(component, view, R.layout.fragment_my_page_watch_later);
  }
}
