// Stand-in for the D8 HCE SDK (not served by any registry): only the members this app calls.
package com.d8corporation.hce;

import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;

/**
 * The payment service a terminal talks to. The stand-in emulates no card application, so it
 * answers every command "instruction not supported" (6D00); taps are played with
 * HCEAPI.simulateTap.
 */
public class HCEService extends HostApduService {

    @Override
    public byte[] processCommandApdu(byte[] commandApdu, Bundle extras) {
        return new byte[]{(byte) 0x6D, 0x00};
    }

    @Override
    public void onDeactivated(int reason) {
    }
}
