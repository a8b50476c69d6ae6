/*
 * Provides typed fields for the viewing reservation item layout: the reservation text view and the
 * FrameLayout that contains it. Callers get an instance either by inflating
 * list_item_video_top_viewing_reservation with an inflate overload or by binding a view already
 * built from it. ViewDataBinding handles both paths, resolving the layout id to the concrete
 * binding and supplying the located views to the protected constructor.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public abstract class ListItemVideoTopViewingReservationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView reservation;

  @NonNull
  public final FrameLayout reservationContainer;

  /**
   * The subclass must pass the text view first and the container second. Swapping them fails the
   * parameter types rather than compiling silently, since the two parameters are different
   * classes.
   */
  protected ListItemVideoTopViewingReservationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView reservation, FrameLayout reservationContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reservation = reservation;
    this.reservationContainer = reservationContainer;
  }

  @NonNull
  public static ListItemVideoTopViewingReservationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless one was installed with
    // setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemVideoTopViewingReservationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemVideoTopViewingReservationBinding>inflateInternal(inflater, R.layout.list_item_video_top_viewing_reservation, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemVideoTopViewingReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the same default-component delegation, but through the detached overload that takes no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemVideoTopViewingReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemVideoTopViewingReservationBinding>inflateInternal(inflater, R.layout.list_item_video_top_viewing_reservation, null, false, component);
  }

  public static ListItemVideoTopViewingReservationBinding bind(@NonNull View view) {
    // Uses the same default-component delegation for a view that already exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemVideoTopViewingReservationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemVideoTopViewingReservationBinding)bind(component, view, R.layout.list_item_video_top_viewing_reservation);
  }
}
