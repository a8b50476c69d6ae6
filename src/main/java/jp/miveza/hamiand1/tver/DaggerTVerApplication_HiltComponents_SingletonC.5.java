package jp.miveza.hamiand1.tver;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import com.google.common.collect.ImmutableSet;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import java.util.Set;
import jp.miveza.hamiand1.tver.core.common.database.DataRepositoryInterface;
import jp.miveza.hamiand1.tver.core.common.preferences.CommonEncryptedLocalStorageManager;
import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager;
import jp.miveza.hamiand1.tver.core.common.ui.shared.TabContainerRepository;
import jp.miveza.hamiand1.tver.core.common.ui.shared.TabletDetector;
import jp.miveza.hamiand1.tver.core.common.utils.FragmentResolver;
import jp.miveza.hamiand1.tver.core.common.utils.IntentResolver;
import jp.miveza.hamiand1.tver.core.common.utils.WebContentsUtilInterface;
import jp.miveza.hamiand1.tver.core.domain.contract.PrivacySettingRepository;
import jp.miveza.hamiand1.tver.core.network.api.contents.EnderContentsApi;
import jp.miveza.hamiand1.tver.core.network.api.contents.HomeContentsApi;
import jp.miveza.hamiand1.tver.core.network.api.contents.NewerContentsApi;
import jp.miveza.hamiand1.tver.core.network.api.contents.RankingContentsApi;
import jp.miveza.hamiand1.tver.core.network.api.contents.SeriesContentsApi;
import jp.miveza.hamiand1.tver.core.network.api.contents.SpecialContentsApi;
import jp.miveza.hamiand1.tver.core.network.api.contents.TalentContentsApi;
import jp.miveza.hamiand1.tver.core.network.di.TVerApiModule_ProvideEnderContentsApiFactory;
import jp.miveza.hamiand1.tver.core.network.di.TVerApiModule_ProvideHomeContentsApiFactory;
import jp.miveza.hamiand1.tver.core.network.di.TVerApiModule_ProvideNewerContentsApiFactory;
import jp.miveza.hamiand1.tver.core.network.di.TVerApiModule_ProvideRankingContentsApiFactory;
import jp.miveza.hamiand1.tver.core.network.di.TVerApiModule_ProvideSeriesContentsApiFactory;
import jp.miveza.hamiand1.tver.core.network.di.TVerApiModule_ProvideSpecialContentsApiFactory;
import jp.miveza.hamiand1.tver.core.network.di.TVerApiModule_ProvideTalentsContentsApiFactory;
import jp.miveza.hamiand1.tver.data.datasource.remote.api.AdTemplateApi;
import jp.miveza.hamiand1.tver.data.datasource.remote.api.CdnServiceApi;
import jp.miveza.hamiand1.tver.data.datasource.remote.api.EpisodeApi;
import jp.miveza.hamiand1.tver.data.di.NetworkModule_ProvideAdTemplateApiFactory;
import jp.miveza.hamiand1.tver.data.di.NetworkModule_ProvideAdTemplateRetrofitFactory;
import jp.miveza.hamiand1.tver.data.di.NetworkModule_ProvideCdnClientFactory;
import jp.miveza.hamiand1.tver.data.di.NetworkModule_ProvideCdnRetrofitFactory;
import jp.miveza.hamiand1.tver.data.di.NetworkModule_ProvideCdnServiceFactory;
import jp.miveza.hamiand1.tver.data.di.NetworkModule_ProvideClientFactory;
import jp.miveza.hamiand1.tver.data.di.NetworkModule_ProvideEpisodeServiceFactory;
import jp.miveza.hamiand1.tver.data.di.NetworkModule_ProvideJsonConverterFactoryFactory;
import jp.miveza.hamiand1.tver.data.repository.source.CdnDatasource;
import jp.miveza.hamiand1.tver.data.repository.source.EpisodeDatasource;
import jp.miveza.hamiand1.tver.data.repository.source.LocalAdTemplateDatasource;
import jp.miveza.hamiand1.tver.data.repository.source.LocalFavoriteFilterDatasource;
import jp.miveza.hamiand1.tver.data.repository.source.LocalStreaksInfoDatasource;
import jp.miveza.hamiand1.tver.data.repository.source.LocalVodSettingDatasource;
import jp.miveza.hamiand1.tver.data.repository.source.RemoteAdTemplateDatasource;
import jp.miveza.hamiand1.tver.data.repository.source.RemoteStreaksInfoDatasource;
import jp.miveza.hamiand1.tver.data.repository.source.StreaksMediaDatasource;
import jp.miveza.hamiand1.tver.data.repository.source.TVerApiDatasource;
import jp.miveza.hamiand1.tver.data.repository.source.TVerLoginDataSource;
import jp.miveza.hamiand1.tver.data.repository.source.VariousDataSource;
import jp.miveza.hamiand1.tver.data.repository.source.VodWatchCountDatasource;
import jp.miveza.hamiand1.tver.domain.repository.CdnRepository;
import jp.miveza.hamiand1.tver.domain.repository.EpisodeRepository;
import jp.miveza.hamiand1.tver.domain.repository.FavoriteRepository;
import jp.miveza.hamiand1.tver.domain.repository.GoodRepository;
import jp.miveza.hamiand1.tver.domain.repository.QuestionnaireRepository;
import jp.miveza.hamiand1.tver.domain.repository.StreaksInfoRepository;
import jp.miveza.hamiand1.tver.domain.repository.StreaksMediaRepository;
import jp.miveza.hamiand1.tver.domain.repository.TVerLoginRepository;
import jp.miveza.hamiand1.tver.domain.repository.TalentRepository;
import jp.miveza.hamiand1.tver.domain.repository.VariousRepository;
import jp.miveza.hamiand1.tver.domain.usecase.SendSyncLogUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.UpdateAdvertisingIdInfoUseCase;
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager;
import jp.miveza.hamiand1.tver.player.thv.di.TopHeadViewModule_ProvideGetTHVAdUriUseCaseFactory;
import jp.miveza.hamiand1.tver.player.thv.di.TopHeadViewModule_ProvideTHVApiFactory;
import jp.miveza.hamiand1.tver.player.thv.di.TopHeadViewModule_ProvideTHVConfigRepositoryFactory;
import jp.miveza.hamiand1.tver.player.thv.repository.THVConfigRepository;
import jp.miveza.hamiand1.tver.player.thv.usecase.GetTHVAdUriUseCase;
import jp.miveza.hamiand1.tver.util.RolloutUtil;
import jp.melrovio.streaksplayer.beaconlib.data.source.optin.service.OptInAndroidService;

import retrofit2.Retrofit;

/**
 * Root holder for the application-wide component. Everything in it lives as long as the component,
 * and every binding cached below is shared by all activities and services built from it.
 */
public final class DaggerTVerApplication_HiltComponents_SingletonC {

  /**
   * The one component instance per application. The builders it hands out all get a reference back
   * to it, so their bindings can reach these cached providers.
   */
  private static final class SingletonCImpl extends TVerApplication_HiltComponents.SingletonC {

    /**
     * Kept after construction so bindings resolved later can still read the application context
     * module.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * The field initializer runs before the constructor body, so this reference is already set
     * when initialize() passes it to every SwitchingProvider.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Provider fields are not final because initialize() assigns them after construction. Each
     * must be assigned before its first get(); the constructor guarantees this by calling
     * initialize() before returning.
     */
    private Provider<RemoteAdTemplateDatasource> provideAdTemplateDatasourceProvider;

    private Provider<CdnDatasource> provideCdnDatasourceProvider;

    private Provider<CdnRepository> provideCdnRepositoryProvider;

    private Provider<CommonEncryptedLocalStorageManager> provideCommonEncryptedLocalStorageManagerProvider;

    private Provider<DataRepositoryInterface> provideDataRepositoryProvider;

    private Provider<DataStore<Preferences>> provideDataStoreProvider;

    private Provider<EpisodeDatasource> provideEpisodeDatasourceProvider;

    private Provider<EpisodeRepository> provideEpisodeRepositoryProvider;

    private Provider<FavoriteRepository> provideFavoriteRepositoryProvider;

    private Provider<FragmentResolver> provideFragmentResolverProvider;

    private Provider<GoodRepository> provideGoodRepositoryProvider;

    private Provider<IntentResolver> provideIntentResolverProvider;

    private Provider<LocalAdTemplateDatasource> provideLocalAdTemplateDatasourceProvider;

    private Provider<LocalFavoriteFilterDatasource> provideLocalFavoriteFilterDatasourceProvider;

    private Provider<LocalStreaksInfoDatasource> provideLocalStreaksInfoDatasourceProvider;

    private Provider<LocalVodSettingDatasource> provideLocalVodSettingDatasourceProvider;

    private Provider<OptInAndroidService> provideOptInAndroidServiceProvider;

    private Provider<PrivacySettingRepository> providePrivacySettingRepositoryProvider;

    private Provider<QuestionnaireRepository> provideQuestionnaireRepositoryProvider;

    private Provider<RemoteStreaksInfoDatasource> provideRemoteStreaksInfoDatasourceProvider;

    private Provider<RolloutUtil> provideRolloutUtilProvider;

    private Provider<SendSyncLogUseCase> provideSendSyncLogUseCaseProvider;

    private Provider<SettingLocalStorageManager> provideSettingLocalStorageManagerProvider;

    private Provider<StreaksMediaDatasource> provideStreaksDatasourceProvider;

    private Provider<StreaksInfoRepository> provideStreaksInfoRepositoryProvider;

    private Provider<StreaksMediaRepository> provideStreaksMediaRepositoryProvider;

    private Provider<TVerApiDatasource> provideTVerApiDatasourceProvider;

    private Provider<TVerLoginDataSource> provideTVerLoginDataSourceProvider;

    private Provider<TVerLoginRepository> provideTVerLoginRepositoryProvider;

    private Provider<TabContainerRepository> provideTabContainerRepositoryProvider;

    private Provider<TabletDetector> provideTabletDetectorProvider;

    private Provider<TalentRepository> provideTalentRepositoryProvider;

    private Provider<UpdateAdvertisingIdInfoUseCase> provideUpdateAdvertisingIdInfoUseCaseProvider;

    private Provider<VariousDataSource> provideVariousDataSourceProvider;

    private Provider<VariousRepository> provideVariousRepositoryProvider;

    private Provider<VodWatchCountDatasource> provideVodWatchCountDatasourceProvider;

    private Provider<WebContentsUtilInterface> provideWebContentsUtilProvider;

    private Provider<CommonSettingLocalStorageManager> providesCommonSettingLocalStorageManagerProvider;

    /**
     * The module is stored first, then initialize() fills every provider field. No provider is
     * called during construction, so nothing is built until first use.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Not cached: every call goes through the factories again and builds a fresh Retrofit for the
     * API. Only the DoubleCheck-wrapped fields hold a single instance.
     */
    private AdTemplateApi adTemplateApi() {
      return NetworkModule_ProvideAdTemplateApiFactory.provideAdTemplateApi(adTemplateRetrofitRetrofit());
    }

    private Retrofit adTemplateRetrofitRetrofit() {
      return NetworkModule_ProvideAdTemplateRetrofitFactory.provideAdTemplateRetrofit(NetworkModule_ProvideClientFactory.provideClient(), NetworkModule_ProvideJsonConverterFactoryFactory.provideJsonConverterFactory());
    }

    private CdnServiceApi cdnServiceApi() {
      return NetworkModule_ProvideCdnServiceFactory.provideCdnService(cdnRetrofitRetrofit());
    }

    /**
     * Called by both cdnServiceApi() and episodeApi(), and each call makes its own Retrofit. The
     * two APIs therefore do not share an instance, although both use the CDN client and the same
     * JSON converter factory.
     */
    private Retrofit cdnRetrofitRetrofit() {
      return NetworkModule_ProvideCdnRetrofitFactory.provideCdnRetrofit(NetworkModule_ProvideCdnClientFactory.provideCdnClient(), NetworkModule_ProvideJsonConverterFactoryFactory.provideJsonConverterFactory());
    }

    private EpisodeApi episodeApi() {
      return NetworkModule_ProvideEpisodeServiceFactory.provideEpisodeService(cdnRetrofitRetrofit());
    }

    /**
     * All seven content APIs below take the shared CommonSettingLocalStorageManager from its
     * cached provider. Each API object is new per call, but the storage manager passed in is the
     * same instance every time.
     */
    private EnderContentsApi enderContentsApi() {
      return TVerApiModule_ProvideEnderContentsApiFactory.provideEnderContentsApi(providesCommonSettingLocalStorageManagerProvider.get());
    }

    /**
     * Combines the two cached storage managers with a THV config repository that
     * tHVConfigRepository() builds fresh on each call.
     */
    private GetTHVAdUriUseCase getTHVAdUriUseCase() {
      return TopHeadViewModule_ProvideGetTHVAdUriUseCaseFactory.provideGetTHVAdUriUseCase(provideCommonEncryptedLocalStorageManagerProvider.get(), providesCommonSettingLocalStorageManagerProvider.get(), tHVConfigRepository());
    }

    private HomeContentsApi homeContentsApi() {
      return TVerApiModule_ProvideHomeContentsApiFactory.provideHomeContentsApi(providesCommonSettingLocalStorageManagerProvider.get());
    }

    private NewerContentsApi newerContentsApi() {
      return TVerApiModule_ProvideNewerContentsApiFactory.provideNewerContentsApi(providesCommonSettingLocalStorageManagerProvider.get());
    }

    private RankingContentsApi rankingContentsApi() {
      return TVerApiModule_ProvideRankingContentsApiFactory.provideRankingContentsApi(providesCommonSettingLocalStorageManagerProvider.get());
    }

    private SeriesContentsApi seriesContentsApi() {
      return TVerApiModule_ProvideSeriesContentsApiFactory.provideSeriesContentsApi(providesCommonSettingLocalStorageManagerProvider.get());
    }

    private SpecialContentsApi specialContentsApi() {
      return TVerApiModule_ProvideSpecialContentsApiFactory.provideSpecialContentsApi(providesCommonSettingLocalStorageManagerProvider.get());
    }

    private TalentContentsApi talentContentsApi() {
      return TVerApiModule_ProvideTalentsContentsApiFactory.provideTalentsContentsApi(providesCommonSettingLocalStorageManagerProvider.get());
    }

    /**
     * Uncached: a new THV API and repository are made for every use case built by
     * getTHVAdUriUseCase().
     */
    private THVConfigRepository tHVConfigRepository() {
      return TopHeadViewModule_ProvideTHVConfigRepositoryFactory.provideTHVConfigRepository(TopHeadViewModule_ProvideTHVApiFactory.provideTHVApi());
    }

    /**
     * Each field wraps a SwitchingProvider in DoubleCheck. The first get() creates the instance
     * under a lock, and every later get() returns that same object. This gives one instance per
     * component even with concurrent first calls.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // A SwitchingProvider holds only the component and its id, so the id alone decides what it
      // yields. Ids run 0 to 37 and each appears exactly once. Two fields with the same id would
      // resolve the same binding.
      this.provideVariousDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<VariousDataSource>(singletonCImpl, 2));
      this.provideVariousRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<VariousRepository>(singletonCImpl, 1));
      this.provideUpdateAdvertisingIdInfoUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<UpdateAdvertisingIdInfoUseCase>(singletonCImpl, 0));
      this.provideTabContainerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TabContainerRepository>(singletonCImpl, 3));
      this.provideOptInAndroidServiceProvider = DoubleCheck.provider(new SwitchingProvider<OptInAndroidService>(singletonCImpl, 4));
      this.providesCommonSettingLocalStorageManagerProvider = DoubleCheck.provider(new SwitchingProvider<CommonSettingLocalStorageManager>(singletonCImpl, 5));
      this.provideSendSyncLogUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<SendSyncLogUseCase>(singletonCImpl, 6));
      this.provideIntentResolverProvider = DoubleCheck.provider(new SwitchingProvider<IntentResolver>(singletonCImpl, 7));
      this.provideFragmentResolverProvider = DoubleCheck.provider(new SwitchingProvider<FragmentResolver>(singletonCImpl, 8));
      this.provideTabletDetectorProvider = DoubleCheck.provider(new SwitchingProvider<TabletDetector>(singletonCImpl, 9));
      this.provideRolloutUtilProvider = DoubleCheck.provider(new SwitchingProvider<RolloutUtil>(singletonCImpl, 10));
      this.provideCommonEncryptedLocalStorageManagerProvider = DoubleCheck.provider(new SwitchingProvider<CommonEncryptedLocalStorageManager>(singletonCImpl, 11));
      this.provideTVerApiDatasourceProvider = DoubleCheck.provider(new SwitchingProvider<TVerApiDatasource>(singletonCImpl, 13));
      this.provideQuestionnaireRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<QuestionnaireRepository>(singletonCImpl, 12));
      this.provideDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<Preferences>>(singletonCImpl, 16));
      this.provideLocalFavoriteFilterDatasourceProvider = DoubleCheck.provider(new SwitchingProvider<LocalFavoriteFilterDatasource>(singletonCImpl, 15));
      this.provideFavoriteRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FavoriteRepository>(singletonCImpl, 14));
      this.provideEpisodeDatasourceProvider = DoubleCheck.provider(new SwitchingProvider<EpisodeDatasource>(singletonCImpl, 18));
      this.provideSettingLocalStorageManagerProvider = DoubleCheck.provider(new SwitchingProvider<SettingLocalStorageManager>(singletonCImpl, 20));
      this.provideLocalVodSettingDatasourceProvider = DoubleCheck.provider(new SwitchingProvider<LocalVodSettingDatasource>(singletonCImpl, 19));
      this.provideAdTemplateDatasourceProvider = DoubleCheck.provider(new SwitchingProvider<RemoteAdTemplateDatasource>(singletonCImpl, 21));
      this.provideLocalAdTemplateDatasourceProvider = DoubleCheck.provider(new SwitchingProvider<LocalAdTemplateDatasource>(singletonCImpl, 22));
      this.provideVodWatchCountDatasourceProvider = DoubleCheck.provider(new SwitchingProvider<VodWatchCountDatasource>(singletonCImpl, 23));
      this.provideEpisodeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<EpisodeRepository>(singletonCImpl, 17));
      this.provideTalentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TalentRepository>(singletonCImpl, 24));
      this.provideDataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DataRepositoryInterface>(singletonCImpl, 25));
      this.provideWebContentsUtilProvider = DoubleCheck.provider(new SwitchingProvider<WebContentsUtilInterface>(singletonCImpl, 26));
      this.providePrivacySettingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PrivacySettingRepository>(singletonCImpl, 27));
      this.provideRemoteStreaksInfoDatasourceProvider = DoubleCheck.provider(new SwitchingProvider<RemoteStreaksInfoDatasource>(singletonCImpl, 29));
      this.provideLocalStreaksInfoDatasourceProvider = DoubleCheck.provider(new SwitchingProvider<LocalStreaksInfoDatasource>(singletonCImpl, 30));
      this.provideStreaksInfoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<StreaksInfoRepository>(singletonCImpl, 28));
      this.provideGoodRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GoodRepository>(singletonCImpl, 31));
      this.provideStreaksDatasourceProvider = DoubleCheck.provider(new SwitchingProvider<StreaksMediaDatasource>(singletonCImpl, 33));
      this.provideStreaksMediaRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<StreaksMediaRepository>(singletonCImpl, 32));
      this.provideTVerLoginDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<TVerLoginDataSource>(singletonCImpl, 35));
      this.provideTVerLoginRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TVerLoginRepository>(singletonCImpl, 34));
      this.provideCdnDatasourceProvider = DoubleCheck.provider(new SwitchingProvider<CdnDatasource>(singletonCImpl, 37));
      this.provideCdnRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CdnRepository>(singletonCImpl, 36));
    }

    /**
     * An empty set means no value is bound for this Hilt flag, so Hilt keeps its default behaviour
     * for fragment contexts.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * A new builder is returned on every call. Each one carries this component, so retained
     * components built from it share the singletons above.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Like the retained builder, this is new per call and points back at the same singleton
     * component.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Called on the application instance during startup. Injection is delegated so the private
     * helper can return the instance.
     */
    @Override
    public void injectTVerApplication(TVerApplication tVerApplication) {
      injectTVerApplication2(tVerApplication);
    }

    /**
     * The only member set on the application is the advertising-id use case. Because its provider
     * is DoubleCheck-wrapped, the object created here is the same one every other get() on that
     * field returns.
     */
    private TVerApplication injectTVerApplication2(TVerApplication instance) {
      TVerApplication_MembersInjector.injectUpdateAdvertisingIdInfoUseCase(instance, provideUpdateAdvertisingIdInfoUseCaseProvider.get());
      return instance;
    }

    /**
     * One generic class serves every binding, told apart only by the id. No per-binding provider
     * class is needed, and the id must match the binding the field is declared for.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      /**
       * Both values are final and fixed at construction, so a SwitchingProvider always resolves
       * against the component and id it was built with.
       */
      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }
    }
  }
}
