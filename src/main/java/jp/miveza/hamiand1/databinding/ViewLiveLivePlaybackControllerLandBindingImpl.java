/*
 * Concrete binding for the land controller layout: it finds every view once through the library's
 * mapBindings and passes them to the superclass in field order. The static table assigns view ids
 * to slots 3 to 23 of a 24-slot array, and slots 0 to 2 are read directly by the constructor. One
 * dirty flag drives the rebind cycle: invalidateAll sets it and asks for a rebind, and
 * executeBindings clears it. No observable field or variable feeds data into the views.
 */
package jp.miveza.hamiand1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public class ViewLiveLivePlaybackControllerLandBindingImpl extends ViewLiveLivePlaybackControllerLandBinding {

  /**
   * Null, so mapBindings handles no include entries from this class.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each entry pairs a view id with its slot in the bindings array; for example R.id.favorite
    // goes to slot 19, which the private constructor passes on as favorite, so these numbers must
    // stay in step with the indexes read there.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.channel_switching, 3);
    sViewsWithIds.put(R.id.dim_bg, 4);
    sViewsWithIds.put(R.id.play_pause, 5);
    sViewsWithIds.put(R.id.live_label, 6);
    sViewsWithIds.put(R.id.episode_title, 7);
    sViewsWithIds.put(R.id.play_from_beginning, 8);
    sViewsWithIds.put(R.id.play_from_beginning_icon, 9);
    sViewsWithIds.put(R.id.play_from_beginning_text, 10);
    sViewsWithIds.put(R.id.play_from_beginning_not_logged_in, 11);
    sViewsWithIds.put(R.id.shareFrame, 12);
    sViewsWithIds.put(R.id.share, 13);
    sViewsWithIds.put(R.id.qualityFrame, 14);
    sViewsWithIds.put(R.id.quality_text, 15);
    sViewsWithIds.put(R.id.subtitleFrame, 16);
    sViewsWithIds.put(R.id.subtitle_icon, 17);
    sViewsWithIds.put(R.id.favoriteFrame, 18);
    sViewsWithIds.put(R.id.favorite, 19);
    sViewsWithIds.put(R.id.favorite_animation, 20);
    sViewsWithIds.put(R.id.resizeFrame, 21);
    sViewsWithIds.put(R.id.resize, 22);
    sViewsWithIds.put(R.id.position, 23);
  }
  /**
   * Nonzero means bindings are pending; it starts at -1 and invalidateAll in the constructor
   * resets it to 1.
   */
  private long mDirtyFlags = -1L;
  // views
  @Nullable
  private final ViewPlayerCloseButtonBinding mboundView1;

  public ViewLiveLivePlaybackControllerLandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 24 is the slot count: slots 0 to 2 plus the 21 ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private ViewLiveLivePlaybackControllerLandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , bindings[3] != null ? ViewChannelSwitchingBinding.bind((View) bindings[3]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
    );
    // Clears the tags on these two views, then setRootTag stores this binding on the root so it
    // can later be found from the view.
    this.close.setTag(null);
    this.liveControllerLayout.setTag(null);
    // Slot 2 is wrapped in its own close button binding, or left null when mapBindings found
    // nothing for that slot.
    this.mboundView1 = bindings[2] != null ? ViewPlayerCloseButtonBinding.bind((android.view.View) bindings[2]) : null;
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // invalidateAll, hasPendingBindings and executeBindings all lock on this object, so reads and
    // writes of mDirtyFlags do not interleave.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored; every call reports success whatever the id.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields given to the superclass, no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only the flag is cleared and no view is updated, so hasPendingBindings returns false
      // afterwards until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
