package app.hce.remote;

import java.util.Arrays;

/**
 * Splits an encoded CMS payload into its counter, data and MAC parts and keeps the counter.
 */
public final class CmsPayload {

    /**
     * MAC length.
     */
    public static final int MAC_LENGTH = 8;

    /**
     * Counter length.
     */
    public static final int COUNTER_LENGTH = 3;

    /**
     * The leading counter bytes of the payload.
     */
    public final byte[] counter;

    /**
     * Constructs a new instance from the specified encoded CMS byte payload.
     *
     * @param data The encoded CMS payload.
     * @throws IllegalArgumentException A null or less then minimum CMS size data was passed in
     *                                  (must be at least <code>counter length + MAC length</code>).
     */
    public CmsPayload(byte[] data) {

        // The minimum is 3 + 8 = 11 bytes. An 11-byte payload has an empty data part.
        final int minimumCmsLength = COUNTER_LENGTH + MAC_LENGTH;

        // A null payload and a short one both fail with the same exception.
        if (data == null || data.length < minimumCmsLength) {
            throw new IllegalArgumentException("CMS payload data is too short");
        }

        // the payload is laid out as COUNTER + DATA + MAC
        // pick the counter out
        this.counter = Arrays.copyOfRange(data, 0, COUNTER_LENGTH);

        // the data blob
        byte[] payload = Arrays.copyOfRange(data, COUNTER_LENGTH, data.length - MAC_LENGTH);

        // pick the MAC out from the CMS payload
        byte[] mac = Arrays.copyOfRange(data, data.length - MAC_LENGTH, data.length);
    }

    public byte[] getCounter() {
        // Returns the stored array itself, so changes made by the caller show up in this object.
        return counter;
    }
}
