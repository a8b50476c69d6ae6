/*
 * Abstract handle for the home toolbar layout. It holds ten view references: icons, a cast
 * MediaRouteButton, a title, a complete button and the root LinearLayout. The static inflate and
 * bind overloads either create the layout or wrap an existing view, and the overloads without a
 * component fetch DataBindingUtil's default one and forward to the overloads that take it. The
 * concrete subclass receives the located views and passes them up through the protected
 * constructor. Every field is final and set once.
 */
package jp.miveza.hamiand1.feature.home.databinding;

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

import jp.miveza.hamiand1.feature.home.R;

@SuppressWarnings("unchecked")
public abstract class V6HomeToolBarBinding extends ViewDataBinding {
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
   * Parameters come in alphabetical order of field name, not layout order. The subclass must pass
   * each view in the matching position, for example toolBar as the eighth view.
   */
  protected V6HomeToolBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static V6HomeToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so results match the deprecated overload when a null
    // component is the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6HomeToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<V6HomeToolBarBinding>inflateInternal(inflater, R.layout.v6_home_tool_bar, root, attachToRoot, component);
  }

  @NonNull
  public static V6HomeToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6HomeToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a detached view without parent layout params. Suited to callers that place the
    // toolbar themselves.
    return ViewDataBinding.<V6HomeToolBarBinding>inflateInternal(inflater, R.layout.v6_home_tool_bar, null, false, component);
  }

  /**
   * Wraps a toolbar view already inflated from v6_home_tool_bar, using the default component.
   */
  public static V6HomeToolBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6HomeToolBarBinding bind(@NonNull View view, @Nullable Object component) {
    // bind selects the binding by layout id, so the view must come from v6_home_tool_bar for this
    // cast to succeed.
    return (V6HomeToolBarBinding)bind(component, view, R.layout.v6_home_tool_bar);
  }
}
