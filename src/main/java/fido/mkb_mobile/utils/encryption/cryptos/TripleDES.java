package fido.mkb_mobile.utils.encryption.cryptos;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Triple-DES (EDE, ECB, PKCS5 padding) for the legacy socket protocol. The key is the given
 * digest, repeated or cut to the 24 bytes DESede takes.
 */
public class TripleDES {

    private static TripleDES instance;

    public static synchronized TripleDES getInstance() {
        if (instance == null) {
            instance = new TripleDES();
        }
        return instance;
    }

    public byte[] encrypt(byte[] data, byte[] key) throws Exception {
        return run(Cipher.ENCRYPT_MODE, data, key);
    }

    public byte[] decrypt(byte[] data, byte[] key) throws Exception {
        return run(Cipher.DECRYPT_MODE, data, key);
    }

    private byte[] run(int mode, byte[] data, byte[] key) throws Exception {
        byte[] k = new byte[24];
        for (int i = 0; i < k.length; i++) {
            k[i] = key[i % key.length];
        }
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(k, "DESede"));
        byte[] out = cipher.doFinal(data);
        Arrays.fill(k, (byte) 0);
        return out;
    }
}
