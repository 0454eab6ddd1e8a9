/*
 * Declares the Dagger component tree that Hilt uses for dependency injection across the app. A
 * singleton root has a retained-activity child and a service child. Activity and ViewModel
 * components sit under the retained one, and view and fragment components sit below the activity.
 * Each nested builder module names one child subcomponent and binds that child's Builder to Hilt's
 * matching builder type, which is how a parent exposes a way to create its child. Feature modules,
 * worker modules and ViewModel key and binds modules are spread across these levels, and the
 * injector interfaces decide which component injects which Android class.
 */
package de.landavel.safes.kid;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import de.landavel.safes.kid.access.di.AccessModule;
import de.landavel.safes.kid.accessibility.di.AccessibilityModule;
import de.landavel.safes.kid.accessibility.service.SafesAccessibilityService_GeneratedInjector;
import de.landavel.safes.kid.amt.data.local.worker.AnalyzeSentSMSLogWorker_HiltModule;
import de.landavel.safes.kid.amt.data.remote.worker.FetchAMTRulesWorker_HiltModule;
import de.landavel.safes.kid.amt.data.remote.worker.SyncCallLogWorker_HiltModule;
import de.landavel.safes.kid.amt.data.remote.worker.SyncContactsWorker_HiltModule;
import de.landavel.safes.kid.amt.data.remote.worker.SyncSMSLogWorker_HiltModule;
import de.landavel.safes.kid.amt.data.remote.worker.SyncYoutubeSearchWorker_HiltModule;
import de.landavel.safes.kid.amt.data.remote.worker.SyncYoutubeWatchWorker_HiltModule;
import de.landavel.safes.kid.amt.di.AMTModule;
import de.landavel.safes.kid.analytics.webengage.di.WebEngageModule;
import de.landavel.safes.kid.application.data.remote.worker.SendInstalledApplicationWorker_HiltModule;
import de.landavel.safes.kid.application.data.remote.worker.SendUninstalledApplicationWorker_HiltModule;
import de.landavel.safes.kid.application.data.remote.worker.SendUninstalledApplicationsWorker_HiltModule;
import de.landavel.safes.kid.application.data.remote.worker.SyncAllowedApplicationWorker_HiltModule;
import de.landavel.safes.kid.application.data.remote.worker.SyncApplicationUsageHistoryWorker_HiltModule;
import de.landavel.safes.kid.application.data.remote.worker.SyncGeneralApplicationWorker_HiltModule;
import de.landavel.safes.kid.application.di.ApplicationModule;
import de.landavel.safes.kid.application.presentation.ui.access_blocker.ApplicationAccessBlockerViewModel_HiltModules;
import de.landavel.safes.kid.application.presentation.ui.blocker.ApplicationBlockerViewModel_HiltModules;
import de.landavel.safes.kid.authentication.di.AuthModule;
import de.landavel.safes.kid.authentication.presentation.ui.check_pin_code.CheckPinCodeViewModel_HiltModules;
import de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.component.pair_confirm.SuccessfullyPairedViewModel_HiltModules;
import de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.pairing_by_pair_code.PairingByPairCodeViewModel_HiltModules;
import de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.pairing_by_qr_code.PairingByQrCodeViewModel_HiltModules;
import de.landavel.safes.kid.authentication.presentation.ui.terms_of_service.TermsOfServiceViewModel_HiltModules;
import de.landavel.safes.kid.battery.data.remote.worker.SyncBatteryWorker_HiltModule;
import de.landavel.safes.kid.battery.di.BatteryModule;
import de.landavel.safes.kid.chat.data.remote.worker.FetchPubnubTokenWorker_HiltModule;
import de.landavel.safes.kid.chat.data.remote.worker.SendPendingMessagesWorker_HiltModule;
import de.landavel.safes.kid.chat.data.remote.worker.SetChannelLastSeenWorker_HiltModule;
import de.landavel.safes.kid.chat.di.ChatModule;
import de.landavel.safes.kid.chat.presentation.ui.channel_members.ChannelMemberViewModel_HiltModules;
import de.landavel.safes.kid.chat.presentation.ui.chat.ChatViewModel_HiltModules;
import de.landavel.safes.kid.chat.presentation.ui.messages.MessagesViewModel_HiltModules;
import de.landavel.safes.kid.chat.presentation.ui.new_message.NewMessageViewModel_HiltModules;
import de.landavel.safes.kid.child.data.remote.worker.GetMeAndStoreWorker_HiltModule;
import de.landavel.safes.kid.child.di.ChildModule;
import de.landavel.safes.kid.chromebook.di.ChromeBookModule;
import de.landavel.safes.kid.chromebook.presentation.ui.chromebook.ChromeBookSetupViewModel_HiltModules;
import de.landavel.safes.kid.compatibility.di.CompatibilityModule;
import de.landavel.safes.kid.core.di.CoreModule;
import de.landavel.safes.kid.credential.di.CredentialModule;
import de.landavel.safes.kid.di.AppModule;
import de.landavel.safes.kid.di.DatabaseModule;
import de.landavel.safes.kid.di.NotificationModule;
import de.landavel.safes.kid.home.di.HomeModule;
import de.landavel.safes.kid.home.presentation.ui.HomeViewModel_HiltModules;
import de.landavel.safes.kid.instant_block.di.InstantBlockModule;
import de.landavel.safes.kid.location.data.remote.worker.FetchConfigWorker_HiltModule;
import de.landavel.safes.kid.location.data.remote.worker.FetchGeofenceRulesWorker_HiltModule;
import de.landavel.safes.kid.location.data.remote.worker.SyncGeofenceWorker_HiltModule;
import de.landavel.safes.kid.location.data.remote.worker.SyncLocationWorker_HiltModule;
import de.landavel.safes.kid.features.presentation.FeaturesViewModel_HiltModules;
import de.landavel.safes.kid.application.data.remote.worker.SyncApplicationWorker_HiltModule;
import de.landavel.safes.kid.location.di.LocationModule;
import de.landavel.safes.kid.main.di.MainModule;
import de.landavel.safes.kid.main.presentation.ui.main.ChooseAmongHomeAndPermissionViewModel_HiltModules;
import de.landavel.safes.kid.network.di.NetworkModule;
import de.landavel.safes.kid.notification.data.remote.worker.SyncFCMTokenWorker_HiltModule;
import de.landavel.safes.kid.notification.presentation.notification.NotificationsViewModel_HiltModules;
import de.landavel.safes.kid.notification.service.SafesFirebaseMessagingService_GeneratedInjector;
import de.landavel.safes.kid.offline_database.data.remote.worker.FetchSafeSearchDatabaseUpdateWorker_HiltModule;
import de.landavel.safes.kid.offline_database.data.remote.worker.FetchSafeSearchDatabaseWorker_HiltModule;
import de.landavel.safes.kid.offline_database.data.remote.worker.FetchWebFilterDatabaseUpdateWorker_HiltModule;
import de.landavel.safes.kid.offline_database.data.remote.worker.FetchWebFilterDatabaseWorker_HiltModule;
import de.landavel.safes.kid.offline_database.di.OfflineDatabaseModule;
import de.landavel.safes.kid.onboarding.di.OnboardingModule;
import de.landavel.safes.kid.onboarding.presentation.ui.OnboardingViewModel_HiltModules;
import de.landavel.safes.kid.parent.data.remote.worker.GetParentAndStoreDataWorker_HiltModule;
import de.landavel.safes.kid.parent.di.ParentModule;
import de.landavel.safes.kid.parent.presentation.ui.parent_dashboard.ParentDashboardViewModel_HiltModules;
import de.landavel.safes.kid.permission.data.remote.worker.SendSetupStateWorker_HiltModule;
import de.landavel.safes.kid.permission.di.PermissionModule;
import de.landavel.safes.kid.role.di.RoleModule;
import de.landavel.safes.kid.permission.presentation.ui.PermissionViewModel_HiltModules;
import de.landavel.safes.kid.presentation.ui.MainActivity_GeneratedInjector;
import de.landavel.safes.kid.presentation.ui.MainViewModel_HiltModules;
import de.landavel.safes.kid.presentation.ui.choose_start_destination.ChooseStartDestinationViewModel_HiltModules;
import de.landavel.safes.kid.service.AlwaysOnService_GeneratedInjector;
import de.landavel.safes.kid.smart_screen.data.remote.worker.FetchSmartAppRulesWorker_HiltModule;
import de.landavel.safes.kid.smart_screen.data.remote.worker.FetchSmartScreenRuleWorker_HiltModule;
import de.landavel.safes.kid.smart_screen.di.SmartScreenModule;
import de.landavel.safes.kid.update.data.remote.worker.DownloadAppUpdateWorker_HiltModule;
import de.landavel.safes.kid.update.presentation.ui.force_update.ForceUpdateActivity_GeneratedInjector;
import de.landavel.safes.kid.update.presentation.ui.force_update.ForceUpdateViewModel_HiltModules;
import de.landavel.safes.kid.watchdog.di.WatchDogModule;
import de.landavel.safes.kid.web.data.remote.worker.FetchSafeSearchRulesWorker_HiltModule;
import de.landavel.safes.kid.web.data.remote.worker.FetchWebFilterRulesWorker_HiltModule;
import de.landavel.safes.kid.web.data.remote.worker.SyncSearchHistoryWorker_HiltModule;
import de.landavel.safes.kid.web.data.remote.worker.SyncWebHistoryWorker_HiltModule;
import de.landavel.safes.kid.web.di.WebModule;
import de.landavel.safes.update.di.UpdateModule;

import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import javax.inject.Singleton;

import landavel.ipc.admin.device.receiver.AdminReceiver_GeneratedInjector;

/**
 * Only holds component declarations. Dagger reads the annotations on the nested types and builds
 * the concrete components from them, so the nesting and the module lists are what matter, not any
 * runtime logic in this class.
 */
public final class App_HiltComponents {
  /**
   * Private so the holder is never instantiated; every member is a static nested type.
   */
  private App_HiltComponents() {
  }

  /**
   * Listing ActivityRetainedC under subcomponents makes it a child of whichever component installs
   * this module, which here is SingletonC, so singleton bindings are visible inside it.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Binds the concrete builder to Hilt's builder interface. Code that asks the singleton graph
     * for an ActivityRetainedComponentBuilder then gets one that creates ActivityRetainedC.
     * Without this binding, the matching entry point on SingletonC would have nothing to return.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, so ServiceC is a direct child of the singleton component and not of
   * any activity-level component. A service sees singleton bindings but none from activities or
   * ViewModels.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Exposes the ServiceC builder as a ServiceComponentBuilder. The service component manager
     * reaches it through the entry point that SingletonC implements.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, which places ActivityC one level below the retained component,
   * so each activity component can use retained-scope bindings.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Binds ActivityC.Builder as the ActivityComponentBuilder that ActivityComponentManager
     * obtains through the entry point ActivityRetainedC implements.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed by ActivityRetainedC, so ViewModelC is a sibling of ActivityC, not its child.
   * ViewModels can receive retained and singleton bindings but never activity-scoped ones.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Makes ViewModelC available as a ViewModelComponentBuilder, the type the Hilt ViewModel
     * factory requests when it creates a component for a new ViewModel.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityC, so each FragmentC is a child of its host activity's component and can
   * use activity-scoped bindings.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Binds the FragmentC builder to FragmentComponentBuilder, which FragmentComponentManager
     * reaches through the entry point on ActivityC.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, which gives views attached directly to an activity a component under
   * that activity, separate from views hosted inside fragments.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Binds ViewC.Builder to ViewComponentBuilder so ViewComponentManager can find it through the
     * entry point ActivityC implements.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed only by FragmentC, so ViewWithFragmentC exists only beneath a fragment component.
   * Its views can use fragment bindings that ViewC cannot reach.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Binds the fragment-view builder to ViewWithFragmentComponentBuilder, found through the entry
     * point FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Leaf component with no modules of its own, so every binding it offers comes from FragmentC and
   * the components above it. It shares the ViewScoped annotation with ViewC, but each component
   * instance keeps its own scoped objects.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Adds no methods. The view is passed in through the method the Hilt builder interface already
     * defines, and build returns a ViewWithFragmentC for that view.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment component whose only module is the builder module for fragment-hosted views.
   * Implementing DefaultViewModelFactories.FragmentEntryPoint lets Hilt read a fragment's
   * ViewModel factory settings from this component.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Receives the fragment instance before build, so fragment-scoped objects belong to exactly
     * one fragment.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views hosted directly by an activity. Like ViewWithFragmentC, it adds no modules
   * and only reuses parent bindings.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Built through ViewComponentBuilder, which takes the view before build.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Each BindsModule here adds one ViewModel to the map that the Hilt ViewModel factory reads when
   * it creates a ViewModel; the map is keyed by class name. The same 22 ViewModels appear as
   * KeyModules in ActivityRetainedC, and a ViewModel added or removed must change in both lists to
   * stay consistent. HiltWrapper_HiltViewModelFactory_ViewModelModule is the one entry that is not
   * a ViewModel; it supplies the factory support this component needs. ViewModelScoped bindings
   * here yield one instance per ViewModel.
   */
  @Subcomponent(
      modules = {
          ApplicationAccessBlockerViewModel_HiltModules.BindsModule.class,
          ApplicationBlockerViewModel_HiltModules.BindsModule.class,
          ChannelMemberViewModel_HiltModules.BindsModule.class,
          ChatViewModel_HiltModules.BindsModule.class,
          CheckPinCodeViewModel_HiltModules.BindsModule.class,
          ChooseAmongHomeAndPermissionViewModel_HiltModules.BindsModule.class,
          ChooseStartDestinationViewModel_HiltModules.BindsModule.class,
          ChromeBookSetupViewModel_HiltModules.BindsModule.class,
          FeaturesViewModel_HiltModules.BindsModule.class,
          ForceUpdateViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MessagesViewModel_HiltModules.BindsModule.class,
          NewMessageViewModel_HiltModules.BindsModule.class,
          NotificationsViewModel_HiltModules.BindsModule.class,
          OnboardingViewModel_HiltModules.BindsModule.class,
          PairingByPairCodeViewModel_HiltModules.BindsModule.class,
          PairingByQrCodeViewModel_HiltModules.BindsModule.class,
          ParentDashboardViewModel_HiltModules.BindsModule.class,
          PermissionViewModel_HiltModules.BindsModule.class,
          SuccessfullyPairedViewModel_HiltModules.BindsModule.class,
          TermsOfServiceViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // A new ViewModelC is built for each ViewModel and seeded through ViewModelComponentBuilder
    // with that ViewModel's SavedStateHandle and lifecycle. ViewModelScoped objects therefore live
    // exactly as long as that ViewModel.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity component. HiltWrapper_ActivityModule and the default factories module supply
   * activity-level framework bindings. The entry points let Hilt's managers fetch the fragment and
   * view builders and the ViewModel factory data. The two injector interfaces give it inject
   * methods for MainActivity and ForceUpdateActivity, so those two activities are injected from
   * here.
   */
  @Subcomponent(
      modules = {
          ViewCBuilderModule.class,
          FragmentCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      MainActivity_GeneratedInjector,
      ForceUpdateActivity_GeneratedInjector {
    // Takes the activity instance before build. One ActivityC is created per activity instance, so
    // recreation yields a new one while the retained component above it survives.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Retained component that outlives configuration changes. The ViewModel KeyModules here give the
   * activity-level factory the set of Hilt ViewModel class names, while the instances themselves
   * come from ViewModelC. The lifecycle and saved-state wrapper modules supply the retained
   * lifecycle and saved-state support that ViewModel creation depends on.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ApplicationAccessBlockerViewModel_HiltModules.KeyModule.class,
          ApplicationBlockerViewModel_HiltModules.KeyModule.class,
          ChannelMemberViewModel_HiltModules.KeyModule.class,
          ChatViewModel_HiltModules.KeyModule.class,
          CheckPinCodeViewModel_HiltModules.KeyModule.class,
          ChooseAmongHomeAndPermissionViewModel_HiltModules.KeyModule.class,
          ChooseStartDestinationViewModel_HiltModules.KeyModule.class,
          ChromeBookSetupViewModel_HiltModules.KeyModule.class,
          FeaturesViewModel_HiltModules.KeyModule.class,
          ForceUpdateViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MessagesViewModel_HiltModules.KeyModule.class,
          NewMessageViewModel_HiltModules.KeyModule.class,
          NotificationsViewModel_HiltModules.KeyModule.class,
          OnboardingViewModel_HiltModules.KeyModule.class,
          PairingByPairCodeViewModel_HiltModules.KeyModule.class,
          PairingByQrCodeViewModel_HiltModules.KeyModule.class,
          ParentDashboardViewModel_HiltModules.KeyModule.class,
          PermissionViewModel_HiltModules.KeyModule.class,
          SuccessfullyPairedViewModel_HiltModules.KeyModule.class,
          TermsOfServiceViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Created through ActivityRetainedComponentBuilder. The Binds in
    // ActivityRetainedCBuilderModule lets the retained component manager request this builder from
    // SingletonC.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service component and a direct child of SingletonC. Through its three injector interfaces, the
   * accessibility service, the messaging service and the always-on service are injected from here,
   * each through its own ServiceC. ServiceScoped objects are therefore held per service instance.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent,
      SafesAccessibilityService_GeneratedInjector,
      SafesFirebaseMessagingService_GeneratedInjector,
      AlwaysOnService_GeneratedInjector {
    /**
     * Takes the service instance before build, which ties every ServiceScoped binding to that one
     * service.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Root Singleton component that lives as long as the application. Each worker _HiltModule adds
   * one worker factory to the map read by the factory from HiltWrapper_WorkerFactoryModule, keyed
   * by worker class name, so a worker whose module is left out is not found in that map. Two
   * modules share the simple name NotificationModule, so the second one is written fully qualified
   * to keep the list unambiguous. App_GeneratedInjector and AdminReceiver_GeneratedInjector give
   * the application and the admin receiver their inject methods on this component.
   */
  @Singleton
  @Component(
      modules = {
          AMTModule.class,
          AccessModule.class,
          AccessibilityModule.class,
          AnalyzeSentSMSLogWorker_HiltModule.class,
          AppModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          ApplicationModule.class,
          AuthModule.class,
          BatteryModule.class,
          ChatModule.class,
          ChildModule.class,
          ChromeBookModule.class,
          CompatibilityModule.class,
          CoreModule.class,
          CredentialModule.class,
          DatabaseModule.class,
          DownloadAppUpdateWorker_HiltModule.class,
          FetchAMTRulesWorker_HiltModule.class,
          FetchConfigWorker_HiltModule.class,
          FetchGeofenceRulesWorker_HiltModule.class,
          FetchPubnubTokenWorker_HiltModule.class,
          FetchSafeSearchDatabaseUpdateWorker_HiltModule.class,
          FetchSafeSearchDatabaseWorker_HiltModule.class,
          FetchSafeSearchRulesWorker_HiltModule.class,
          FetchSmartAppRulesWorker_HiltModule.class,
          FetchSmartScreenRuleWorker_HiltModule.class,
          FetchWebFilterDatabaseUpdateWorker_HiltModule.class,
          FetchWebFilterDatabaseWorker_HiltModule.class,
          FetchWebFilterRulesWorker_HiltModule.class,
          GetMeAndStoreWorker_HiltModule.class,
          GetParentAndStoreDataWorker_HiltModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          HomeModule.class,
          InstantBlockModule.class,
          LocationModule.class,
          MainModule.class,
          NetworkModule.class,
          NotificationModule.class,
          de.landavel.safes.kid.notification.di.NotificationModule.class,
          OfflineDatabaseModule.class,
          OnboardingModule.class,
          ParentModule.class,
          PermissionModule.class,
          RoleModule.class,
          SendInstalledApplicationWorker_HiltModule.class,
          SendPendingMessagesWorker_HiltModule.class,
          SendSetupStateWorker_HiltModule.class,
          SendUninstalledApplicationWorker_HiltModule.class,
          SendUninstalledApplicationsWorker_HiltModule.class,
          SetChannelLastSeenWorker_HiltModule.class,
          SmartScreenModule.class,
          SyncAllowedApplicationWorker_HiltModule.class,
          SyncApplicationWorker_HiltModule.class,
          SyncApplicationUsageHistoryWorker_HiltModule.class,
          SyncBatteryWorker_HiltModule.class,
          SyncCallLogWorker_HiltModule.class,
          SyncContactsWorker_HiltModule.class,
          SyncFCMTokenWorker_HiltModule.class,
          SyncGeneralApplicationWorker_HiltModule.class,
          SyncGeofenceWorker_HiltModule.class,
          SyncLocationWorker_HiltModule.class,
          SyncSMSLogWorker_HiltModule.class,
          SyncSearchHistoryWorker_HiltModule.class,
          SyncWebHistoryWorker_HiltModule.class,
          SyncYoutubeSearchWorker_HiltModule.class,
          SyncYoutubeWatchWorker_HiltModule.class,
          UpdateModule.class,
          WatchDogModule.class,
          WebEngageModule.class,
          WebModule.class
      }
  )
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      App_GeneratedInjector,
      AdminReceiver_GeneratedInjector {
  }
}
