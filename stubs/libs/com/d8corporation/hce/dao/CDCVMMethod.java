// Stand-in for the D8 HCE SDK (not served by any registry): only the members this app calls.
package com.d8corporation.hce.dao;

/** How the person proves it is them on the phone (consumer device CVM). */
public enum CDCVMMethod {
    PASSCODE
}
