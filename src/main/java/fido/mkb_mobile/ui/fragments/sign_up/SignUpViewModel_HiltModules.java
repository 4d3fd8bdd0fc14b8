package fido.mkb_mobile.ui.fragments.sign_up;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holds the two modules that register SignUpViewModel under its fully qualified class name.
 */
public final class SignUpViewModel_HiltModules {
    private SignUpViewModel_HiltModules() {
    }

    @Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * Puts the view model into the ViewModel map. The key string must match the one in
         * KeyModule.
         */
        @Binds
        @IntoMap
        @StringKey("fido.mkb_mobile.ui.fragments.sign_up.SignUpViewModel")
        public abstract ViewModel binds(SignUpViewModel viewModel);
    }

    @Module
    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * Adds the same class-name key to the set of known view model keys.
         */
        @Provides
        @IntoSet
        @SuppressWarnings("rawtypes")
        public static String provide() {
            return "fido.mkb_mobile.ui.fragments.sign_up.SignUpViewModel";
        }
    }
}
