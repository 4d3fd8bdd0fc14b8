/*
 * Dagger binding that gives one shared BaseRepository to each singleton-scoped component.
 */
package fido.mkb_mobile.di

import dagger.Module
import dagger.Provides

import fido.mkb_mobile.base.BaseRepository

import javax.inject.Singleton

@Module
object ReposModule {

    @Provides
    @Singleton
    fun provideRepository(): BaseRepository = BaseRepository()

}
