// Stand-in for internals of the D8 HCE SDK (not served by any registry) that app/hce/remote uses:
// only the members those files call.
package app.hce.remote;

import android.content.Context;

import com.d8corporation.hce.dao.HCECard;
import com.d8corporation.hce.internal.common.HCELogger;
import com.d8corporation.hce.listeners.CardListener;

import java.util.List;

/** Provides the factory of DESTKNSTATUS tasks. */
interface AppModule {
    CardOperationFactory provideCardOperationFactory(CardManager repository, AppSettings settings,
                                                     CardListener listener, HCELogger logger);
}

/** Provides the CardManager. */
interface ServiceModule {
    CardManager createCardManager(Context context, HCELogger logger, StorageService storage, ConfigService config);
}

/** Provides the phone's identifier: DeviceIdHelper's device id. */
class IdentifierModule {
    String createIdentifier(Context context) {
        return DeviceIdHelper.getDeviceId(context);
    }
}

/** The wallet's keys and ids. */
interface AppSettings {
    byte[] getKey();

    byte[] getSecondaryKey();

    String getCmsMpaId();

    String getUserId();
}

/** The wallet's cards. */
interface CardManager {
    List<HCECard> getCards();

    /** Drops the cards held in memory, so they are read again. */
    void forgetCards();
}

/** The SDK's storage. */
interface StorageService {
}

/** The phone's configuration. */
interface ConfigStore {
    byte[] getDeviceFingerprint();
}
