// Stand-in for the D8 HCE SDK (not served by any registry): only the members this app calls.
package com.d8corporation.hce.http;

import java.util.Map;

/**
 * The app's transport for the wallet's calls to its server (the wallet makes no connection of
 * its own). The wallet uses the callback form.
 */
public interface HTTPClient {
    HTTPResponse call(String method, String relativeUrl, Map<String, String> headers, byte[] body) throws HTTPException;

    void call(String method, String relativeUrl, Map<String, String> headers, byte[] body, HTTPCallback callback);
}
