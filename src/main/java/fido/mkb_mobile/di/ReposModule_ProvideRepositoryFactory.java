/*
 * Supplies a BaseRepository to Dagger by calling ReposModule.INSTANCE.provideRepository() again on
 * every get(), and fails when that call returns null; create() hands out one shared factory that
 * holds no state.
 */
package fido.mkb_mobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fido.mkb_mobile.base.BaseRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReposModule_ProvideRepositoryFactory implements Factory<BaseRepository> {
  @Override
  public BaseRepository get() {
    return provideRepository();
  }

  public static ReposModule_ProvideRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseRepository provideRepository() {
    return Preconditions.checkNotNullFromProvides(ReposModule.INSTANCE.provideRepository());
  }

  // The JVM builds INSTANCE only once, when InstanceHolder is first used by create().
  private static final class InstanceHolder {
    private static final ReposModule_ProvideRepositoryFactory INSTANCE = new ReposModule_ProvideRepositoryFactory();
  }
}
