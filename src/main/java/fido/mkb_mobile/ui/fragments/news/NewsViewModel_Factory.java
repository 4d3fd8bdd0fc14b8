/*
 * Creates NewsViewModel objects for Dagger from a BaseRepository provider kept in a final field.
 * get() resolves the repository afresh on each call and builds a new view model through
 * newInstance. create() and the constructor are equivalent ways to build the factory.
 */
package fido.mkb_mobile.ui.fragments.news;

import dagger.internal.Factory;

import fido.mkb_mobile.base.BaseRepository;

import javax.inject.Provider;

public final class NewsViewModel_Factory implements Factory<NewsViewModel> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  public NewsViewModel_Factory(Provider<BaseRepository> baseRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public NewsViewModel get() {
    return newInstance(baseRepositoryProvider.get());
  }

  public static NewsViewModel_Factory create(Provider<BaseRepository> baseRepositoryProvider) {
    return new NewsViewModel_Factory(baseRepositoryProvider);
  }

  /**
   * Static so callers can build the view model straight from a repository, with no factory
   * instance.
   */
  public static NewsViewModel newInstance(BaseRepository baseRepository) {
    return new NewsViewModel(baseRepository);
  }
}
