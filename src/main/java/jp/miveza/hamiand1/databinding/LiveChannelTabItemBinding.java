package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

/**
 * Data binding for live_channel_tab_item, whose only bound view is channelLogo.
 */
public abstract class LiveChannelTabItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView channelLogo;

  protected LiveChannelTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView channelLogo) {
    // The superclass stores the component and root. channelLogo is also that root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.channelLogo = channelLogo;
  }

  @NonNull
  public static LiveChannelTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so these three arguments behave like the deprecated
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.live_channel_tab_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LiveChannelTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id determines the binding class, and the cast relies on it mapping here.
    return ViewDataBinding.<LiveChannelTabItemBinding>inflateInternal(inflater, R.layout.live_channel_tab_item, root, attachToRoot, component);
  }

  @NonNull
  public static LiveChannelTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no parent layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.live_channel_tab_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LiveChannelTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiveChannelTabItemBinding>inflateInternal(inflater, R.layout.live_channel_tab_item, null, false, component);
  }

  public static LiveChannelTabItemBinding bind(@NonNull View view) {
    // The view must be the root of this layout, which is the logo image view itself.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LiveChannelTabItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only while live_channel_tab_item maps to a LiveChannelTabItemBinding
    // subclass.
    return (LiveChannelTabItemBinding)bind(component, view, R.layout.live_channel_tab_item);
  }
}
