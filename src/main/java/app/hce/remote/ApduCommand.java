package app.hce.remote;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * Bytes of a command (or key) that can have further commands chained after it; the response of a
 * chain is the bytes of all its commands in order.
 */
final class ApduCommand {
    private final byte[] bytes;
    private ApduCommand next;

    private ApduCommand(byte[] bytes) {
        this.bytes = bytes;
    }

    static ApduCommand withLength(int length) {
        return new ApduCommand(new byte[length]);
    }

    static ApduCommand from(String hex) {
        return new ApduCommand(CryptoUtil2.fromHex(hex));
    }

    /** A deep copy of the chain (null for null). */
    static ApduCommand copyOf(ApduCommand command) {
        if (command == null) {
            return null;
        }
        ApduCommand copy = new ApduCommand(command.bytes.clone());
        copy.next = copyOf(command.next);
        return copy;
    }

    void setByte(int index, byte value) {
        bytes[index] = value;
    }

    /** Appends the command at the end of this chain. */
    void chain(ApduCommand command) {
        ApduCommand last = this;
        while (last.next != null) {
            last = last.next;
        }
        last.next = command;
    }

    byte[] getResponse() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (ApduCommand c = this; c != null; c = c.next) {
            out.write(c.bytes, 0, c.bytes.length);
        }
        return out.toByteArray();
    }

    String toHexString() {
        return CryptoUtil2.toHex(getResponse());
    }

    /** Zeroes the bytes of the whole chain. */
    void wipe() {
        for (ApduCommand c = this; c != null; c = c.next) {
            Arrays.fill(c.bytes, (byte) 0);
        }
    }
}
