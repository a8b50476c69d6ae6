/*
 * Abstract data-binding holder for the list_item_home_olympic_horizontal_item layout, exposing
 * five of its views as final, non-null fields. Callers get an instance either through inflate,
 * which builds the view tree from the layout, or through bind, which wraps a view that is already
 * inflated. Both routes hand off to ViewDataBinding with the same layout id, and the concrete
 * subclass locates the views and passes them to the constructor. Overloads without a component
 * argument substitute DataBindingUtil.getDefaultComponent().
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public abstract class ListItemHomeOlympicHorizontalItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView airtime;

  @NonNull
  public final ConstraintLayout customViewPlayMore;

  @NonNull
  public final AppCompatTextView episodeTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageCard;

  /**
   * Receives views that the subclass has already located. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ListItemHomeOlympicHorizontalItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView airtime, ConstraintLayout customViewPlayMore,
      AppCompatTextView episodeTitle, ImageView image, CardView imageCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airtime = airtime;
    this.customViewPlayMore = customViewPlayMore;
    this.episodeTitle = episodeTitle;
    this.image = image;
    this.imageCard = imageCard;
  }

  /**
   * attachToRoot decides whether the new view is added to root, or root only supplies layout
   * params for it.
   */
  @NonNull
  public static ListItemHomeOlympicHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHomeOlympicHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    return ViewDataBinding.<ListItemHomeOlympicHorizontalItemBinding>inflateInternal(inflater, R.layout.list_item_home_olympic_horizontal_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHomeOlympicHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and no attach, the returned root has no parent layout params until the
   * caller adds it somewhere.
   */
  @NonNull
  @Deprecated
  public static ListItemHomeOlympicHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemHomeOlympicHorizontalItemBinding>inflateInternal(inflater, R.layout.list_item_home_olympic_horizontal_item, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating a new one. The view is expected to come from
   * list_item_home_olympic_horizontal_item.
   */
  public static ListItemHomeOlympicHorizontalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHomeOlympicHorizontalItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id matching this binding class.
    return (ListItemHomeOlympicHorizontalItemBinding)bind(component, view, R.layout.list_item_home_olympic_horizontal_item);
  }
}
