/*
 * Declares the typed views of a popup with two parallel entries. Each entry has a layout, an icon
 * and a text, and all of them sit inside a card. The class is abstract and extends the
 * data-binding base class. inflate overloads pass this popup's layout id to
 * ViewDataBinding.inflateInternal, and bind overloads pass it to ViewDataBinding.bind. The library
 * then supplies the instance that fills all seven fields through the protected constructor. Calls
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public abstract class PopupWindowReworkMypageBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewPlaybackCalender;

  @NonNull
  public final ImageView item1Icon;

  @NonNull
  public final LinearLayout item1Layout;

  @NonNull
  public final AppCompatTextView item1Text;

  @NonNull
  public final ImageView item2Icon;

  @NonNull
  public final LinearLayout item2Layout;

  @NonNull
  public final AppCompatTextView item2Text;

  /**
   * The views are received in this fixed order: card, then icon, layout and text for the first
   * item, then the same three for the second. Swapping arguments would put a view in the wrong
   * field of the same type. _localFieldCount is handed to the base class for its tracking of
   * observable fields.
   */
  protected PopupWindowReworkMypageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardViewPlaybackCalender, ImageView item1Icon,
      LinearLayout item1Layout, AppCompatTextView item1Text, ImageView item2Icon,
      LinearLayout item2Layout, AppCompatTextView item2Text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewPlaybackCalender = cardViewPlaybackCalender;
    this.item1Icon = item1Icon;
    this.item1Layout = item1Layout;
    this.item1Text = item1Text;
    this.item2Icon = item2Icon;
    this.item2Layout = item2Layout;
    this.item2Text = item2Text;
  }

  @NonNull
  public static PopupWindowReworkMypageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWindowReworkMypageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating and binding happen together, and root and attachToRoot follow LayoutInflater
    // rules.
    return ViewDataBinding.<PopupWindowReworkMypageBinding>inflateInternal(inflater, R.layout.popup_window_rework_mypage, root, attachToRoot, component);
  }

  @NonNull
  public static PopupWindowReworkMypageBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the popup detached from any parent, via the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWindowReworkMypageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the returned root view has no parent.
    return ViewDataBinding.<PopupWindowReworkMypageBinding>inflateInternal(inflater, R.layout.popup_window_rework_mypage, null, false, component);
  }

  public static PopupWindowReworkMypageBinding bind(@NonNull View view) {
    // Binds a view already inflated from popup_window_rework_mypage, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupWindowReworkMypageBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast holds only if the view's layout is popup_window_rework_mypage, so the library
    // yields this binding type.
    return (PopupWindowReworkMypageBinding)bind(component, view, R.layout.popup_window_rework_mypage);
  }
}
