// Stand-in for the D8 HCE SDK (not served by any registry): only the members this app calls.
package com.d8corporation.hce.internal.callback;

/** Told when a call that returns nothing has finished. */
public interface EmptyCallback {
    void onResponse();
}
