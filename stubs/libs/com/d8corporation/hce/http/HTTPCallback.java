// Stand-in for the D8 HCE SDK (not served by any registry): only the members this app calls.
package com.d8corporation.hce.http;

public interface HTTPCallback {
    void onResponse(HTTPResponse response);

    void onFailure(HTTPException exception);
}
