/*
 * Supplies BaseRepository objects through a dagger Factory: create() returns one shared factory,
 * while get() and newInstance() build a fresh repository on every call.
 */
package fido.mkb_mobile.base;

import dagger.internal.Factory;

public final class BaseRepository_Factory implements Factory<BaseRepository> {
  @Override
  public BaseRepository get() {
    return newInstance();
  }

  public static BaseRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseRepository newInstance() {
    return new BaseRepository();
  }

  /**
   * The holder defers building the shared factory until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final BaseRepository_Factory INSTANCE = new BaseRepository_Factory();
  }
}
