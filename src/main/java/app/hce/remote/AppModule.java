package app.hce.remote;

import android.content.Context;

import com.d8corporation.hce.internal.common.HCELogger;
import com.d8corporation.hce.listeners.CardListener;


/** Provides the factory of DESTKNSTATUS tasks. */
interface AppModule {
    CardOperationFactory provideCardOperationFactory(CardManager repository, AppSettings settings,
                                                     CardListener listener, HCELogger logger);
}

/** Provides the CardManager. */
interface ServiceModule {
    CardManager createCardManager(Context context, HCELogger logger, StorageService storage, ConfigService config);
}

/** The SDK's storage. */
interface StorageService {
}

