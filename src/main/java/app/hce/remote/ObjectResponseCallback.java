/*
 * Stateless ObjectCallback shared through INSTANCE; each result object is passed unchanged to
 * CallbackDispatcher.dispatch.
 */
package app.hce.remote;

import com.d8corporation.hce.internal.callback.ObjectCallback;

public final class ObjectResponseCallback implements ObjectCallback {
    public static final ObjectResponseCallback INSTANCE = new ObjectResponseCallback();

    public static ObjectCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onResponse(Object result) {
        CallbackDispatcher.dispatch(result);
    }
}
