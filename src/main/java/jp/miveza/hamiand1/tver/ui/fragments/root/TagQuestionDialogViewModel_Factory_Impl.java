/*
 * Adapts TagQuestionDialogViewModel_Factory to TagQuestionDialogViewModel.Factory by forwarding
 * create(String) to the delegate's get. Both static creators wrap a new adapter in
 * InstanceFactory, whose provider returns that one adapter each time. Only the declared Provider
 * type differs between them.
 */
package jp.miveza.hamiand1.tver.ui.fragments.root;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TagQuestionDialogViewModel_Factory_Impl implements TagQuestionDialogViewModel.Factory {
  private final TagQuestionDialogViewModel_Factory delegateFactory;

  TagQuestionDialogViewModel_Factory_Impl(TagQuestionDialogViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TagQuestionDialogViewModel create(String eventScreenName) {
    // eventScreenName is not checked here, so whatever the caller passes reaches the view model
    // constructor unchanged.
    return delegateFactory.get(eventScreenName);
  }

  public static Provider<TagQuestionDialogViewModel.Factory> create(
      TagQuestionDialogViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TagQuestionDialogViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<TagQuestionDialogViewModel.Factory> createFactoryProvider(
      TagQuestionDialogViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TagQuestionDialogViewModel_Factory_Impl(delegateFactory));
  }
}
