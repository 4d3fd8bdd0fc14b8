/*
 * Declares the app's dependency-injection component tree for Hilt and attaches each activity,
 * fragment and view model to one level of it. SingletonC is the root. Through the builder modules
 * below, SingletonC parents ActivityRetainedC and ServiceC, ActivityRetainedC parents ActivityC
 * and ViewModelC, ActivityC parents FragmentC and ViewC, and FragmentC parents ViewWithFragmentC.
 * Each parent both installs its children's builder modules and implements the entry points that
 * hand out their builders, so Hilt's component managers can create a child from an existing parent
 * at runtime. A child sees every binding of its ancestors, never those of siblings or descendants.
 */
package fido.mkb_mobile.app;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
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
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import fido.mkb_mobile.di.ReposModule;
import fido.mkb_mobile.ui.activity.LoginActivity_GeneratedInjector;
import fido.mkb_mobile.ui.activity.MainActivity_GeneratedInjector;
import fido.mkb_mobile.ui.activity.pin_code.PinCodeActivity_GeneratedInjector;
import fido.mkb_mobile.ui.activity.pin_code.PinCodeViewModel_HiltModules;
import fido.mkb_mobile.ui.activity.sms.SMSActivity_GeneratedInjector;
import fido.mkb_mobile.ui.activity.sms.SmsViewModel_HiltModules;
import fido.mkb_mobile.ui.activity.splash.SplashActivity_GeneratedInjector;
import fido.mkb_mobile.ui.activity.splash.SplashViewModel_HiltModules;
import fido.mkb_mobile.ui.fragments.card_monitoring.control.MonitoringVM_HiltModules;
import fido.mkb_mobile.ui.fragments.card_monitoring.uzcard.IncomeFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.card_monitoring.uzcard.MonitoringFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.card_monitoring.uzcard.OutcomeFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.confirm_payment.ConfirmPaymentFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.confirm_payment.ConfirmPaymentViewModel_HiltModules;
import fido.mkb_mobile.ui.fragments.credit.CreditMainFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.credit.CreditViewModel_HiltModules;
import fido.mkb_mobile.ui.fragments.credit.child_fragments.CreditDetailFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.credit.child_fragments.CreditOperationFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.humo_limit.AddHumoLimitFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.humo_limit.HumoLimitListFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.humo_limit.vm.HumoLimitViewModel_HiltModules;
import fido.mkb_mobile.ui.fragments.menu.menu_home.MenuHomeFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.menu.menu_home.MenuHomeViewModel_HiltModules;
import fido.mkb_mobile.ui.fragments.menu.menu_home.ui.SavedPaymentsListFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.menu.menu_more.MyIDIdentificationFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ProfileViewModel_HiltModules;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.branches.BranchListFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.branches.BranchesViewModel_HiltModules;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.branches.MainBranchesFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.change_password.ChangePasswordFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.change_password.ChangePasswordViewModel_HiltModules;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.conversion.ConversionFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.conversion.ConversionViewModel_HiltModules;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.CreateDepositViewModel_HiltModules;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.DepositOperationHistoryViewModel_HiltModules;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.DepositOperationViewModel_HiltModules;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.DepositViewModel_HiltModules;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.MyDepositViewModel_HiltModules;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui.AllDepositsFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui.CalculateDepositFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui.CreateDepositFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui.DepositManualCalculatorFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui.DepositOperationFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui.DepositOperationsHistoryFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui.MainDepositFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui.MyDepositInfoFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui.MyDepositsFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui.OffertaDepositFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.LimitsViewModel_HiltModules;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.MainLimitFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.create.CreateLimitFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.list.LimitListFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.money_transfer.MoneyTransfersListFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.money_transfer.MoneyTransfersViewModel_HiltModules;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.money_transfer.ReceiveMoneyTransferFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.NFCViewModel_HiltModules;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.ui.NfcControllerFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.AvailableBanksFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.AvailableBanksVM_HiltModules;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.MyCardP2PFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.P2PFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.P2PHistoryFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.P2PViewModel_HiltModules;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location.PaymentByLocationFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location.PaymentByLocationServicesFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location.PaymentByLocationViewModel_HiltModules;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.personal_accounts.AddPersonalAccountFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.personal_accounts.PersonalAccountFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.personal_accounts.PersonalAccountViewModel_HiltModules;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.qr.QrPaymentActivity_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.qr.QrPaymentFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.qr.QrScanFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.rates.CurrencyRatesFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.rates.RatesViewModel_HiltModules;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.saved_checks.SavedChecksFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.saved_checks.SavedChequesVM_HiltModules;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.sessions.UserDevicesFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.sessions.UserDevicesVM_HiltModules;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.settings.SettingsFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.suggestions.SendSuggestionFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.suggestions.SuggestionViewModel_HiltModules;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.suggestions.SuggestionsFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.transfer_to_bank_account.TransferToBankAccountFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.my_cards.MyCardsFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.my_cards.MyCardsViewModel_HiltModules;
import fido.mkb_mobile.ui.fragments.my_cards.add_card.AddCardFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.my_cards.add_card.AddCardViewModel_HiltModules;
import fido.mkb_mobile.ui.fragments.my_cards.edit_card.EditCardFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.my_cards.ui.sms_info.ConnectSmsInfoHumoFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.news.NewsFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.news.NewsViewModel_HiltModules;
import fido.mkb_mobile.ui.fragments.payments.PaymentGroupListFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.payments.PaymentInfoFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.payments.PaymentInitFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.payments.SuccessFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.payments.mvvm.MenuPaymentsViewModel_HiltModules;
import fido.mkb_mobile.ui.fragments.payments.mvvm.PaymentViewModel_HiltModules;
import fido.mkb_mobile.ui.fragments.restore_password.RestorePasswordStep1_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.restore_password.RestorePasswordStep2_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.restore_password.RestorePasswordStep3_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.restore_password.RestorePasswordViewModel2_HiltModules;
import fido.mkb_mobile.ui.fragments.restore_password.RestorePasswordViewModel3_HiltModules;
import fido.mkb_mobile.ui.fragments.restore_password.RestorePasswordViewModel_HiltModules;
import fido.mkb_mobile.ui.fragments.sign_in.SignInFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.sign_in.SignInViewModel_HiltModules;
import fido.mkb_mobile.ui.fragments.sign_up.SignUpFragment_GeneratedInjector;
import fido.mkb_mobile.ui.fragments.sign_up.SignUpViewModel_HiltModules;
import fido.mkb_mobile.ui.fragments.sign_up.reg.NewSignUpFragment_GeneratedInjector;
import fido.mkb_mobile.ui.offerta.OffertaFragment_GeneratedInjector;

import javax.inject.Singleton;

/**
 * Holds only nested modules and component classes. The tree's shape comes from which component
 * installs which builder module, not from the order these types are declared in.
 */
public final class MKBApplication_HiltComponents {
  /**
   * Private so the holder is never instantiated; only its nested types are used.
   */
  private MKBApplication_HiltComponents() {  }

  /**
   * Makes ViewWithFragmentC a subcomponent of whichever component installs this module. Only
   * FragmentC installs it, so a ViewWithFragmentC always hangs under a FragmentC and can reach
   * fragment, activity, retained and singleton bindings.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Aliases Hilt's builder type to ViewWithFragmentC.Builder. Dagger can supply that builder
     * because of the subcomponents attribute above, so a request for
     * ViewWithFragmentComponentBuilder inside FragmentC resolves to it without any hand-written
     * factory.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Registers FragmentC as a child of the component that installs this module, which here is
   * ActivityC. Each fragment component therefore lives under its host activity's component and
   * inherits its bindings.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Lets a request for Hilt's FragmentComponentBuilder, such as the one behind ActivityC's
     * fragment builder entry point, resolve to FragmentC.Builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Also installed only by ActivityC, which makes ViewC a sibling of FragmentC. A view built
   * through ViewC sees activity-level and higher bindings but none that belong to a fragment;
   * views needing fragment bindings go through ViewWithFragmentC instead.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Maps Hilt's ViewComponentBuilder to ViewC.Builder so ActivityC's view builder entry point
     * has a binding to return.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC, so a ViewModelC is created from the
   * retained component. Code in ViewModelC can use retained and singleton bindings but has no
   * access to bindings that exist only in an ActivityC, FragmentC or view component.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Resolves Hilt's ViewModelComponentBuilder to ViewModelC.Builder, which is how a view model
     * factory obtains a fresh ViewModelC from the retained component.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so every ActivityC is built under a retained component and
   * shares its scoped instances with other ActivityC instances built from that same parent.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Points Hilt's ActivityComponentBuilder at ActivityC.Builder, matching the activity builder
     * entry point that ActivityRetainedC implements.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed only in SingletonC, which makes ActivityRetainedC the single level between the root
   * and every activity or view model component.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Binds Hilt's ActivityRetainedComponentBuilder to ActivityRetainedC.Builder so the builder
     * entry point on SingletonC resolves.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed only in SingletonC, so a ServiceC sees singleton bindings plus its own, and nothing
   * from the activity branch of the tree.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Makes a request for ServiceComponentBuilder inside SingletonC yield ServiceC.Builder,
     * backing the service builder entry point on SingletonC.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ReposModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MKBApplication_GeneratedInjector,
      SingletonComponent,
      GeneratedComponent,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint {
  }

  @Subcomponent(
      modules = {
          AddCardViewModel_HiltModules.KeyModule.class,
          AvailableBanksVM_HiltModules.KeyModule.class,
          BranchesViewModel_HiltModules.KeyModule.class,
          ChangePasswordViewModel_HiltModules.KeyModule.class,
          ConfirmPaymentViewModel_HiltModules.KeyModule.class,
          ConversionViewModel_HiltModules.KeyModule.class,
          CreateDepositViewModel_HiltModules.KeyModule.class,
          CreditViewModel_HiltModules.KeyModule.class,
          DepositOperationHistoryViewModel_HiltModules.KeyModule.class,
          DepositOperationViewModel_HiltModules.KeyModule.class,
          DepositViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HumoLimitViewModel_HiltModules.KeyModule.class,
          LimitsViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          MenuHomeViewModel_HiltModules.KeyModule.class,
          MenuPaymentsViewModel_HiltModules.KeyModule.class,
          MoneyTransfersViewModel_HiltModules.KeyModule.class,
          MonitoringVM_HiltModules.KeyModule.class,
          MyCardsViewModel_HiltModules.KeyModule.class,
          MyDepositViewModel_HiltModules.KeyModule.class,
          NFCViewModel_HiltModules.KeyModule.class,
          NewsViewModel_HiltModules.KeyModule.class,
          P2PViewModel_HiltModules.KeyModule.class,
          PaymentByLocationViewModel_HiltModules.KeyModule.class,
          PaymentViewModel_HiltModules.KeyModule.class,
          PersonalAccountViewModel_HiltModules.KeyModule.class,
          PinCodeViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          RatesViewModel_HiltModules.KeyModule.class,
          RestorePasswordViewModel2_HiltModules.KeyModule.class,
          RestorePasswordViewModel3_HiltModules.KeyModule.class,
          RestorePasswordViewModel_HiltModules.KeyModule.class,
          SavedChequesVM_HiltModules.KeyModule.class,
          SignInViewModel_HiltModules.KeyModule.class,
          SignUpViewModel_HiltModules.KeyModule.class,
          SmsViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          SuggestionViewModel_HiltModules.KeyModule.class,
          UserDevicesVM_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements GeneratedComponent,
      ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    // Declares how ActivityRetainedC is created; its methods are inherited from
    // ActivityRetainedComponentBuilder, and ActivityRetainedCBuilderModule binds it to that type.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Built per view model from ActivityRetainedC and carrying no scope annotation, so no scoped
   * binding can be installed here and every request inside it produces a new instance unless an
   * ancestor owns the scope. It holds the BindsModule of each view model along with Hilt's view
   * model module, and HiltViewModelFactory reads the resulting view model providers through
   * ViewModelFactoriesEntryPoint. Anything a view model needs must be bound here or in
   * ActivityRetainedC or SingletonC.
   */
  @Subcomponent(
      modules = {
          AddCardViewModel_HiltModules.BindsModule.class,
          AvailableBanksVM_HiltModules.BindsModule.class,
          BranchesViewModel_HiltModules.BindsModule.class,
          ChangePasswordViewModel_HiltModules.BindsModule.class,
          ConfirmPaymentViewModel_HiltModules.BindsModule.class,
          ConversionViewModel_HiltModules.BindsModule.class,
          CreateDepositViewModel_HiltModules.BindsModule.class,
          CreditViewModel_HiltModules.BindsModule.class,
          DepositOperationHistoryViewModel_HiltModules.BindsModule.class,
          DepositOperationViewModel_HiltModules.BindsModule.class,
          DepositViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HumoLimitViewModel_HiltModules.BindsModule.class,
          LimitsViewModel_HiltModules.BindsModule.class,
          MenuHomeViewModel_HiltModules.BindsModule.class,
          MenuPaymentsViewModel_HiltModules.BindsModule.class,
          MoneyTransfersViewModel_HiltModules.BindsModule.class,
          MonitoringVM_HiltModules.BindsModule.class,
          MyCardsViewModel_HiltModules.BindsModule.class,
          MyDepositViewModel_HiltModules.BindsModule.class,
          NFCViewModel_HiltModules.BindsModule.class,
          NewsViewModel_HiltModules.BindsModule.class,
          P2PViewModel_HiltModules.BindsModule.class,
          PaymentByLocationViewModel_HiltModules.BindsModule.class,
          PaymentViewModel_HiltModules.BindsModule.class,
          PersonalAccountViewModel_HiltModules.BindsModule.class,
          PinCodeViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          RatesViewModel_HiltModules.BindsModule.class,
          RestorePasswordViewModel2_HiltModules.BindsModule.class,
          RestorePasswordViewModel3_HiltModules.BindsModule.class,
          RestorePasswordViewModel_HiltModules.BindsModule.class,
          SavedChequesVM_HiltModules.BindsModule.class,
          SignInViewModel_HiltModules.BindsModule.class,
          SignUpViewModel_HiltModules.BindsModule.class,
          SmsViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          SuggestionViewModel_HiltModules.BindsModule.class,
          UserDevicesVM_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements GeneratedComponent,
      ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    // The creation contract for ViewModelC. The empty body relies entirely on
    // ViewModelComponentBuilder, and ViewModelCBuilderModule binds it to that type.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-activity component with no scope annotation, so it cannot hold scoped bindings of its own.
   * Implementing an activity's injector interface is what lets that activity type be injected
   * here; an activity not on this list has no injector in the tree. QrPaymentActivity is injected
   * at this level even though its package sits among the fragments, because the level follows the
   * interface rather than the package. The two view model entry points connect activities to the
   * factories that ViewModelC feeds, and the fragment and view builder entry points pair with the
   * two builder modules it installs.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements GeneratedComponent,
      ActivityComponent,
      LoginActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      PinCodeActivity_GeneratedInjector,
      SMSActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      QrPaymentActivity_GeneratedInjector,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint {
    // Creation contract for ActivityC, inheriting its methods from ActivityComponentBuilder;
    // ActivityCBuilderModule binds it to that type.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Per-fragment component built from the host's ActivityC, with no scope annotation. A fragment
   * can be injected only if its injector interface appears in this list, and any fragment listed
   * here can use bindings from ActivityC and every level above.
   * DefaultViewModelFactories.FragmentEntryPoint gives fragments the same view model factory path
   * as activities. The view-with-fragment builder entry point matches the single module installed,
   * so views that need fragment bindings are created from here.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements GeneratedComponent,
      FragmentComponent,
      IncomeFragment_GeneratedInjector,
      MonitoringFragment_GeneratedInjector,
      OutcomeFragment_GeneratedInjector,
      ConfirmPaymentFragment_GeneratedInjector,
      CreditMainFragment_GeneratedInjector,
      CreditDetailFragment_GeneratedInjector,
      CreditOperationFragment_GeneratedInjector,
      AddHumoLimitFragment_GeneratedInjector,
      HumoLimitListFragment_GeneratedInjector,
      MenuHomeFragment_GeneratedInjector,
      SavedPaymentsListFragment_GeneratedInjector,
      MyIDIdentificationFragment_GeneratedInjector,
      BranchListFragment_GeneratedInjector,
      MainBranchesFragment_GeneratedInjector,
      ChangePasswordFragment_GeneratedInjector,
      ConversionFragment_GeneratedInjector,
      AllDepositsFragment_GeneratedInjector,
      CalculateDepositFragment_GeneratedInjector,
      CreateDepositFragment_GeneratedInjector,
      DepositManualCalculatorFragment_GeneratedInjector,
      DepositOperationFragment_GeneratedInjector,
      DepositOperationsHistoryFragment_GeneratedInjector,
      MainDepositFragment_GeneratedInjector,
      MyDepositInfoFragment_GeneratedInjector,
      MyDepositsFragment_GeneratedInjector,
      OffertaDepositFragment_GeneratedInjector,
      MainLimitFragment_GeneratedInjector,
      CreateLimitFragment_GeneratedInjector,
      LimitListFragment_GeneratedInjector,
      MoneyTransfersListFragment_GeneratedInjector,
      ReceiveMoneyTransferFragment_GeneratedInjector,
      NfcControllerFragment_GeneratedInjector,
      AvailableBanksFragment_GeneratedInjector,
      MyCardP2PFragment_GeneratedInjector,
      P2PFragment_GeneratedInjector,
      P2PHistoryFragment_GeneratedInjector,
      PaymentByLocationFragment_GeneratedInjector,
      PaymentByLocationServicesFragment_GeneratedInjector,
      AddPersonalAccountFragment_GeneratedInjector,
      PersonalAccountFragment_GeneratedInjector,
      QrPaymentFragment_GeneratedInjector,
      QrScanFragment_GeneratedInjector,
      CurrencyRatesFragment_GeneratedInjector,
      SavedChecksFragment_GeneratedInjector,
      UserDevicesFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      SendSuggestionFragment_GeneratedInjector,
      SuggestionsFragment_GeneratedInjector,
      TransferToBankAccountFragment_GeneratedInjector,
      MyCardsFragment_GeneratedInjector,
      AddCardFragment_GeneratedInjector,
      EditCardFragment_GeneratedInjector,
      ConnectSmsInfoHumoFragment_GeneratedInjector,
      NewsFragment_GeneratedInjector,
      PaymentGroupListFragment_GeneratedInjector,
      PaymentInfoFragment_GeneratedInjector,
      PaymentInitFragment_GeneratedInjector,
      SuccessFragment_GeneratedInjector,
      RestorePasswordStep1_GeneratedInjector,
      RestorePasswordStep2_GeneratedInjector,
      RestorePasswordStep3_GeneratedInjector,
      SignInFragment_GeneratedInjector,
      SignUpFragment_GeneratedInjector,
      NewSignUpFragment_GeneratedInjector,
      OffertaFragment_GeneratedInjector,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {
    // Creation contract for FragmentC, taken whole from FragmentComponentBuilder and bound to it
    // by FragmentCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installs no modules and declares no scope, so everything resolved in a ViewC comes from
   * ActivityC, ActivityRetainedC or SingletonC.
   */
  @Subcomponent
  public abstract static class ViewC implements GeneratedComponent, ViewComponent {
    /**
     * Builder for ViewC, exposed through ActivityC's view builder entry point once
     * ViewCBuilderModule binds it to ViewComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * One per service instance, under SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements GeneratedComponent, ServiceComponent {
    /**
     * Bound to ServiceComponentBuilder by ServiceCBuilderModule and handed out through the service
     * builder entry point on SingletonC, which is the only way a ServiceC gets created here.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Installs no modules and declares no scope. Its bindings all come from the FragmentC it was
   * built from and that fragment's ancestors, which is what separates it from ViewC.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements GeneratedComponent,
      ViewWithFragmentComponent {
    /**
     * Builder for ViewWithFragmentC, reached through FragmentC's view-with-fragment builder entry
     * point after ViewWithFragmentCBuilderModule binds it to ViewWithFragmentComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
