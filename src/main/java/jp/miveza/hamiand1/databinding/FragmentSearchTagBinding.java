/*
 * Declares typed references to the search-tag screen's views, plus static entry points that create
 * or attach a binding. Each public field holds one view of the layout that has an id. A concrete
 * subclass fills them once through the protected constructor after reading them from the inflated
 * tree. The inflate overloads build a new hierarchy from R.layout.fragment_search_tag, either
 * under a parent or standalone. The bind overloads wrap a view that already exists. Each overload
 * without a component argument passes DataBindingUtil's default DataBindingComponent.
 */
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

/**
 * The class is abstract, so instances come from inflate or bind, which return the concrete
 * subclass for this layout.
 */
public abstract class FragmentSearchTagBinding extends ViewDataBinding {
  /**
   * The fields are final and assigned only in the constructor. They point at the same views for
   * the life of the binding and cannot be replaced after inflation.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView badge;

  @NonNull
  public final android.widget.TextView broadcastingDate;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView buttonAllCondition;

  @NonNull
  public final android.widget.TextView endDate;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final android.widget.FrameLayout loadingLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView newEpisode;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView program;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView resultRecycler;

  @NonNull
  public final jp.miveza.hamiand1.tver.ui.widgets.view.RadiusTextView ribbon;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView searchTagRecycler;

  @NonNull
  public final android.widget.TextView sortOrderText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subTitle;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar toolBar;

  @NonNull
  public final android.widget.TextView totalCountTextView;

  /**
   * The view arguments arrive in the same order as the fields. A subclass passes them from fixed
   * slots of its bindings array, so reordering these parameters means reordering every call that
   * supplies them.
   */
  protected FragmentSearchTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView badge,
      android.widget.TextView broadcastingDate,
      androidx.appcompat.widget.AppCompatImageView buttonAllCondition,
      android.widget.TextView endDate,
      androidx.appcompat.widget.AppCompatImageView icon,
      android.widget.FrameLayout loadingLayout,
      androidx.appcompat.widget.AppCompatTextView newEpisode,
      com.google.android.material.imageview.ShapeableImageView program,
      androidx.recyclerview.widget.RecyclerView resultRecycler,
      jp.miveza.hamiand1.tver.ui.widgets.view.RadiusTextView ribbon,
      androidx.recyclerview.widget.RecyclerView searchTagRecycler,
      android.widget.TextView sortOrderText,
      androidx.appcompat.widget.AppCompatTextView subTitle,
      android.widget.TextView title,
      jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar toolBar,
      android.widget.TextView totalCountTextView) {
    // _localFieldCount sizes the base class's table of observed fields. A layout without variables
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.broadcastingDate = broadcastingDate;
    this.buttonAllCondition = buttonAllCondition;
    this.endDate = endDate;
    this.icon = icon;
    this.loadingLayout = loadingLayout;
    this.newEpisode = newEpisode;
    this.program = program;
    this.resultRecycler = resultRecycler;
    this.ribbon = ribbon;
    this.searchTagRecycler = searchTagRecycler;
    this.sortOrderText = sortOrderText;
    this.subTitle = subTitle;
    this.title = title;
    this.toolBar = toolBar;
    this.totalCountTextView = totalCountTextView;
  }

  @NonNull
  public static FragmentSearchTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This delegates to the four-argument overload with the default component. When attachToRoot
    // is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_search_tag, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSearchTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding for its root view. The
    // explicit type argument fixes the static return type.
    return ViewDataBinding.<FragmentSearchTagBinding>inflateInternal(inflater, R.layout.fragment_search_tag, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout parameters are not applied against a container,
    // and the view stays detached for the caller to add.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_search_tag, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSearchTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false keeps the new hierarchy detached from any parent.
    return ViewDataBinding.<FragmentSearchTagBinding>inflateInternal(inflater, R.layout.fragment_search_tag, null, false, component);
  }

  /**
   * This wraps a view that was inflated elsewhere instead of inflating a new one, again using the
   * default component.
   */
  public static FragmentSearchTagBinding bind(@NonNull View view) {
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
  public static FragmentSearchTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is looked up by this layout's id. The result is cast to this type and throws
    // ClassCastException if another binding type is returned.
    return (FragmentSearchTagBinding)bind(component, view, R.layout.fragment_search_tag);
  }
}
