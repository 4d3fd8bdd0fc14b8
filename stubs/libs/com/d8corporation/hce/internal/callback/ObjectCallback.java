// Stand-in for the D8 HCE SDK (not served by any registry): only the members this app calls.
package com.d8corporation.hce.internal.callback;

/** Given the result of a call. */
public interface ObjectCallback {
    void onResponse(Object result);
}
