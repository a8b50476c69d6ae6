/*
 * Declares the binding type for the walk-through layout, with ten views in all: a ScrollView, four
 * RecyclerViews, two title TextViews, an annotation TextView, an ImageView and a next Button. A
 * subclass resolves them and passes them to the constructor, which stores each in a final field.
 * The static inflate and bind overloads all route to inflateInternal or bind with
 * R.layout.fragment_walk_through. They substitute DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.miveza.hamiand1.R;

public abstract class FragmentWalkThroughBinding extends ViewDataBinding {
  @NonNull
  public final TextView annotation;

  @NonNull
  public final RecyclerView dramaTop5;

  @NonNull
  public final RecyclerView dramaTop6To10;

  @NonNull
  public final RecyclerView newsDocumentary;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final ImageView tverLogo;

  @NonNull
  public final RecyclerView variety;

  /**
   * The view arguments follow the fields' alphabetical order, so annotation comes first and
   * variety last; the four RecyclerView arguments share a type, so swapping two still compiles.
   */
  protected FragmentWalkThroughBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView annotation, RecyclerView dramaTop5, RecyclerView dramaTop6To10,
      RecyclerView newsDocumentary, Button nextButton, ScrollView scrollView, TextView title1,
      TextView title2, ImageView tverLogo, RecyclerView variety) {
    super(_bindingComponent, _root, _localFieldCount);
    this.annotation = annotation;
    this.dramaTop5 = dramaTop5;
    this.dramaTop6To10 = dramaTop6To10;
    this.newsDocumentary = newsDocumentary;
    this.nextButton = nextButton;
    this.scrollView = scrollView;
    this.title1 = title1;
    this.title2 = title2;
    this.tverLogo = tverLogo;
    this.variety = variety;
  }

  @NonNull
  public static FragmentWalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated entry point; it forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches to root only if attachToRoot is true, and
    // yields its binding.
    return ViewDataBinding.<FragmentWalkThroughBinding>inflateInternal(inflater, R.layout.fragment_walk_through, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWalkThroughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, leaving the caller to place the root view.
    return ViewDataBinding.<FragmentWalkThroughBinding>inflateInternal(inflater, R.layout.fragment_walk_through, null, false, component);
  }

  @NonNull
  public static FragmentWalkThroughBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWalkThroughBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the existing view's binding through the library using this layout ID, then casts
    // it.
    return (FragmentWalkThroughBinding)bind(component, view, R.layout.fragment_walk_through);
  }
}
