/*
 * Declares the typed views of a tool bar layout. The layout has a LinearLayout container, back,
 * close, logo, notification and settings images, a cast route button, a title, a complete button
 * and a shaped user image. The class is abstract and extends the data-binding base class. Its
 * inflate and bind overloads send the tool_bar layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The library then supplies the concrete instance, which resolves the ten
 * views and passes them to the protected constructor. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

public abstract class ToolBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final MediaRouteButton castIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView completeBtn;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final LinearLayout toolBar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ShapeableImageView userIcon;

  /**
   * The ten views arrive already resolved and cast by the caller. _localFieldCount sets how many
   * observable fields the base class tracks.
   */
  protected ToolBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, MediaRouteButton castIcon, ImageView closeIcon, TextView completeBtn,
      ImageView logoIcon, ImageView notificationIcon, ImageView settingIcon, LinearLayout toolBar,
      TextView toolbarTitle, ShapeableImageView userIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.castIcon = castIcon;
    this.closeIcon = closeIcon;
    this.completeBtn = completeBtn;
    this.logoIcon = logoIcon;
    this.notificationIcon = notificationIcon;
    this.settingIcon = settingIcon;
    this.toolBar = toolBar;
    this.toolbarTitle = toolbarTitle;
    this.userIcon = userIcon;
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever was registered app-wide through
    // DataBindingUtil.setDefaultComponent, and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates tool_bar and binds it in one step. With attachToRoot true the bar
    // is added to root, which must then be non-null.
    return ViewDataBinding.<ToolBarBinding>inflateInternal(inflater, R.layout.tool_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and false, the returned bar is detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<ToolBarBinding>inflateInternal(inflater, R.layout.tool_bar, null, false, component);
  }

  public static ToolBarBinding bind(@NonNull View view) {
    // For a tool bar view that has already been inflated; it binds using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library building a ToolBarBinding for the tool_bar layout id.
    return (ToolBarBinding)bind(component, view, R.layout.tool_bar);
  }
}
