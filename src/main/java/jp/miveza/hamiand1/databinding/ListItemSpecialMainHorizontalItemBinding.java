/*
 * Gives typed access to one item cell built from the layout
 * list_item_special_main_horizontal_item. The cell exposes twelve views. Texts show the airtime,
 * broadcaster, end time, episode and series titles, a live label and a likes count. A container
 * layout, register and tag icons, a ribbon RadiusTextView and a shaped thumbnail make up the rest.
 * The inflate overloads pass the layout id to ViewDataBinding.inflateInternal, and the bind
 * overloads pass it to ViewDataBinding.bind. The mapper then picks the concrete subclass that
 * fills these fields. Overloads that omit the component use DataBindingUtil.getDefaultComponent().
 * Callers set the contents of these views directly through the public fields.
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
import jp.miveza.hamiand1.tver.ui.widgets.view.RadiusTextView;

public abstract class ListItemSpecialMainHorizontalItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView airtime;

  @NonNull
  public final AppCompatTextView broadcaster;

  @NonNull
  public final AppCompatTextView endTime;

  @NonNull
  public final AppCompatTextView episodeTitle;

  @NonNull
  public final AppCompatTextView labelLive;

  @NonNull
  public final AppCompatTextView numberOfLikesText;

  @NonNull
  public final AppCompatImageView registerIcon;

  @NonNull
  public final RadiusTextView ribbon;

  @NonNull
  public final AppCompatTextView seriesTitle;

  @NonNull
  public final ConstraintLayout specialMainCell;

  /**
   * An image view despite its name; it is exposed as an AppCompatImageView, so it carries an image
   * rather than text.
   */
  @NonNull
  public final AppCompatImageView tag;

  @NonNull
  public final ShapeableImageView thumbnail;

  /**
   * All twelve views arrive in alphabetical order by field name, from airtime to thumbnail. A
   * concrete subclass must pass its mapped views in exactly this order, or views swap fields
   * without any compile error. Most of the parameters share the type AppCompatTextView, so nothing
   * would catch such a swap.
   */
  protected ListItemSpecialMainHorizontalItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView airtime, AppCompatTextView broadcaster,
      AppCompatTextView endTime, AppCompatTextView episodeTitle, AppCompatTextView labelLive,
      AppCompatTextView numberOfLikesText, AppCompatImageView registerIcon, RadiusTextView ribbon,
      AppCompatTextView seriesTitle, ConstraintLayout specialMainCell, AppCompatImageView tag,
      ShapeableImageView thumbnail) {
    // The superclass stores the root and tracks as many observable fields as the local field count
    // says.
    super(_bindingComponent, _root, _localFieldCount);
    this.airtime = airtime;
    this.broadcaster = broadcaster;
    this.endTime = endTime;
    this.episodeTitle = episodeTitle;
    this.labelLive = labelLive;
    this.numberOfLikesText = numberOfLikesText;
    this.registerIcon = registerIcon;
    this.ribbon = ribbon;
    this.seriesTitle = seriesTitle;
    this.specialMainCell = specialMainCell;
    this.tag = tag;
    this.thumbnail = thumbnail;
  }

  @NonNull
  public static ListItemSpecialMainHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSpecialMainHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Even with attachToRoot false, root determines the cell's layout parameters, which matters
    // for sizing inside a horizontal list. With true, the cell is also added to root.
    return ViewDataBinding.<ListItemSpecialMainHorizontalItemBinding>inflateInternal(inflater, R.layout.list_item_special_main_horizontal_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSpecialMainHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSpecialMainHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the cell's layout_ width and height are not resolved until the
    // caller attaches it.
    return ViewDataBinding.<ListItemSpecialMainHorizontalItemBinding>inflateInternal(inflater, R.layout.list_item_special_main_horizontal_item, null, false, component);
  }

  public static ListItemSpecialMainHorizontalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSpecialMainHorizontalItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the item layout; the cast relies on the mapper returning this type
    // for that layout id.
    return (ListItemSpecialMainHorizontalItemBinding)bind(component, view, R.layout.list_item_special_main_horizontal_item);
  }
}
