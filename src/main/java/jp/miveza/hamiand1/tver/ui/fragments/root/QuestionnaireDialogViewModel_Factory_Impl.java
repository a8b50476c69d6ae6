/*
 * Adapts QuestionnaireDialogViewModel_Factory to the QuestionnaireDialogViewModel.Factory
 * interface, with create(String) forwarding the screen name to the delegate's get. The static
 * create and createFactoryProvider both wrap a new adapter in InstanceFactory, so the returned
 * provider hands back that same adapter each time. The two differ only in whether the result is
 * typed as a javax.inject or a dagger.internal Provider.
 */
package jp.miveza.hamiand1.tver.ui.fragments.root;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class QuestionnaireDialogViewModel_Factory_Impl implements QuestionnaireDialogViewModel.Factory {
  private final QuestionnaireDialogViewModel_Factory delegateFactory;

  QuestionnaireDialogViewModel_Factory_Impl(QuestionnaireDialogViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public QuestionnaireDialogViewModel create(String screenName) {
    return delegateFactory.get(screenName);
  }

  public static Provider<QuestionnaireDialogViewModel.Factory> create(
      QuestionnaireDialogViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new QuestionnaireDialogViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<QuestionnaireDialogViewModel.Factory> createFactoryProvider(
      QuestionnaireDialogViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new QuestionnaireDialogViewModel_Factory_Impl(delegateFactory));
  }
}
