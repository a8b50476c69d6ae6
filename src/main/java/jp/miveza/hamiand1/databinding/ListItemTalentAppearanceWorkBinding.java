/*
 * Declares the typed view fields of the list_item_talent_appearance_work layout on top of the data
 * binding base class: airtime and end time texts, series and episode titles, a see-later icon, the
 * cell container and a shaped thumbnail. It is abstract. The static inflate and bind overloads all
 * end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id, and the
 * library picks the concrete subclass for that layout. The overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent().
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

public abstract class ListItemTalentAppearanceWorkBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView airtime;

  @NonNull
  public final AppCompatTextView endTime;

  @NonNull
  public final AppCompatTextView episodeTitle;

  @NonNull
  public final AppCompatImageView seeLater;

  @NonNull
  public final AppCompatTextView seriesTitle;

  /**
   * The cell container is the layout's root view, so it is the same view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout talentAppearanceWorkCell;

  @NonNull
  public final ShapeableImageView thumbnail;

  /**
   * Field order here is alphabetical, not layout order, so a subclass must pass the views in
   * exactly this sequence.
   */
  protected ListItemTalentAppearanceWorkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView airtime, AppCompatTextView endTime,
      AppCompatTextView episodeTitle, AppCompatImageView seeLater, AppCompatTextView seriesTitle,
      ConstraintLayout talentAppearanceWorkCell, ShapeableImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airtime = airtime;
    this.endTime = endTime;
    this.episodeTitle = episodeTitle;
    this.seeLater = seeLater;
    this.seriesTitle = seriesTitle;
    this.talentAppearanceWorkCell = talentAppearanceWorkCell;
    this.thumbnail = thumbnail;
  }

  public static ListItemTalentAppearanceWorkBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default binding component, so callers need not hold one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTalentAppearanceWorkBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast-free generic call relies on the library creating a binding whose type matches this
    // layout id. Here root and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ListItemTalentAppearanceWorkBinding>inflateInternal(inflater, R.layout.list_item_talent_appearance_work, root, attachToRoot, component);
  }

  public static ListItemTalentAppearanceWorkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTalentAppearanceWorkBinding inflate(LayoutInflater inflater, Object component) {
    // With no parent the view is detached and has no parent layout params.
    return ViewDataBinding.<ListItemTalentAppearanceWorkBinding>inflateInternal(inflater, R.layout.list_item_talent_appearance_work, null, false, component);
  }

  public static ListItemTalentAppearanceWorkBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTalentAppearanceWorkBinding bind(View view, Object component) {
    // Binds an already inflated view. The view must come from this layout, since the library
    // chooses the binding class by the layout id passed here.
    return (ListItemTalentAppearanceWorkBinding)bind(component, view, R.layout.list_item_talent_appearance_work);
  }
}
