/*
 * Gives typed access to the seven views of a talent live-schedule row: a thumbnail, the series and
 * episode titles, a time, a live label, an alarm icon and the enclosing ConstraintLayout. It
 * creates the binding either by inflating R.layout.list_item_talent_live or by binding an existing
 * view. The overloads without a component supply DataBindingUtil.getDefaultComponent() and forward
 * to the overloads that take one. The abstract constructor only stores the views;
 * ListItemTalentLiveBindingImpl pulls them out of the inflated hierarchy and passes them in.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

public abstract class ListItemTalentLiveBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView alarm;

  @NonNull
  public final AppCompatTextView episodeTitle;

  @NonNull
  public final AppCompatTextView liveLabel;

  @NonNull
  public final AppCompatTextView seriesTitle;

  /**
   * This is the root view of the row. The subclass takes it from slot 0 of its mapped-view array.
   */
  @NonNull
  public final ConstraintLayout talentLiveCellLayout;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final AppCompatTextView time;

  /**
   * Stores the seven views in final fields after ViewDataBinding records the component, root and
   * observed-field count.
   */
  protected ListItemTalentLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView alarm, AppCompatTextView episodeTitle, AppCompatTextView liveLabel,
      AppCompatTextView seriesTitle, ConstraintLayout talentLiveCellLayout,
      ShapeableImageView thumbnail, AppCompatTextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarm = alarm;
    this.episodeTitle = episodeTitle;
    this.liveLabel = liveLabel;
    this.seriesTitle = seriesTitle;
    this.talentLiveCellLayout = talentLiveCellLayout;
    this.thumbnail = thumbnail;
    this.time = time;
  }

  /**
   * With attachToRoot false, root only shapes the layout parameters. With true, the row is added
   * to root, so root must then be non-null.
   */
  @NonNull
  public static ListItemTalentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTalentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemTalentLiveBinding>inflateInternal(inflater, R.layout.list_item_talent_live, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row is detached and has no parent-derived layout parameters
   * until a container adds it.
   */
  @NonNull
  public static ListItemTalentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTalentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemTalentLiveBinding>inflateInternal(inflater, R.layout.list_item_talent_live, null, false, component);
  }

  /**
   * Wraps a view that already exists instead of inflating a new one. The default component is
   * added before forwarding.
   */
  public static ListItemTalentLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTalentLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the binding machinery choose the concrete class for this view
    // before the cast.
    return (ListItemTalentLiveBinding)bind(component, view, R.layout.list_item_talent_live);
  }
}
