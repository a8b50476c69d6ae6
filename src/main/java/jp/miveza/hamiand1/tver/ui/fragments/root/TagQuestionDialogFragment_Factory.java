/*
 * Supplies TagQuestionDialogFragment through Dagger. The fragment has no dependencies, so get()
 * just calls the no-argument constructor and returns a new fragment on each call.
 */
package jp.miveza.hamiand1.tver.ui.fragments.root;

import dagger.internal.Factory;

public final class TagQuestionDialogFragment_Factory implements Factory<TagQuestionDialogFragment> {
  @Override
  public TagQuestionDialogFragment get() {
    return newInstance();
  }

  public static TagQuestionDialogFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TagQuestionDialogFragment newInstance() {
    return new TagQuestionDialogFragment();
  }

  /**
   * Holds the single factory instance returned by create(), built lazily on first use.
   */
  private static final class InstanceHolder {
    private static final TagQuestionDialogFragment_Factory INSTANCE = new TagQuestionDialogFragment_Factory();
  }
}
