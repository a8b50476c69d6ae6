/*
 * Typed handle for the video top actions layout, exposing four image views (favorite, good,
 * seeLater, share) and two text views (goodCount, seeLaterLabel). Callers get one from inflate,
 * which builds list_item_video_top_actions, or from bind, which wraps a view already built from
 * it. Overloads without a component pass DataBindingUtil.getDefaultComponent(). A subclass
 * supplies all six views through the protected constructor, which stores each in a final field.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public abstract class ListItemVideoTopActionsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView favorite;

  @NonNull
  public final AppCompatImageView good;

  @NonNull
  public final AppCompatTextView goodCount;

  @NonNull
  public final AppCompatImageView seeLater;

  @NonNull
  public final AppCompatTextView seeLaterLabel;

  @NonNull
  public final AppCompatImageView share;

  /**
   * Four parameters share the type AppCompatImageView, so swapped arguments still compile and only
   * show up as wrong views at run time.
   */
  protected ListItemVideoTopActionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView favorite, AppCompatImageView good,
      AppCompatTextView goodCount, AppCompatImageView seeLater, AppCompatTextView seeLaterLabel,
      AppCompatImageView share) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favorite = favorite;
    this.good = good;
    this.goodCount = goodCount;
    this.seeLater = seeLater;
    this.seeLaterLabel = seeLaterLabel;
    this.share = share;
  }

  @NonNull
  public static ListItemVideoTopActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemVideoTopActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the result to root; false uses root, when not null, only for layout
    // parameters.
    return ViewDataBinding.<ListItemVideoTopActionsBinding>inflateInternal(inflater, R.layout.list_item_video_top_actions, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemVideoTopActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemVideoTopActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached.
    return ViewDataBinding.<ListItemVideoTopActionsBinding>inflateInternal(inflater, R.layout.list_item_video_top_actions, null, false, component);
  }

  public static ListItemVideoTopActionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   */
  @Deprecated
  public static ListItemVideoTopActionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID selects the binding class the library builds for view; the result is cast to
    // this type.
    return (ListItemVideoTopActionsBinding)bind(component, view, R.layout.list_item_video_top_actions);
  }
}
