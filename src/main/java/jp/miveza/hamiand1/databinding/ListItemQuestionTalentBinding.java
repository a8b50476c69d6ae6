/*
 * Declares typed view fields for list_item_question_talent and the static factories that create a
 * binding. The views form four numbered slots, first to fourth, each holding a ConstraintLayout
 * container, a ShapeableImageView, two ImageViews and a TextView. The inflate overloads funnel
 * into inflateInternal with this layout id. The bind overloads pass the view and layout id to the
 * data binding library, which builds the concrete subclass. Fields are set once through the
 * protected constructor and never change.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;

public abstract class ListItemQuestionTalentBinding extends ViewDataBinding {
  /**
   * The fields run in alphabetical order, so the members of one slot are spread apart; for example
   * checkImageFourth sits between checkImageFirst and checkImageSecond.
   */
  @NonNull
  public final ImageView checkImageFirst;

  @NonNull
  public final ImageView checkImageFourth;

  @NonNull
  public final ImageView checkImageSecond;

  @NonNull
  public final ImageView checkImageThird;

  @NonNull
  public final ConstraintLayout firstTalentIconView;

  @NonNull
  public final ConstraintLayout fourthTalentIconView;

  @NonNull
  public final ConstraintLayout secondTalentIconView;

  @NonNull
  public final ImageView selectImageFirst;

  @NonNull
  public final ImageView selectImageFourth;

  @NonNull
  public final ImageView selectImageSecond;

  @NonNull
  public final ImageView selectImageThird;

  @NonNull
  public final ShapeableImageView talentIconNoSelectFirst;

  @NonNull
  public final ShapeableImageView talentIconNoSelectFourth;

  @NonNull
  public final ShapeableImageView talentIconNoSelectSecond;

  @NonNull
  public final ShapeableImageView talentIconNoSelectThird;

  @NonNull
  public final TextView talentNameFirst;

  @NonNull
  public final TextView talentNameFourth;

  @NonNull
  public final TextView talentNameSecond;

  @NonNull
  public final TextView talentNameThird;

  @NonNull
  public final ConstraintLayout thirdTalentIconView;

  /**
   * A subclass must supply the twenty views in this exact alphabetical sequence. An argument
   * swapped with another of the same type would still compile but bind the wrong view.
   * _localFieldCount is forwarded to the base class, which uses it to size its tracking of
   * observable fields.
   */
  protected ListItemQuestionTalentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView checkImageFirst, ImageView checkImageFourth,
      ImageView checkImageSecond, ImageView checkImageThird,
      ConstraintLayout firstTalentIconView, ConstraintLayout fourthTalentIconView,
      ConstraintLayout secondTalentIconView, ImageView selectImageFirst,
      ImageView selectImageFourth, ImageView selectImageSecond, ImageView selectImageThird,
      ShapeableImageView talentIconNoSelectFirst, ShapeableImageView talentIconNoSelectFourth,
      ShapeableImageView talentIconNoSelectSecond, ShapeableImageView talentIconNoSelectThird,
      TextView talentNameFirst, TextView talentNameFourth, TextView talentNameSecond,
      TextView talentNameThird, ConstraintLayout thirdTalentIconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkImageFirst = checkImageFirst;
    this.checkImageFourth = checkImageFourth;
    this.checkImageSecond = checkImageSecond;
    this.checkImageThird = checkImageThird;
    this.firstTalentIconView = firstTalentIconView;
    this.fourthTalentIconView = fourthTalentIconView;
    this.secondTalentIconView = secondTalentIconView;
    this.selectImageFirst = selectImageFirst;
    this.selectImageFourth = selectImageFourth;
    this.selectImageSecond = selectImageSecond;
    this.selectImageThird = selectImageThird;
    this.talentIconNoSelectFirst = talentIconNoSelectFirst;
    this.talentIconNoSelectFourth = talentIconNoSelectFourth;
    this.talentIconNoSelectSecond = talentIconNoSelectSecond;
    this.talentIconNoSelectThird = talentIconNoSelectThird;
    this.talentNameFirst = talentNameFirst;
    this.talentNameFourth = talentNameFourth;
    this.talentNameSecond = talentNameSecond;
    this.talentNameThird = talentNameThird;
    this.thirdTalentIconView = thirdTalentIconView;
  }

  @NonNull
  public static ListItemQuestionTalentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default-component form; the variant that takes an explicit component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemQuestionTalentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching to root is left to the library, according to attachToRoot.
    return ViewDataBinding.<ListItemQuestionTalentBinding>inflateInternal(inflater, R.layout.list_item_question_talent, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemQuestionTalentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout params until it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemQuestionTalentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemQuestionTalentBinding>inflateInternal(inflater, R.layout.list_item_question_talent, null, false, component);
  }

  public static ListItemQuestionTalentBinding bind(@NonNull View view) {
    // Resolves the binding through the library's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemQuestionTalentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding type that the base bind returns.
    return (ListItemQuestionTalentBinding)bind(component, view, R.layout.list_item_question_talent);
  }
}
