/*
 * Exposes RepositoryModule's bindings by including it in an empty Dagger module.
 */
package jp.miveza.hamiand1.feature.home.di;

@dagger.Module(
    includes = RepositoryModule.class
)
public final class HiltWrapper_RepositoryModule {
}
