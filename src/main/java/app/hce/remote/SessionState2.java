/*
 * Holds the mutable key material of one session: several ApduCommand keys, three hash-and-salt
 * pairs that are turned into KeyInfo on request, a config and a ready flag. Most setters store the
 * value as given, but setPrimaryKey passes it through ApduCommand.copyOf first. clearKeys wipes
 * all eight key fields and saltA through SecureMemory. The class has no synchronization.
 */
package app.hce.remote;

/**
 * Holds the session keys together with their hashes and salts.
 *
 * It does the following:
 *
 * <ul>
 * <li>Stores the keys, hashes and salts of the session.</li>
 * <li>Provides methods to retrieve them.</li>
 * <li>Allows clearing of keys from memory.</li>
 * </ul>
 */
public final class SessionState2 {


    public SessionConfig config = null;

    public HashValue hashA;

    public HashValue hashB;

    public ApduCommand mainKey  = null;

    public ApduCommand macKey   = null;

    public ApduCommand encKey   = null;

    public ApduCommand signKey  = null;

    public ApduCommand ivKey    = null;

    public ApduCommand cardKey  = null;

    public ApduCommand sessionKey = null;

    /**
     * Read by getPrimaryKey and written only by setPrimaryKey.
     */
    public ApduCommand key;

    /**
     * As a plain boolean field this starts as false and changes only through setReady.
     */
    public boolean ready;

    public byte[] saltA;

    public byte[] saltB;

    public HashValue hashC;

    public byte[] saltC;

    public final ApduCommand getCardKey() {

        return cardKey;
    }

    public final ApduCommand getSignKey() {
        return signKey;
    }

    public final SessionConfig getConfig() {
        return config;
    }

    public final ApduCommand getEncKey() {
        return encKey;
    }

    public final boolean isReady() {
        return ready;
    }

    public final ApduCommand getSessionKey() {
        return sessionKey;
    }

    public final ApduCommand getMainKey() {
        return mainKey;
    }

    public final HashValue getHashA() {
        return hashA;
    }

    public final byte[] getSaltA() {
        return saltA;
    }

    public final ApduCommand getMacKey() {
        return macKey;
    }


    public final KeyInfo getKeyInfoA() {
        // A new KeyInfo is built on each call from the current hashA and saltA, so whatever
        // KeyInfo.of does with a null decides the result before both are set.
        return KeyInfo.of(hashA, saltA);
    }

    public final void setEncKey(ApduCommand value) {
        encKey = value;
    }

    public final HashValue getHashB() {
        return hashB;
    }

    public final void setConfig(SessionConfig value) {
        config = value;
    }

    public final void setMainKey(ApduCommand value) {
        mainKey = value;
    }

    public final void setMacKey(ApduCommand value) {
        macKey = value;
    }

    public final void setSignKey(ApduCommand value) {
        signKey = value;
    }

    public final void setSaltA(byte[] value) {
        saltA = value;
    }

    public final ApduCommand getPrimaryKey() {
        return key;
    }

    public final void setHashA(HashValue value) {
        hashA = value;
    }


    public final void setSaltB(byte[] value) {
        saltB = value;
    }

    public final void setHashB(HashValue value) {
        hashB = value;
    }

    public final void setIvKey(ApduCommand value) {
        ivKey = value;
    }

    /**
     * This writes cardKey, the field that getCardKey returns and that clearKeys wipes.
     */
    public final void setCounterKey(ApduCommand value) {
        cardKey = value;
    }

    public final void setSessionKey(ApduCommand value) {

        sessionKey = value;
    }

    public final void setHashC(HashValue value) {
        hashC = value;
    }

    public final void setSaltC(byte[] value) {
        saltC = value;
    }

    public final KeyInfo getKeyInfoC() {
        // Built on each call from hashC and saltC, in the same way as getKeyInfoA.
        return KeyInfo.of(hashC, saltC);
    }


    public final KeyInfo getKeyInfoB() {
        return KeyInfo.of(hashB, saltB);
    }

    public final void setPrimaryKey(ApduCommand value) {
        // This is the only setter that stores the result of ApduCommand.copyOf instead of the
        // given reference.
        key = ApduCommand.copyOf(value);
    }

    /**
     * The wiped fields are not set to null here, so the getters go on returning the same objects
     * after the wipe.
     */
    public final void clearKeys() {

        SecureMemory.wipeKey(mainKey);
        SecureMemory.wipeKey(macKey);
        SecureMemory.wipeKey(encKey);
        SecureMemory.wipeKey(signKey);
        SecureMemory.wipeKey(ivKey);
        SecureMemory.wipeKey(cardKey);
        SecureMemory.wipeKey(sessionKey);
        SecureMemory.wipeKey(key);

        // saltA is wiped as raw bytes, separately from the key fields above it.
        SecureMemory.wipeBytes(saltA);
    }

    public final void setReady(boolean value) {
        ready = value;
    }
}
