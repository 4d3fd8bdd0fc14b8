/*
 * Supplies the NFCViewModel key string to Dagger by calling KeyModule.provide and passing it
 * through checkNotNullFromProvides, which throws on null. The stateless factory is shared: create
 * returns the single instance that InstanceHolder builds when first touched.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NFCViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NFCViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NFCViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NFCViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NFCViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
