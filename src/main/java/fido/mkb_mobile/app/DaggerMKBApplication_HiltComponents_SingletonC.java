/*
 * Assembles the app's dependency graph as a tree of nested components: a singleton root, an
 * activity-retained level beneath it, then activity, fragment, view, view-with-fragment,
 * view-model and service levels. Each child is made by a small builder that is handed references
 * to all its ancestors, so anything a child builds can reach bindings held higher up. The root
 * owns one lazily created BaseRepository that is shared across the tree, and the view-model level
 * turns 38 class-name keys into providers that construct a view model on each request. Calls must
 * follow the tree: build the root first, then a retained component from it, then an activity
 * component, and only then fragment, view or view-model components.
 */
package fido.mkb_mobile.app;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import fido.mkb_mobile.base.BaseRepository;
import fido.mkb_mobile.di.ReposModule;
import fido.mkb_mobile.di.ReposModule_ProvideRepositoryFactory;
import fido.mkb_mobile.ui.activity.LoginActivity;
import fido.mkb_mobile.ui.activity.MainActivity;
import fido.mkb_mobile.ui.activity.pin_code.PinCodeActivity;
import fido.mkb_mobile.ui.activity.pin_code.PinCodeViewModel;
import fido.mkb_mobile.ui.activity.pin_code.PinCodeViewModel_HiltModules_KeyModule_ProvideFactory;
import fido.mkb_mobile.ui.activity.sms.SMSActivity;
import fido.mkb_mobile.ui.activity.sms.SmsViewModel;
import fido.mkb_mobile.ui.activity.sms.SmsViewModel_HiltModules_KeyModule_ProvideFactory;
import fido.mkb_mobile.ui.activity.splash.SplashActivity;
import fido.mkb_mobile.ui.activity.splash.SplashViewModel;
import fido.mkb_mobile.ui.activity.splash.SplashViewModel_HiltModules_KeyModule_ProvideFactory;
import fido.mkb_mobile.ui.fragments.card_monitoring.control.MonitoringRepo;
import fido.mkb_mobile.ui.fragments.card_monitoring.control.MonitoringVM;
import fido.mkb_mobile.ui.fragments.card_monitoring.control.MonitoringVM_HiltModules_KeyModule_ProvideFactory;
import fido.mkb_mobile.ui.fragments.card_monitoring.uzcard.IncomeFragment;
import fido.mkb_mobile.ui.fragments.card_monitoring.uzcard.MonitoringFragment;
import fido.mkb_mobile.ui.fragments.card_monitoring.uzcard.OutcomeFragment;
import fido.mkb_mobile.ui.fragments.confirm_payment.ConfirmPaymentFragment;
import fido.mkb_mobile.ui.fragments.confirm_payment.ConfirmPaymentViewModel;
import fido.mkb_mobile.ui.fragments.confirm_payment.ConfirmPaymentViewModel_HiltModules_KeyModule_ProvideFactory;
import fido.mkb_mobile.ui.fragments.credit.CreditMainFragment;
import fido.mkb_mobile.ui.fragments.credit.CreditViewModel;
import fido.mkb_mobile.ui.fragments.credit.CreditViewModel_HiltModules_KeyModule_ProvideFactory;
import fido.mkb_mobile.ui.fragments.credit.child_fragments.CreditDetailFragment;
import fido.mkb_mobile.ui.fragments.credit.child_fragments.CreditOperationFragment;
import fido.mkb_mobile.ui.fragments.humo_limit.AddHumoLimitFragment;
import fido.mkb_mobile.ui.fragments.humo_limit.HumoLimitListFragment;
import fido.mkb_mobile.ui.fragments.humo_limit.vm.HumoLimitViewModel;
import fido.mkb_mobile.ui.fragments.humo_limit.vm.HumoLimitViewModel_HiltModules_KeyModule_ProvideFactory;
import fido.mkb_mobile.ui.fragments.menu.menu_home.MenuHomeFragment;
import fido.mkb_mobile.ui.fragments.menu.menu_home.MenuHomeViewModel;
import fido.mkb_mobile.ui.fragments.menu.menu_home.MenuHomeViewModel_HiltModules_KeyModule_ProvideFactory;
import fido.mkb_mobile.ui.fragments.menu.menu_home.ui.SavedPaymentsListFragment;
import fido.mkb_mobile.ui.fragments.menu.menu_more.MyIDIdentificationFragment;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ProfileViewModel;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.branches.BranchListFragment;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.branches.BranchesViewModel;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.branches.BranchesViewModel_HiltModules_KeyModule_ProvideFactory;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.branches.MainBranchesFragment;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.change_password.ChangePasswordFragment;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.change_password.ChangePasswordViewModel;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.change_password.ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.conversion.ConversionFragment;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.conversion.ConversionViewModel;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.conversion.ConversionViewModel_HiltModules_KeyModule_ProvideFactory;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.CreateDepositViewModel;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.CreateDepositViewModel_HiltModules_KeyModule_ProvideFactory;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.DepositOperationHistoryViewModel;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.DepositOperationHistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.DepositOperationViewModel;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.DepositOperationViewModel_HiltModules_KeyModule_ProvideFactory;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.DepositViewModel;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.DepositViewModel_HiltModules_KeyModule_ProvideFactory;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.MyDepositViewModel;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.MyDepositViewModel_HiltModules_KeyModule_ProvideFactory;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui.AllDepositsFragment;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui.CalculateDepositFragment;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui.CreateDepositFragment;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui.DepositManualCalculatorFragment;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui.DepositOperationFragment;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui.DepositOperationsHistoryFragment;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui.MainDepositFragment;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui.MyDepositInfoFragment;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui.MyDepositsFragment;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui.OffertaDepositFragment;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.LimitsViewModel;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.LimitsViewModel_HiltModules_KeyModule_ProvideFactory;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.MainLimitFragment;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.create.CreateLimitFragment;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.list.LimitListFragment;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.money_transfer.MoneyTransfersListFragment;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.money_transfer.MoneyTransfersViewModel;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.money_transfer.MoneyTransfersViewModel_HiltModules_KeyModule_ProvideFactory;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.money_transfer.ReceiveMoneyTransferFragment;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.NFCViewModel;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.NFCViewModel_HiltModules_KeyModule_ProvideFactory;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.ui.NfcControllerFragment;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.AvailableBanksFragment;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.AvailableBanksVM;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.AvailableBanksVM_HiltModules_KeyModule_ProvideFactory;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.MyCardP2PFragment;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.P2PFragment;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.P2PHistoryFragment;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.P2PViewModel;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.P2PViewModel_HiltModules_KeyModule_ProvideFactory;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location.PaymentByLocationFragment;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location.PaymentByLocationServicesFragment;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location.PaymentByLocationViewModel;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location.PaymentByLocationViewModel_HiltModules_KeyModule_ProvideFactory;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.personal_accounts.AddPersonalAccountFragment;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.personal_accounts.PersonalAccountFragment;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.personal_accounts.PersonalAccountViewModel;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.personal_accounts.PersonalAccountViewModel_HiltModules_KeyModule_ProvideFactory;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.qr.QrPaymentActivity;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.qr.QrPaymentFragment;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.qr.QrScanFragment;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.rates.CurrencyRatesFragment;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.rates.RatesViewModel;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.rates.RatesViewModel_HiltModules_KeyModule_ProvideFactory;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.saved_checks.SavedChecksFragment;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.saved_checks.SavedChequesVM;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.saved_checks.SavedChequesVM_HiltModules_KeyModule_ProvideFactory;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.sessions.UserDevicesFragment;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.sessions.UserDevicesVM;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.sessions.UserDevicesVM_HiltModules_KeyModule_ProvideFactory;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.settings.SettingsFragment;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.suggestions.SendSuggestionFragment;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.suggestions.SuggestionViewModel;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.suggestions.SuggestionViewModel_HiltModules_KeyModule_ProvideFactory;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.suggestions.SuggestionsFragment;
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.transfer_to_bank_account.TransferToBankAccountFragment;
import fido.mkb_mobile.ui.fragments.my_cards.MyCardsFragment;
import fido.mkb_mobile.ui.fragments.my_cards.MyCardsViewModel;
import fido.mkb_mobile.ui.fragments.my_cards.MyCardsViewModel_HiltModules_KeyModule_ProvideFactory;
import fido.mkb_mobile.ui.fragments.my_cards.add_card.AddCardFragment;
import fido.mkb_mobile.ui.fragments.my_cards.add_card.AddCardViewModel;
import fido.mkb_mobile.ui.fragments.my_cards.add_card.AddCardViewModel_HiltModules_KeyModule_ProvideFactory;
import fido.mkb_mobile.ui.fragments.my_cards.edit_card.EditCardFragment;
import fido.mkb_mobile.ui.fragments.my_cards.ui.sms_info.ConnectSmsInfoHumoFragment;
import fido.mkb_mobile.ui.fragments.news.NewsFragment;
import fido.mkb_mobile.ui.fragments.news.NewsViewModel;
import fido.mkb_mobile.ui.fragments.news.NewsViewModel_HiltModules_KeyModule_ProvideFactory;
import fido.mkb_mobile.ui.fragments.payments.PaymentGroupListFragment;
import fido.mkb_mobile.ui.fragments.payments.PaymentInfoFragment;
import fido.mkb_mobile.ui.fragments.payments.PaymentInitFragment;
import fido.mkb_mobile.ui.fragments.payments.SuccessFragment;
import fido.mkb_mobile.ui.fragments.payments.mvvm.MenuPaymentsViewModel;
import fido.mkb_mobile.ui.fragments.payments.mvvm.MenuPaymentsViewModel_HiltModules_KeyModule_ProvideFactory;
import fido.mkb_mobile.ui.fragments.payments.mvvm.PaymentViewModel;
import fido.mkb_mobile.ui.fragments.payments.mvvm.PaymentViewModel_HiltModules_KeyModule_ProvideFactory;
import fido.mkb_mobile.ui.fragments.restore_password.RestorePasswordStep1;
import fido.mkb_mobile.ui.fragments.restore_password.RestorePasswordStep2;
import fido.mkb_mobile.ui.fragments.restore_password.RestorePasswordStep3;
import fido.mkb_mobile.ui.fragments.restore_password.RestorePasswordViewModel;
import fido.mkb_mobile.ui.fragments.restore_password.RestorePasswordViewModel2;
import fido.mkb_mobile.ui.fragments.restore_password.RestorePasswordViewModel2_HiltModules_KeyModule_ProvideFactory;
import fido.mkb_mobile.ui.fragments.restore_password.RestorePasswordViewModel3;
import fido.mkb_mobile.ui.fragments.restore_password.RestorePasswordViewModel3_HiltModules_KeyModule_ProvideFactory;
import fido.mkb_mobile.ui.fragments.restore_password.RestorePasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import fido.mkb_mobile.ui.fragments.sign_in.SignInFragment;
import fido.mkb_mobile.ui.fragments.sign_in.SignInViewModel;
import fido.mkb_mobile.ui.fragments.sign_in.SignInViewModel_HiltModules_KeyModule_ProvideFactory;
import fido.mkb_mobile.ui.fragments.sign_up.SignUpFragment;
import fido.mkb_mobile.ui.fragments.sign_up.SignUpViewModel;
import fido.mkb_mobile.ui.fragments.sign_up.SignUpViewModel_HiltModules_KeyModule_ProvideFactory;
import fido.mkb_mobile.ui.fragments.sign_up.reg.NewSignUpFragment;
import fido.mkb_mobile.ui.offerta.OffertaFragment;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * The provider fields in the nested components are assigned inside initialize methods called from
 * the constructors, not at their declarations, so a nullness checker would otherwise report them
 * as uninitialized.
 */
@SuppressWarnings("nullness:initialization.field.uninitialized")
public final class DaggerMKBApplication_HiltComponents_SingletonC {
  /**
   * Instances of the outer class are never made; the only way in is the static builder() method,
   * which returns the root builder.
   */
  private DaggerMKBApplication_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a new, empty Builder, so two calls give two independent graphs, each with
   * its own shared repository. The caller must set applicationContextModule and then call build,
   * for example builder().applicationContextModule(module).build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the inputs for the root component. Only ApplicationContextModule is required; the
   * other two setters accept a module and ignore it.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called, and build checks for that.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull, so a missing module fails here
     * rather than later inside build. Calling it again replaces the earlier module, and it returns
     * this so calls can be chained.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      // Null is still rejected even though the argument is dropped afterward, so passing null
      // fails here instead of being silently accepted.
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder reposModule(ReposModule reposModule) {
      // The argument is dropped because the repository binding is reached through the static
      // ReposModule_ProvideRepositoryFactory.provideRepository call in SingletonCImpl, which needs
      // no module instance. Null is still rejected.
      Preconditions.checkNotNull(reposModule);
      return this;
    }

    public MKBApplication_HiltComponents.SingletonC build() {
      // Fails with IllegalStateException if applicationContextModule was never set, so a root
      // component can never exist without the module that supplies the Application to
      // activity-level code.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Each build call creates a separate SingletonCImpl; calling build twice on the same builder
      // yields two roots that do not share their repository.
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Creates activity-retained components under a given root. It needs no caller input, so build
   * can be called straight away.
   */
  private static final class ActivityRetainedCBuilder implements MKBApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public MKBApplication_HiltComponents.ActivityRetainedC build() {
      // Every call returns a new retained component with its own lifecycle provider, while all of
      // them share the root passed in.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Creates activity components. It already holds the root and the retained parent, so the caller
   * only has to supply the Activity.
   */
  private static final class ActivityCBuilder implements MKBApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until activity(...) is called; build refuses to run without it.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Rejects a null activity immediately and returns this, which lets the call be chained
      // straight into build.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MKBApplication_HiltComponents.ActivityC build() {
      // Fails with IllegalStateException when activity(...) was skipped, so every ActivityCImpl is
      // built with a non-null activity.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Creates fragment components. It carries the root, retained and activity parents, so each
   * fragment component can delegate to the activity it belongs to.
   */
  private static final class FragmentCBuilder implements MKBApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Rejects null at once; a later call replaces the earlier fragment.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public MKBApplication_HiltComponents.FragmentC build() {
      // Fails with IllegalStateException if fragment(...) was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Creates components for views that sit inside a fragment. It carries all four ancestors,
   * fragment included, which is what separates it from ViewCBuilder.
   */
  private static final class ViewWithFragmentCBuilder implements MKBApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Rejects null and returns this for chaining.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MKBApplication_HiltComponents.ViewWithFragmentC build() {
      // Fails with IllegalStateException if view(...) was not called before build.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Creates components for views attached straight to an activity. Unlike
   * ViewWithFragmentCBuilder, it has no fragment parent.
   */
  private static final class ViewCBuilder implements MKBApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Rejects null; the last view set before build is the one used.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MKBApplication_HiltComponents.ViewC build() {
      // Fails with IllegalStateException if no view was supplied.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Creates the component that builds view models. Its parents are only the root and the retained
   * component, not an activity, so view models built through it reach only bindings from those two
   * levels.
   */
  private static final class ViewModelCBuilder implements MKBApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Stays null until savedStateHandle(...) is called, and build requires it.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Rejects a null handle at once and returns this for chaining.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public MKBApplication_HiltComponents.ViewModelC build() {
      // Fails with IllegalStateException if savedStateHandle(...) was not called. Each build then
      // returns a new ViewModelCImpl with its own set of 38 providers.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Creates service components. Services hang directly off the root, so only the root reference is
   * carried.
   */
  private static final class ServiceCBuilder implements MKBApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Rejects a null service and returns this for chaining.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public MKBApplication_HiltComponents.ServiceC build() {
      // Fails with IllegalStateException if service(...) was skipped.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Component for a view inside a fragment. It only stores its four ancestors and exposes no
   * bindings of its own.
   */
  private static final class ViewWithFragmentCImpl extends MKBApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      // Ancestors are kept in the same root-to-leaf order the builder received them.
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Component for one fragment. It hands view-model creation off to its activity and builds
   * components for views inside the fragment.
   */
  private static final class FragmentCImpl extends MKBApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self reference under the same name the builders expect, so the fragment can pass itself as
     * the fragmentCImpl parent of ViewWithFragmentCBuilder.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Fragments use their activity's factory, so a fragment and its host activity see the same 38
     * view-model keys and the same kind of view-model builder.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates on every call, and the activity builds a new factory object each time, so
      // callers should not expect the same instance back.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment as the fourth parent, so views created here can reach fragment-level
      // state as well as everything above it.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Every fragment inject method in this class has an empty body: calling it leaves the fragment
     * unchanged, and adding an injected field to one of these fragments would need a matching body
     * here.
     */
    @Override
    public void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment) {
    }

    @Override
    public void injectSignUpFragment(SignUpFragment signUpFragment) {
    }

    @Override
    public void injectNewSignUpFragment(NewSignUpFragment newSignUpFragment) {
    }

    @Override
    public void injectSignInFragment(SignInFragment signInFragment) {
    }

    @Override
    public void injectRestorePasswordStep1(RestorePasswordStep1 restorePasswordStep1) {
    }

    @Override
    public void injectRestorePasswordStep2(RestorePasswordStep2 restorePasswordStep2) {
    }

    @Override
    public void injectRestorePasswordStep3(RestorePasswordStep3 restorePasswordStep3) {
    }

    @Override
    public void injectNewsFragment(NewsFragment newsFragment) {
    }

    @Override
    public void injectQrScanFragment(QrScanFragment qrScanFragment) {
    }

    @Override
    public void injectQrPaymentFragment(QrPaymentFragment qrPaymentFragment) {
    }

    @Override
    public void injectSendSuggestionFragment(SendSuggestionFragment sendSuggestionFragment) {
    }

    @Override
    public void injectCreditMainFragment(CreditMainFragment creditMainFragment) {
    }

    @Override
    public void injectCreditDetailFragment(CreditDetailFragment creditDetailFragment) {
    }

    @Override
    public void injectCreditOperationFragment(CreditOperationFragment creditOperationFragment) {
    }

    @Override
    public void injectSuccessFragment(SuccessFragment successFragment) {
    }

    @Override
    public void injectConfirmPaymentFragment(ConfirmPaymentFragment confirmPaymentFragment) {
    }

    @Override
    public void injectPaymentInfoFragment(PaymentInfoFragment paymentInfoFragment) {
    }

    @Override
    public void injectPaymentInitFragment(PaymentInitFragment paymentInitFragment) {
    }

    @Override
    public void injectPaymentGroupListFragment(PaymentGroupListFragment paymentGroupListFragment) {
    }

    @Override
    public void injectMenuHomeFragment(MenuHomeFragment menuHomeFragment) {
    }

    @Override
    public void injectSavedPaymentsListFragment(SavedPaymentsListFragment savedPaymentsListFragment) {
    }

    @Override
    public void injectCurrencyRatesFragment(CurrencyRatesFragment currencyRatesFragment) {
    }

    @Override
    public void injectTransferToBankAccountFragment(TransferToBankAccountFragment transferToBankAccountFragment) {
    }

    @Override
    public void injectMyIDIdentificationFragment(MyIDIdentificationFragment myIDIdentificationFragment) {
    }

    @Override
    public void injectOffertaFragment(OffertaFragment offertaFragment) {
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
    }

    @Override
    public void injectBranchListFragment(BranchListFragment branchListFragment) {
    }

    @Override
    public void injectMainBranchesFragment(MainBranchesFragment mainBranchesFragment) {
    }

    @Override
    public void injectMyCardP2PFragment(MyCardP2PFragment myCardP2PFragment) {
    }

    @Override
    public void injectP2PFragment(P2PFragment p2PFragment) {
    }

    @Override
    public void injectP2PHistoryFragment(P2PHistoryFragment p2PHistoryFragment) {
    }

    @Override
    public void injectAvailableBanksFragment(AvailableBanksFragment availableBanksFragment) {
    }

    @Override
    public void injectPaymentByLocationFragment(PaymentByLocationFragment paymentByLocationFragment) {
    }

    @Override
    public void injectPaymentByLocationServicesFragment(PaymentByLocationServicesFragment paymentByLocationServicesFragment) {
    }

    @Override
    public void injectHumoLimitListFragment(HumoLimitListFragment humoLimitListFragment) {
    }

    @Override
    public void injectAddHumoLimitFragment(AddHumoLimitFragment addHumoLimitFragment) {
    }

    @Override
    public void injectMainLimitFragment(MainLimitFragment mainLimitFragment) {
    }

    @Override
    public void injectLimitListFragment(LimitListFragment limitListFragment) {
    }

    @Override
    public void injectCreateLimitFragment(CreateLimitFragment createLimitFragment) {
    }

    @Override
    public void injectMainDepositFragment(MainDepositFragment mainDepositFragment) {
    }

    @Override
    public void injectAllDepositsFragment(AllDepositsFragment allDepositsFragment) {
    }

    /**
     * Like the rest of this list, the parameter is only there to match the interface signature;
     * the body does nothing.
     */
    @Override
    public void injectCreateDepositFragment(
        CreateDepositFragment createDepositFragment) {
    }

    @Override
    public void injectDepositManualCalculatorFragment(
        DepositManualCalculatorFragment depositManualCalculatorFragment) {
    }

    @Override
    public void injectMyDepositsFragment(MyDepositsFragment myDepositsFragment) {
    }

    @Override
    public void injectMyDepositInfoFragment(MyDepositInfoFragment myDepositInfoFragment) {
    }

    @Override
    public void injectDepositOperationFragment(
        DepositOperationFragment depositOperationFragment) {
    }

    @Override
    public void injectDepositOperationsHistoryFragment(
        DepositOperationsHistoryFragment depositOperationsHistoryFragment) {
    }

    @Override
    public void injectCalculateDepositFragment(
        CalculateDepositFragment calculateDepositFragment) {
    }

    @Override
    public void injectOffertaDepositFragment(
        OffertaDepositFragment offertaDepositFragment) {
    }

    @Override
    public void injectMyCardsFragment(MyCardsFragment myCardsFragment) {
    }

    @Override
    public void injectAddCardFragment(AddCardFragment addCardFragment) {
    }

    @Override
    public void injectEditCardFragment(EditCardFragment editCardFragment) {
    }

    @Override
    public void injectConnectSmsInfoHumoFragment(
        ConnectSmsInfoHumoFragment connectSmsInfoHumoFragment) {
    }

    @Override
    public void injectNfcControllerFragment(NfcControllerFragment nfcControllerFragment) {
    }

    @Override
    public void injectAddPersonalAccountFragment(
        AddPersonalAccountFragment addPersonalAccountFragment) {
    }

    @Override
    public void injectUserDevicesFragment(UserDevicesFragment userDevicesFragment) {
    }

    @Override
    public void injectConversionFragment(ConversionFragment conversionFragment) {
    }

    @Override
    public void injectSuggestionsFragment(SuggestionsFragment suggestionsFragment) {
    }

    @Override
    public void injectPersonalAccountFragment(
        PersonalAccountFragment personalAccountFragment) {
    }

    @Override
    public void injectMoneyTransfersListFragment(
        MoneyTransfersListFragment moneyTransfersListFragment) {
    }

    @Override
    public void injectReceiveMoneyTransferFragment(
        ReceiveMoneyTransferFragment receiveMoneyTransferFragment) {
    }

    @Override
    public void injectSavedChecksFragment(SavedChecksFragment savedChecksFragment) {
    }

    /**
     * The three card-monitoring fragments below follow the same empty pattern; their view model,
     * MonitoringVM, is the one built without the shared repository.
     */
    @Override
    public void injectMonitoringFragment(MonitoringFragment monitoringFragment) {
    }

    @Override
    public void injectIncomeFragment(IncomeFragment incomeFragment) {
    }

    @Override
    public void injectOutcomeFragment(OutcomeFragment outcomeFragment) {
    }
  }

  /**
   * Component for a view attached straight to an activity. It keeps references to its three
   * ancestors and exposes no bindings of its own.
   */
  private static final class ViewCImpl extends MKBApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Component for one activity. It builds the view-model factory, the set of view-model keys, and
   * the builders for fragment, view and view-model children.
   */
  private static final class ActivityCImpl extends MKBApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference under the name the builders expect, so this activity can be passed as the
     * activityCImpl parent of fragment and view builders.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Builds a new InternalFactoryFactory on every call from three parts: the Application taken
     * from the root's ApplicationContextModule, the 38 keys from getViewModelKeys, and a new
     * ViewModelCBuilder tied to this activity's root and retained parents.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // ApplicationContextModule_ProvideApplicationFactory.provideApplication reads the module
      // stored in the root, which is why the root builder refuses to build without that module.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Returns the names of all 38 view models that the view-model component can construct; it is
     * rebuilt on every call.
     */
    @Override
    public Set<String> getViewModelKeys() {
      // SetBuilder is sized for 38 entries, one per KeyModule provide() call. Adding or removing a
      // view model means changing this count, the add chain, the map in ViewModelCImpl and the
      // SwitchingProvider ids together.
      return SetBuilder.<String>newSetBuilder(38).add(AddCardViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AvailableBanksVM_HiltModules_KeyModule_ProvideFactory.provide()).add(BranchesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ConfirmPaymentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ConversionViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CreateDepositViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CreditViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DepositOperationHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DepositOperationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DepositViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HumoLimitViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LimitsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MenuHomeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MenuPaymentsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MoneyTransfersViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MonitoringVM_HiltModules_KeyModule_ProvideFactory.provide()).add(MyCardsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MyDepositViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NFCViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NewsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(P2PViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PaymentByLocationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PaymentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PersonalAccountViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PinCodeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RatesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RestorePasswordViewModel2_HiltModules_KeyModule_ProvideFactory.provide()).add(RestorePasswordViewModel3_HiltModules_KeyModule_ProvideFactory.provide()).add(RestorePasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SavedChequesVM_HiltModules_KeyModule_ProvideFactory.provide()).add(SignInViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SignUpViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SmsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SuggestionViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(UserDevicesVM_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A fresh builder on each call; the caller must still supply a SavedStateHandle before
      // build.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this activity as the third parent, so each fragment component can delegate its
      // factory back here.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Views created here get the same three ancestors but no fragment.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * As with fragments, each activity inject method below has an empty body, so calling it leaves
     * the activity unchanged.
     */
    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectPinCodeActivity(PinCodeActivity pinCodeActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
    }

    @Override
    public void injectSMSActivity(SMSActivity smsActivity) {
    }

    @Override
    public void injectQrPaymentActivity(QrPaymentActivity qrPaymentActivity) {
    }
  }

  /**
   * Component that constructs view models. It holds 38 providers, one per view model, and exposes
   * them as a map keyed by fully qualified class name.
   */
  private static final class ViewModelCImpl extends MKBApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference handed to each SwitchingProvider so the providers share this component as
     * their parent.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Every provider field below is assigned exactly once, in initialize, with a SwitchingProvider
     * whose id picks the matching case in get.
     */
    private Provider<AddCardViewModel> addCardViewModelProvider;

    private Provider<AvailableBanksVM> availableBanksVMProvider;

    private Provider<BranchesViewModel> branchesViewModelProvider;

    private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

    private Provider<ConfirmPaymentViewModel> confirmPaymentViewModelProvider;

    private Provider<ConversionViewModel> conversionViewModelProvider;

    private Provider<CreateDepositViewModel> createDepositViewModelProvider;

    private Provider<CreditViewModel> creditViewModelProvider;

    private Provider<DepositOperationHistoryViewModel> depositOperationHistoryViewModelProvider;

    private Provider<DepositOperationViewModel> depositOperationViewModelProvider;

    private Provider<DepositViewModel> depositViewModelProvider;

    private Provider<HumoLimitViewModel> humoLimitViewModelProvider;

    private Provider<LimitsViewModel> limitsViewModelProvider;

    private Provider<MenuHomeViewModel> menuHomeViewModelProvider;

    private Provider<MenuPaymentsViewModel> menuPaymentsViewModelProvider;

    private Provider<MoneyTransfersViewModel> moneyTransfersViewModelProvider;

    private Provider<MonitoringVM> monitoringVMProvider;

    private Provider<MyCardsViewModel> myCardsViewModelProvider;

    private Provider<MyDepositViewModel> myDepositViewModelProvider;

    private Provider<NFCViewModel> nFCViewModelProvider;

    private Provider<NewsViewModel> newsViewModelProvider;

    private Provider<P2PViewModel> p2PViewModelProvider;

    private Provider<PaymentByLocationViewModel> paymentByLocationViewModelProvider;

    private Provider<PaymentViewModel> paymentViewModelProvider;

    private Provider<PersonalAccountViewModel> personalAccountViewModelProvider;

    private Provider<PinCodeViewModel> pinCodeViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<RatesViewModel> ratesViewModelProvider;

    private Provider<RestorePasswordViewModel2> restorePasswordViewModel2Provider;

    private Provider<RestorePasswordViewModel3> restorePasswordViewModel3Provider;

    private Provider<RestorePasswordViewModel> restorePasswordViewModelProvider;

    private Provider<SavedChequesVM> savedChequesVMProvider;

    private Provider<SignInViewModel> signInViewModelProvider;

    private Provider<SignUpViewModel> signUpViewModelProvider;

    private Provider<SmsViewModel> smsViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<SuggestionViewModel> suggestionViewModelProvider;

    private Provider<UserDevicesVM> userDevicesVMProvider;

    /**
     * The parent fields must be assigned before initialize runs, because initialize reads them to
     * build the providers; running it first would pass nulls into all 38 SwitchingProviders.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam);

    }

    /**
     * Assigns ids 0 through 37 in the same order as the cases in SwitchingProvider.get. Each
     * pairing is kept by hand: for example, field myCardsViewModelProvider gets id 17, which is
     * the case that returns new MyCardsViewModel.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // None of these providers is wrapped in DoubleCheck, so every get on them constructs a new
      // view model.
      this.addCardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.availableBanksVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.branchesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.changePasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.confirmPaymentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.conversionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.createDepositViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.creditViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.depositOperationHistoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.depositOperationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.depositViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.humoLimitViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.limitsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.menuHomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.menuPaymentsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.moneyTransfersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      // Id 16 maps to the one case that does not use the root's shared repository; it builds its
      // own MonitoringRepo instead.
      this.monitoringVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.myCardsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.myDepositViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.nFCViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.newsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.p2PViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.paymentByLocationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.paymentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.personalAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.pinCodeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.ratesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.restorePasswordViewModel2Provider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.restorePasswordViewModel3Provider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.restorePasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.savedChequesVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.signInViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.signUpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.smsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.suggestionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      // Id 37 is the highest; any value above it would reach the default branch and throw
      // AssertionError when get is called.
      this.userDevicesVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
    }

    /**
     * Builds a new 38-entry map on each call, linking each view model's fully qualified class name
     * to its provider.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The raw (Provider) casts are needed because Java generics are invariant: a
      // Provider<AddCardViewModel> cannot be put directly where a Provider<ViewModel> is expected.
      // The keys are plain string literals, so moving or renaming a view-model class leaves its
      // old name here until this literal is changed to match. A repeated key would make the later
      // put replace the earlier provider.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(38).put("fido.mkb_mobile.ui.fragments.my_cards.add_card.AddCardViewModel", ((Provider) addCardViewModelProvider)).put("fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.AvailableBanksVM", ((Provider) availableBanksVMProvider)).put("fido.mkb_mobile.ui.fragments.menu.menu_more.ui.branches.BranchesViewModel", ((Provider) branchesViewModelProvider)).put("fido.mkb_mobile.ui.fragments.menu.menu_more.ui.change_password.ChangePasswordViewModel", ((Provider) changePasswordViewModelProvider)).put("fido.mkb_mobile.ui.fragments.confirm_payment.ConfirmPaymentViewModel", ((Provider) confirmPaymentViewModelProvider)).put("fido.mkb_mobile.ui.fragments.menu.menu_more.ui.conversion.ConversionViewModel", ((Provider) conversionViewModelProvider)).put("fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.CreateDepositViewModel", ((Provider) createDepositViewModelProvider)).put("fido.mkb_mobile.ui.fragments.credit.CreditViewModel", ((Provider) creditViewModelProvider)).put("fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.DepositOperationHistoryViewModel", ((Provider) depositOperationHistoryViewModelProvider)).put("fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.DepositOperationViewModel", ((Provider) depositOperationViewModelProvider)).put("fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.DepositViewModel", ((Provider) depositViewModelProvider)).put("fido.mkb_mobile.ui.fragments.humo_limit.vm.HumoLimitViewModel", ((Provider) humoLimitViewModelProvider)).put("fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.LimitsViewModel", ((Provider) limitsViewModelProvider)).put("fido.mkb_mobile.ui.fragments.menu.menu_home.MenuHomeViewModel", ((Provider) menuHomeViewModelProvider)).put("fido.mkb_mobile.ui.fragments.payments.mvvm.MenuPaymentsViewModel", ((Provider) menuPaymentsViewModelProvider)).put("fido.mkb_mobile.ui.fragments.menu.menu_more.ui.money_transfer.MoneyTransfersViewModel", ((Provider) moneyTransfersViewModelProvider)).put("fido.mkb_mobile.ui.fragments.card_monitoring.control.MonitoringVM", ((Provider) monitoringVMProvider)).put("fido.mkb_mobile.ui.fragments.my_cards.MyCardsViewModel", ((Provider) myCardsViewModelProvider)).put("fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.MyDepositViewModel", ((Provider) myDepositViewModelProvider)).put("fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.NFCViewModel", ((Provider) nFCViewModelProvider)).put("fido.mkb_mobile.ui.fragments.news.NewsViewModel", ((Provider) newsViewModelProvider)).put("fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.P2PViewModel", ((Provider) p2PViewModelProvider)).put("fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location.PaymentByLocationViewModel", ((Provider) paymentByLocationViewModelProvider)).put("fido.mkb_mobile.ui.fragments.payments.mvvm.PaymentViewModel", ((Provider) paymentViewModelProvider)).put("fido.mkb_mobile.ui.fragments.menu.menu_more.ui.personal_accounts.PersonalAccountViewModel", ((Provider) personalAccountViewModelProvider)).put("fido.mkb_mobile.ui.activity.pin_code.PinCodeViewModel", ((Provider) pinCodeViewModelProvider)).put("fido.mkb_mobile.ui.fragments.menu.menu_more.ProfileViewModel", ((Provider) profileViewModelProvider)).put("fido.mkb_mobile.ui.fragments.menu.menu_more.ui.rates.RatesViewModel", ((Provider) ratesViewModelProvider)).put("fido.mkb_mobile.ui.fragments.restore_password.RestorePasswordViewModel2", ((Provider) restorePasswordViewModel2Provider)).put("fido.mkb_mobile.ui.fragments.restore_password.RestorePasswordViewModel3", ((Provider) restorePasswordViewModel3Provider)).put("fido.mkb_mobile.ui.fragments.restore_password.RestorePasswordViewModel", ((Provider) restorePasswordViewModelProvider)).put("fido.mkb_mobile.ui.fragments.menu.menu_more.ui.saved_checks.SavedChequesVM", ((Provider) savedChequesVMProvider)).put("fido.mkb_mobile.ui.fragments.sign_in.SignInViewModel", ((Provider) signInViewModelProvider)).put("fido.mkb_mobile.ui.fragments.sign_up.SignUpViewModel", ((Provider) signUpViewModelProvider)).put("fido.mkb_mobile.ui.activity.sms.SmsViewModel", ((Provider) smsViewModelProvider)).put("fido.mkb_mobile.ui.activity.splash.SplashViewModel", ((Provider) splashViewModelProvider)).put("fido.mkb_mobile.ui.fragments.menu.menu_more.ui.suggestions.SuggestionViewModel", ((Provider) suggestionViewModelProvider)).put("fido.mkb_mobile.ui.fragments.menu.menu_more.ui.sessions.UserDevicesVM", ((Provider) userDevicesVMProvider)).build();
    }

    /**
     * One provider class serves all 38 view models by switching on an integer id, instead of
     * needing one class per binding.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Chooses the case in get; it is fixed at construction and checked only when get runs, so a
       * bad id fails late with AssertionError rather than at construction.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Builds a new object each time it is called. The (T) cast is unchecked because of erasure,
       * so if an id were paired with the wrong field type, the error would show up as a
       * ClassCastException where the result is used, not here.
       */
      @Override
      public T get() {
        switch (id) {
          case 0: // fido.mkb_mobile.ui.fragments.my_cards.add_card.AddCardViewModel 
          // The repository comes from the root's DoubleCheck provider, so this view model and
          // every other case except 16 receive the same BaseRepository instance.
          return (T) new AddCardViewModel(singletonCImpl.provideRepositoryProvider.get());

          case 1: // fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.AvailableBanksVM 
          return (T) new AvailableBanksVM(singletonCImpl.provideRepositoryProvider.get());

          case 2: // fido.mkb_mobile.ui.fragments.menu.menu_more.ui.branches.BranchesViewModel 
          return (T) new BranchesViewModel(singletonCImpl.provideRepositoryProvider.get());

          case 3: // fido.mkb_mobile.ui.fragments.menu.menu_more.ui.change_password.ChangePasswordViewModel 
          return (T) new ChangePasswordViewModel(singletonCImpl.provideRepositoryProvider.get());

          case 4: // fido.mkb_mobile.ui.fragments.confirm_payment.ConfirmPaymentViewModel 
          return (T) new ConfirmPaymentViewModel(singletonCImpl.provideRepositoryProvider.get());

          case 5: // fido.mkb_mobile.ui.fragments.menu.menu_more.ui.conversion.ConversionViewModel 
          return (T) new ConversionViewModel(singletonCImpl.provideRepositoryProvider.get());

          case 6: // fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.CreateDepositViewModel 
          return (T) new CreateDepositViewModel(singletonCImpl.provideRepositoryProvider.get());

          case 7: // fido.mkb_mobile.ui.fragments.credit.CreditViewModel 
          return (T) new CreditViewModel(singletonCImpl.provideRepositoryProvider.get());

          case 8: // fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.DepositOperationHistoryViewModel 
          return (T) new DepositOperationHistoryViewModel(singletonCImpl.provideRepositoryProvider.get());

          case 9: // fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.DepositOperationViewModel 
          return (T) new DepositOperationViewModel(singletonCImpl.provideRepositoryProvider.get());

          case 10: // fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.DepositViewModel 
          return (T) new DepositViewModel(singletonCImpl.provideRepositoryProvider.get());

          case 11: // fido.mkb_mobile.ui.fragments.humo_limit.vm.HumoLimitViewModel 
          return (T) new HumoLimitViewModel(singletonCImpl.provideRepositoryProvider.get());

          case 12: // fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.LimitsViewModel 
          return (T) new LimitsViewModel(singletonCImpl.provideRepositoryProvider.get());

          case 13: // fido.mkb_mobile.ui.fragments.menu.menu_home.MenuHomeViewModel 
          return (T) new MenuHomeViewModel(singletonCImpl.provideRepositoryProvider.get());

          case 14: // fido.mkb_mobile.ui.fragments.payments.mvvm.MenuPaymentsViewModel 
          return (T) new MenuPaymentsViewModel(singletonCImpl.provideRepositoryProvider.get());

          case 15: // fido.mkb_mobile.ui.fragments.menu.menu_more.ui.money_transfer.MoneyTransfersViewModel 
          return (T) new MoneyTransfersViewModel(singletonCImpl.provideRepositoryProvider.get());

          case 16: // fido.mkb_mobile.ui.fragments.card_monitoring.control.MonitoringVM 
          // MonitoringVM gets a new MonitoringRepo each time, so two MonitoringVM instances never
          // share repository state, unlike the other 37 view models.
          return (T) new MonitoringVM(new MonitoringRepo());

          case 17: // fido.mkb_mobile.ui.fragments.my_cards.MyCardsViewModel 
          return (T) new MyCardsViewModel(singletonCImpl.provideRepositoryProvider.get());

          case 18: // fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.MyDepositViewModel 
          return (T) new MyDepositViewModel(singletonCImpl.provideRepositoryProvider.get());

          case 19: // fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.NFCViewModel 
          return (T) new NFCViewModel(singletonCImpl.provideRepositoryProvider.get());

          case 20: // fido.mkb_mobile.ui.fragments.news.NewsViewModel 
          return (T) new NewsViewModel(singletonCImpl.provideRepositoryProvider.get());

          case 21: // fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.P2PViewModel 
          return (T) new P2PViewModel(singletonCImpl.provideRepositoryProvider.get());

          case 22: // fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location.PaymentByLocationViewModel 
          return (T) new PaymentByLocationViewModel(singletonCImpl.provideRepositoryProvider.get());

          case 23: // fido.mkb_mobile.ui.fragments.payments.mvvm.PaymentViewModel 
          return (T) new PaymentViewModel(singletonCImpl.provideRepositoryProvider.get());

          case 24: // fido.mkb_mobile.ui.fragments.menu.menu_more.ui.personal_accounts.PersonalAccountViewModel 
          return (T) new PersonalAccountViewModel(singletonCImpl.provideRepositoryProvider.get());

          case 25: // fido.mkb_mobile.ui.activity.pin_code.PinCodeViewModel 
          return (T) new PinCodeViewModel(singletonCImpl.provideRepositoryProvider.get());

          case 26: // fido.mkb_mobile.ui.fragments.menu.menu_more.ProfileViewModel 
          return (T) new ProfileViewModel(singletonCImpl.provideRepositoryProvider.get());

          case 27: // fido.mkb_mobile.ui.fragments.menu.menu_more.ui.rates.RatesViewModel 
          return (T) new RatesViewModel(singletonCImpl.provideRepositoryProvider.get());

          case 28: // fido.mkb_mobile.ui.fragments.restore_password.RestorePasswordViewModel2 
          return (T) new RestorePasswordViewModel2(singletonCImpl.provideRepositoryProvider.get());

          case 29: // fido.mkb_mobile.ui.fragments.restore_password.RestorePasswordViewModel3 
          return (T) new RestorePasswordViewModel3(singletonCImpl.provideRepositoryProvider.get());

          case 30: // fido.mkb_mobile.ui.fragments.restore_password.RestorePasswordViewModel 
          return (T) new RestorePasswordViewModel(singletonCImpl.provideRepositoryProvider.get());

          case 31: // fido.mkb_mobile.ui.fragments.menu.menu_more.ui.saved_checks.SavedChequesVM 
          return (T) new SavedChequesVM(singletonCImpl.provideRepositoryProvider.get());

          case 32: // fido.mkb_mobile.ui.fragments.sign_in.SignInViewModel 
          return (T) new SignInViewModel(singletonCImpl.provideRepositoryProvider.get());

          case 33: // fido.mkb_mobile.ui.fragments.sign_up.SignUpViewModel 
          return (T) new SignUpViewModel(singletonCImpl.provideRepositoryProvider.get());

          case 34: // fido.mkb_mobile.ui.activity.sms.SmsViewModel 
          return (T) new SmsViewModel(singletonCImpl.provideRepositoryProvider.get());

          case 35: // fido.mkb_mobile.ui.activity.splash.SplashViewModel 
          return (T) new SplashViewModel(singletonCImpl.provideRepositoryProvider.get());

          case 36: // fido.mkb_mobile.ui.fragments.menu.menu_more.ui.suggestions.SuggestionViewModel 
          return (T) new SuggestionViewModel(singletonCImpl.provideRepositoryProvider.get());

          case 37: // fido.mkb_mobile.ui.fragments.menu.menu_more.ui.sessions.UserDevicesVM 
          return (T) new UserDevicesVM(singletonCImpl.provideRepositoryProvider.get());

          // Reached only for ids outside 0 through 37; the id is put into the AssertionError
          // message to make a mis-wired provider easy to spot.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component that sits between the root and activities. It owns one ActivityRetainedLifecycle and
   * builds activity components.
   */
  private static final class ActivityRetainedCImpl extends MKBApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Self reference passed to ActivityCBuilder and to its own SwitchingProvider as the retained
     * parent.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Declared as a raw Provider, so getActivityRetainedLifecycle has to cast what it returns.
     */
    private Provider lifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      // Runs after singletonCImpl is assigned, because the lifecycle provider built in initialize
      // captures it.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck caches the first object the inner provider returns, so each retained component
      // creates its lifecycle once, on first request, and returns that same object afterward.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new builder sharing this retained component, so several activity
      // components can hang off one retained parent.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The cast is needed because lifecycleProvider is raw; it always holds what case 0 below
      // produces.
      return ((ActivityRetainedLifecycle) lifecycleProvider.get());
    }

    /**
     * Same id-switching scheme as the view-model provider, with one case only.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // A new lifecycle object on each raw call; the DoubleCheck wrapper above is what limits
          // it to one per retained component.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          // Any id other than 0 throws AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component for one service. It holds only the root and exposes no bindings of its own.
   */
  private static final class ServiceCImpl extends MKBApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Root of the graph. It keeps the ApplicationContextModule and the shared repository provider,
   * and makes retained and service components.
   */
  private static final class SingletonCImpl extends MKBApplication_HiltComponents.SingletonC {
    /**
     * Read directly by ActivityCImpl to obtain the Application for the view-model factory.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Set by the field initializer before the constructor body runs, so it is already this when
     * initialize passes it to the SwitchingProvider.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Holds the lazily created repository shared by 37 of the 38 view models; it is assigned in
     * initialize and never replaced.
     */
    private Provider<BaseRepository> provideRepositoryProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // Calling initialize from the constructor means the repository provider exists before any
      // child component can be built from this root.
      initialize(applicationContextModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // DoubleCheck makes the repository a single instance for this root: the first get calls the
      // factory, and every later get, from any view model, returns that same object.
      this.provideRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BaseRepository>(singletonCImpl, 0));
    }

    /**
     * Empty body, so injecting the application object sets nothing on it.
     */
    @Override
    public void injectMKBApplication(MKBApplication mKBApplication) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // No contributions are bound to this set, so it is always empty and immutable.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new builder on each call; every retained component built from it shares this root and
      // its repository.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Services get a builder tied only to this root.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Id-switching provider for root-level bindings; it has a single case, for the repository.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // fido.mkb_mobile.base.BaseRepository 
          // A static call that needs no ReposModule instance, which is why the root builder
          // ignores the module passed to reposModule. Each raw call would return a fresh
          // repository; the DoubleCheck wrapper is what makes it shared.
          return (T) ReposModule_ProvideRepositoryFactory.provideRepository();

          // Any id other than 0 fails with AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
