/*
 * Data-binding base for a search tag item that exposes a single view, the tag-name text. The
 * static inflate and bind overloads all route to ViewDataBinding with the top-tag layout id. When
 * no component is given, they use DataBindingUtil's default one. The class is abstract, so the
 * instance returned is built by a subclass through the protected constructor.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public abstract class ListItemSearchTopTagBinding extends ViewDataBinding {
  @NonNull
  public final TextView tagName;

  protected ListItemSearchTopTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tagName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagName = tagName;
  }

  @NonNull
  public static ListItemSearchTopTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, read at call time, to the overload that takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSearchTopTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemSearchTopTagBinding>inflateInternal(inflater, R.layout.list_item_search_top_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSearchTopTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSearchTopTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root has no container layout params.
    return ViewDataBinding.<ListItemSearchTopTagBinding>inflateInternal(inflater, R.layout.list_item_search_top_tag, null, false, component);
  }

  public static ListItemSearchTopTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSearchTopTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding resolved for the top-tag layout being a
    // ListItemSearchTopTagBinding.
    return (ListItemSearchTopTagBinding)bind(component, view, R.layout.list_item_search_top_tag);
  }
}
