/*
 * Holds the head of an ApduCommand chain and reads the response from it. connect links two
 * commands, while initialize appends a two-byte status command after the given one.
 */
package app.hce.remote;

public class SecureChannel {
    public ApduCommand channel;

    public SecureChannel() {
    }

    public void connect(ApduCommand cmd1, ApduCommand cmd2) {
        this.channel = cmd1;
        cmd1.chain(cmd2);
    }

    public byte[] getResponseBytes(){
        return channel.getResponse();
    }

    public SecureChannel(ApduCommand cmd1, ApduCommand cmd2) {
        connect(cmd1,cmd2);
    }

    public void initialize(ApduCommand cmd) {
        channel = cmd;
        // append status word 90 00
        ApduCommand cmd2 = ApduCommand.withLength(2);
        // -112 is 0x90 as a signed byte.
        cmd2.setByte(0, (byte) -112);
        cmd2.setByte(1, (byte) 0);
        channel.chain(cmd2);
    }

    public SecureChannel(ApduCommand chainedApdu) {
        channel = chainedApdu;
    }

    public ApduCommand getChannel() {
        return channel;
    }
}
