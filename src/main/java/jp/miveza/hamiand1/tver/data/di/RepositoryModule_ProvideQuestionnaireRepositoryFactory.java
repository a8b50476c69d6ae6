/*
 * Supplies a QuestionnaireRepository built from a TVerApiDatasource by
 * RepositoryModule.provideQuestionnaireRepository. The datasource is read from its provider when
 * get() runs.
 */
package jp.miveza.hamiand1.tver.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.data.repository.source.TVerApiDatasource;
import jp.miveza.hamiand1.tver.domain.repository.QuestionnaireRepository;

public final class RepositoryModule_ProvideQuestionnaireRepositoryFactory implements Factory<QuestionnaireRepository> {
  private final Provider<TVerApiDatasource> datasourceProvider;

  public RepositoryModule_ProvideQuestionnaireRepositoryFactory(Provider<TVerApiDatasource> datasourceProvider) {
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public QuestionnaireRepository get() {
    // Each call fetches the datasource again and builds a new result through the module, with no
    // caching in this class.
    return provideQuestionnaireRepository(datasourceProvider.get());
  }

  public static RepositoryModule_ProvideQuestionnaireRepositoryFactory create(Provider<TVerApiDatasource> datasourceProvider) {
    return new RepositoryModule_ProvideQuestionnaireRepositoryFactory(datasourceProvider);
  }

  public static QuestionnaireRepository provideQuestionnaireRepository(TVerApiDatasource datasource) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideQuestionnaireRepository(datasource));
  }
}
