/*
 * Wires the application's object graph with Dagger. The Builder takes an AppModule and a
 * NetworkModule, initialize turns their factories into providers, and the ApplicationComponent
 * getters hand out objects from those providers. Most providers are wrapped in DoubleCheck, so
 * each such object is built on first request and then reused for the life of the component.
 * Network objects flow from Retrofit to ApiService, then to the four Api classes and on to their
 * repositories. Each use case getter builds a fresh use case and injects the matching cached
 * repository into it.
 */
package com.almezo.android.di;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.data.ApiService;
import com.data.config.ConfigApi;
import com.data.config.ConfigApi_Factory;
import com.data.faq.FaqApi;
import com.data.faq.FaqApi_Factory;
import com.data.plan.PlanApi;
import com.data.plan.PlanApi_Factory;
import com.data.vpn.VpnApi;
import com.data.vpn.VpnApi_Factory;
import com.domain.base.BaseUseCase_MembersInjector;
import com.domain.config.ConfigRepository;
import com.domain.config.ConfigUseCase;
import com.domain.config.ConfigUseCase_Factory;
import com.domain.faq.FaqRepository;
import com.domain.faq.FaqUseCase;
import com.domain.faq.FaqUseCase_Factory;
import com.domain.plan.PlanRepository;
import com.domain.plan.PlanUseCase;
import com.domain.plan.PlanUseCase_Factory;
import com.domain.vpn.VpnRepository;
import com.domain.vpn.VpnUseCase;
import com.domain.vpn.VpnUseCase_Factory;
import com.almezo.android.core.data.DataManagerAccessor;
import com.almezo.android.utils.CheckInternetConnection;
import com.almezo.android.utils.SharedPreferencesProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import de.blinkt.openvpn.utils.VpnSharedPreferancesHelper;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private final AppModule appModule;

  /**
   * Shared by all four Api providers, so they all draw on the same cached ApiService.
   */
  private Provider<ApiService> provideApiProvider;

  /**
   * Assigned inside the provideApiProvider expression in initialize rather than on its own line;
   * only that provider reads it.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ConfigApi> configApiProvider;

  private Provider<BillingClient> provideBillingClienProvider;

  private Provider<CheckInternetConnection> provideCheckInternetConnectionProvider;

  private Provider<SharedPreferencesProvider> provideSharedPreferencesProvider;

  private Provider<DataManagerAccessor> provideDataManagerAccessorProvider;

  /**
   * Unlike most providers here, the four Api providers are not wrapped in DoubleCheck, so this
   * component caches no Api instance of its own.
   */
  private Provider<VpnApi> vpnApiProvider;

  private Provider<PlanApi> planApiProvider;

  private Provider<FaqApi> faqApiProvider;

  private Provider<VpnRepository> provideVpnRepositoryProvider;

  private Provider<PlanRepository> providePlanRepositoryProvider;

  private Provider<ConfigRepository> provideConfigRepositoryProvider;

  private Provider<FaqRepository> provideFaqRepositoryProvider;

  private Provider<VpnSharedPreferancesHelper> provideVpnSharedPreferancesHelperProvider;

  /**
   * Private so instances come only from Builder.build, which has already checked both modules.
   * appModule is kept because getContext reads it after initialization.
   */
  private DaggerApplicationComponent(AppModule appModuleParam, NetworkModule networkModuleParam) {
    this.appModule = appModuleParam;
    initialize(appModuleParam, networkModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final NetworkModule networkModuleParam) {
    this.provideVpnSharedPreferancesHelperProvider = DoubleCheck.provider(AppModule_ProvideVpnSharedPreferancesHelperFactory.create(appModuleParam));
    this.provideBillingClienProvider = DoubleCheck.provider(AppModule_ProvideBillingClienFactory.create(appModuleParam));
    this.provideSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesProviderFactory.create(appModuleParam));
    this.provideDataManagerAccessorProvider = DoubleCheck.provider(AppModule_ProvideDataManagerAccessorFactory.create(appModuleParam));
    // Retrofit and ApiService are each cached, so every later ApiService request reuses one
    // Retrofit instance.
    this.provideApiProvider = DoubleCheck.provider(NetworkModule_ProvideApiFactory.create(networkModuleParam, provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModuleParam))));
    this.vpnApiProvider = VpnApi_Factory.create(provideApiProvider);
    this.provideVpnRepositoryProvider = DoubleCheck.provider(AppModule_ProvideVpnRepositoryFactory.create(appModuleParam, vpnApiProvider));
    this.planApiProvider = PlanApi_Factory.create(provideApiProvider);
    this.providePlanRepositoryProvider = DoubleCheck.provider(AppModule_ProvidePlanRepositoryFactory.create(appModuleParam, planApiProvider));
    this.configApiProvider = ConfigApi_Factory.create(provideApiProvider);
    this.provideConfigRepositoryProvider = DoubleCheck.provider(AppModule_ProvideConfigRepositoryFactory.create(appModuleParam, configApiProvider));
    this.faqApiProvider = FaqApi_Factory.create(provideApiProvider);
    this.provideFaqRepositoryProvider = DoubleCheck.provider(AppModule_ProvideFaqRepositoryFactory.create(appModuleParam, faqApiProvider));
    this.provideCheckInternetConnectionProvider = DoubleCheck.provider(AppModule_ProvideCheckInternetConnectionFactory.create(appModuleParam));
  }

  @Override
  public VpnSharedPreferancesHelper getVpnSharedPreferancesHelper() {
    return provideVpnSharedPreferancesHelperProvider.get();
  }

  @Override
  public BillingClient getBillingClient() {
    return provideBillingClienProvider.get();
  }

  @Override
  public SharedPreferencesProvider getSharedPreferanceProvider() {
    return provideSharedPreferencesProvider.get();
  }

  @Override
  public DataManagerAccessor getDataManagerAccessor() {
    return provideDataManagerAccessorProvider.get();
  }

  @Override
  public VpnUseCase getVpnUseCase() {
    // Returns a new VpnUseCase on every call; only its repository is shared, taken from the cached
    // provider.
    return injectVpnUseCase(VpnUseCase_Factory.newInstance());
  }

  @Override
  public PlanUseCase getPlanUseCase() {
    return injectPlanUseCase(PlanUseCase_Factory.newInstance());
  }

  @Override
  public ConfigUseCase getConfigUseCase() {
    return injectConfigUseCase(ConfigUseCase_Factory.newInstance());
  }

  @Override
  public FaqUseCase getFaqUseCase() {
    return injectFaqUseCase(FaqUseCase_Factory.newInstance());
  }

  @Override
  public CheckInternetConnection getCheckInternetConnection() {
    return provideCheckInternetConnectionProvider.get();
  }

  @Override
  public Context getContext() {
    // Not cached by this component: each call goes through the module's static provide method with
    // the stored appModule.
    return AppModule_ProvideContext$app_productionNoyReleaseFactory.provideContext$app_productionNoyRelease(appModule);
  }

  /**
   * Sets the repository through BaseUseCase's member injector after construction, so the use case
   * has no repository until this runs. The other three inject methods do the same with their own
   * repository.
   */
  private VpnUseCase injectVpnUseCase(VpnUseCase instance) {
    BaseUseCase_MembersInjector.injectRepository(instance, provideVpnRepositoryProvider.get());
    return instance;
  }

  private PlanUseCase injectPlanUseCase(PlanUseCase instance) {
    BaseUseCase_MembersInjector.injectRepository(instance, providePlanRepositoryProvider.get());
    return instance;
  }

  private ConfigUseCase injectConfigUseCase(ConfigUseCase instance) {
    BaseUseCase_MembersInjector.injectRepository(instance, provideConfigRepositoryProvider.get());
    return instance;
  }

  private FaqUseCase injectFaqUseCase(FaqUseCase instance) {
    BaseUseCase_MembersInjector.injectRepository(instance, provideFaqRepositoryProvider.get());
    return instance;
  }

  /**
   * Collects both modules. Neither has a default, so each setter must be called before build.
   */
  public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    /**
     * Rejects a null module at the setter instead of at build time.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Throws if either module was never set, then creates the component, which sets up every
     * provider before returning.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      return new DaggerApplicationComponent(appModule, networkModule);
    }
  }
}
