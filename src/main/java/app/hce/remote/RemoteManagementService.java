/*
 * Runs a remote-management session for a card-emulation wallet, driven by one hex-encoded push
 * message. The push keys are decrypted with two stored keys, and a session id is taken from the
 * result. The code then authenticates with a hash over the CMS MPA id, the session id and the
 * device fingerprint, and loops over encrypted service requests from the server. Each request is
 * decrypted, mapped through the service-code table to a task, executed, and answered with an
 * encrypted proof whose reply drives the next round. A SessionState counter rejects stale
 * messages, and session buffers and keys are wiped in a finally block.
 */
package app.hce.remote;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.d8corp.hce.sec.interfaces.RemoteManagementIF;
import com.d8corporation.hce.http.HTTPClient;
import com.d8corporation.hce.http.HTTPException;
import com.d8corporation.hce.http.HTTPResponse;
import com.d8corporation.hce.internal.common.HCELogger;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * All fields are assigned once in the constructor and the code table is only read afterwards, so
 * the pushes handled by this single instance share them.
 */
@Singleton
public final class RemoteManagementService
    implements RemoteManagementIF {

    /**
     * Holds eleven entries, each ServiceCode under its own enum name, so a serviceID lookup is
     * exact and case-sensitive and an unknown ID yields null.
     */
    public final HashMap<String, ServiceCode> serviceCodes;
    public final HCELogger logger;

    public final Context context;

    /**
     * Supplies the primary and secondary keys and the CMS MPA id used for every step of a session.
     */
    public final AppSettings keyStore;
    public final CardManager cardManager;

    public final TokenStore tokenStore;

    public final RemoteClient remoteClient;

    public final DeviceInfo deviceInfo;

    /**
     * Builds the task for DESTKNSTATUS requests from their deserialized StatusData.
     */
    public final CardOperationFactory provisionHandler;

    /**
     * Builds the task for DESTKNKEYCHANGE requests from the provision token reference.
     */
    public final KeyChangeHandler keyChangeHandler;

    public final ConfigStore configStore;

    /**
     * Resolves every code that createTask does not handle itself, reached through its default
     * branch.
     */
    public final ConfigService serviceHandlers;

    @Inject
    public RemoteManagementService(Context context,
                                   AppSettings keyStore,
                                   CardManager cardManager,
                                   HTTPClient httpClient,
                                   HCELogger logger,
                                   TokenStore tokenStore,
                                   DeviceInfo deviceInfo,
                                   CardOperationFactory provisionHandler,
                                   KeyChangeHandler keyChangeHandler,
                                   ConfigStore configStore,
                                   ConfigService serviceHandlers) {

        this.context = context;
        this.keyStore = keyStore;
        this.cardManager = cardManager;
        this.tokenStore = tokenStore;

        this.logger = logger;

        this.serviceHandlers = serviceHandlers;

        this.deviceInfo = deviceInfo;

        // Built here rather than injected; it sends the auth and proof requests and serializes and
        // deserializes the message objects.
        this.remoteClient = new RemoteClient(httpClient, logger);


        // The table must be filled before any push is processed, because createTask and
        // sendProofResponse both look codes up in it.
        serviceCodes = new HashMap<String, ServiceCode>(17);
        initServiceCodes();
        buildVersionInfo(context, logger);

        this.provisionHandler = provisionHandler;
        this.keyChangeHandler = keyChangeHandler;
        this.configStore = configStore;


    }


    /**
     * Each code is stored under the exact string the decrypted request carries in serviceID; a
     * repeated put with the same name would replace the earlier entry.
     */
    public final void initServiceCodes() {
        serviceCodes.put(ServiceCode.GETDEVICEINFORMATION.name(),
                ServiceCode.GETDEVICEINFORMATION);
        serviceCodes.put(ServiceCode.REMOTEWIPE.name(), ServiceCode.REMOTEWIPE);
        serviceCodes.put(ServiceCode.RESETMPA.name(), ServiceCode.RESETMPA);
        serviceCodes.put(ServiceCode.DESTKNKEYCHANGE.name(), ServiceCode.DESTKNKEYCHANGE);
        serviceCodes.put(ServiceCode.DESTKNSTATUS.name(), ServiceCode.DESTKNSTATUS);
        serviceCodes.put(ServiceCode.DESREPRESO.name(), ServiceCode.DESREPRESO);
        serviceCodes.put(ServiceCode.PROVISIONCP.name(), ServiceCode.PROVISIONCP);
        serviceCodes.put(ServiceCode.PROVISIONSUK.name(), ServiceCode.PROVISIONSUK);
        serviceCodes.put(ServiceCode.DELETE.name(), ServiceCode.DELETE);
        serviceCodes.put(ServiceCode.RESUME.name(), ServiceCode.RESUME);
        serviceCodes.put(ServiceCode.SUSPEND.name(), ServiceCode.SUSPEND);
    }

    /**
     * Runs a whole session synchronously. It returns before any network call when the primary key
     * is null or empty, or when the push cannot be parsed or decrypted.
     */
    @Override
    public void processPushNotification(String value) {
        byte[] mpaKey = keyStore.getKey();
        if (mpaKey == null || mpaKey.length == 0) {
            logger.w("Ignoring remote management message because decryption keys are not set");
            return;
        }
        byte[] mpaSecretKey = keyStore.getSecondaryKey();
        PushMessage pushMessage;

        byte[] decryptedMsg;

        try {
            // PushMessage splits the decoded bytes into two key parts and a payload. Only the key
            // parts are decrypted here; the payload is forwarded unchanged in the auth request and
            // in every proof submission.
            pushMessage = new PushMessage(CryptoUtil2.fromHex(value));
            decryptedMsg = CryptoUtil2.decryptPushMessage(
                    pushMessage.getKeyA(), pushMessage.getKeyB(), mpaKey, mpaSecretKey);
        } catch (Exception e) {
            logger.e(e, "Push message decryption failed");
            return;
        }
        byte[] sessionId = null;
        byte[] deviceFingerprint = null;
        byte[] cmsMessage = null;
        SessionState sessionState = null;
        try {
            // Bytes 0 to 2 are only logged, and bytes 3 to 31 form a 29-byte session id. That id
            // is the nonce in the auth code and the derivation input for every later encryption
            // and decryption. A shorter message is zero-padded by copyOfRange, and one under 3
            // bytes throws and abandons the session.
            sessionId = Arrays.copyOfRange(decryptedMsg, 3, 32);
            deviceFingerprint = configStore.getDeviceFingerprint();
            logger.d("DECRYPTED_RNS_MESSAGE;DATA([REM_MGT_INFO:%s,SESSION_ID:%s])",
                    CryptoUtil2.toHex(Arrays.copyOfRange(decryptedMsg, 0, 3)),
                    CryptoUtil2.toHex(sessionId));
            String cmsMpaId = keyStore.getCmsMpaId();
            logger.d("GENERATING_AUTHENTICATION_CODE;DATA([CMS_MPA_ID:%s,DEVICE_FINGER_PRINT:%s])",
                    cmsMpaId, CryptoUtil2.toHex(deviceFingerprint));
            // The CMS MPA id is stored as hex, so it is decoded to bytes before hashing; a non-hex
            // id throws and ends the session.
            String authCode = computeAuthenticationCode(CryptoUtil2.fromHex(cmsMpaId),
                    sessionId,
                    deviceFingerprint);
            logger.d("AUTHENTICATION_CODE:%s", authCode);
            AuthRequest authRequest = new AuthRequest(cmsMpaId, authCode, CryptoUtil2.toHex(pushMessage.getPayload()));
            logger.d("HTTP_REQ;DATA([" + authRequest.toString() + "])");
            HTTPResponse response = remoteClient.sendAuthRequest(authRequest);
            ServiceRequest sr;
            sessionState = new SessionState();
            // Every 200 response carries the next quoted hex CMS message, and any other status
            // ends the session.
            while (response.getStatusCode() == 200) {
                String responseDataHex = new String(response.getContent(), StandardCharsets.US_ASCII).replaceAll("\"", "");
                logger.d("responseDataHex: %s", responseDataHex);
                cmsMessage = CryptoUtil2.fromHex(responseDataHex);
                CmsPayload cmsPayload = new CmsPayload(cmsMessage);
                sr = null;
                RemoteTask task;
                byte[] cmsToMpaCounter = cmsPayload.getCounter();
                logger.d("cmsToMpaCounter: %s", CryptoUtil2.toHex(cmsToMpaCounter));
                // The counter bytes are read as one hex number, so bytes 00 00 05 give 5. A value
                // above Integer.MAX_VALUE makes parseInt throw, which abandons the session.
                int counter = Integer.parseInt(CryptoUtil2.toHex(cmsToMpaCounter), 16);
                // Only a counter strictly greater than the last accepted one is processed. A
                // repeated or lower counter breaks the loop, so a replayed message cannot trigger
                // a task again.
                if (sessionState.getLastCounter() < counter) {
                    sessionState.setLastCounter(counter);
                    sr = decryptServiceResponse(cmsMessage, mpaKey, mpaSecretKey, sessionId);

                    sessionState.setServiceRequest(sr);

                    logger.d(sr == null ? "Service request is null" : sr.toString());
                    // A failed decryption, or an ERROR or RESULT service ID, ends the session
                    // without sending a proof.
                    if (sr == null || "ERROR".equalsIgnoreCase(sr.serviceID)
                            || "RESULT".equalsIgnoreCase(sr.serviceID))
                        break;
                    task = createTask(sr, cmsMpaId);
                    logger.d("RemoteManagementTask: " + task);
                    if (task != null) {
                        // execute() runs before the proof is built because GETDEVICEINFORMATION
                        // reads its result. The execute(tokenStore) step waits until the server
                        // answers the proof with 200.
                        task.execute();
                    }
                    // The proof reply becomes the loop's next response, so the server's next
                    // request arrives in the answer to the proof.
                    response = sendProofResponse(sessionState,
                            task,
                            mpaSecretKey,
                            mpaKey,
                            sessionId,
                            pushMessage.getPayload(),
                            cmsMpaId);

                    if (response.getStatusCode() == 200 && task != null)
                        task.execute(tokenStore);
                } else
                    break;
            }

        } catch (CryptoUtil2.CryptoException e) {
            // the session is abandoned; resources are released below
            logger.e(e, "Remote management session crypto operation failed");
        } catch (Exception e) {
            // the session is abandoned; resources are released below
            logger.e(e, "Remote management session failed");
        } finally {
            // This runs after a break, a normal exit or an exception. pushMessage and decryptedMsg
            // are always assigned by this point, because failing to build them returns earlier.
            SecureWiper2.wipe(sessionId);
            SecureWiper2.wipe(deviceFingerprint);
            SecureWiper2.wipe(pushMessage.getPayload());
            SecureWiper2.wipe(pushMessage.getKeyA());
            SecureWiper2.wipe(pushMessage.getKeyB());
            SecureWiper2.wipe(decryptedMsg);
            SecureWiper2.wipe(mpaSecretKey);
            SecureWiper2.wipe(mpaKey);
            SecureWiper2.wipe(cmsMessage);
            if (sessionState != null) {
                sessionState.clear();
            }
        }
        // updating the Card resources ...
        cardManager.forgetCards();

    }

    /**
     * Only versionName is read from the package manager, and the default 1.0 is kept if the lookup
     * fails; the git hash and build number are always empty strings.
     */
    public static AppVersionInfo buildVersionInfo(Context context,
                                                   HCELogger logger) {
        String gitHash = "";
        String version = "1.0";
        String buildNumber = "";
        try {
            PackageInfo pinfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            version = pinfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            logger.e(e, "Application version retrieval failed");
        }

        return new AppVersionInfo(gitHash, version, buildNumber);
    }

    /**
     * The hash covers mpaId, nonce and fingerprint concatenated in that order, so any reordering
     * yields a different code.
     */
    public final String computeAuthenticationCode(byte[] mpaId,
                                             byte[] nonce,
                                             byte[] fingerPrint) throws CryptoUtil2.CryptoException {

        byte[] ac = CryptoUtil2.hash(concatArrays(mpaId, nonce, fingerPrint));
        return CryptoUtil2.toHex(ac);
    }

    /**
     * Returns null when decryption fails, which the caller treats as the end of the session.
     * Otherwise the plaintext is adjusted for two service types before deserialization.
     */
    public final ServiceRequest decryptServiceResponse(byte[] cmsMessage,
                                                  byte[] mpaKey,
                                                  byte[] mpaSecretKey,
                                                  byte[] sessionId) {
        byte[] decryptedData;

        try {
            decryptedData = CryptoUtil2.decryptPayload(cmsMessage, mpaKey, mpaSecretKey, sessionId);
        } catch (CryptoUtil2.CryptoException e) {
            logger.e(e, "Service response decryption failed");
            return null;
        }
        String hexResp = new String(decryptedData, StandardCharsets.US_ASCII);
        // Inside a PROVISIONSUK message each double quote within serviceData is escaped so the
        // field parses as one string; for example a"b becomes a\"b. The greedy middle group runs
        // to the last serviceID marker.
        if (hexResp.contains("PROVISIONSUK")) {
            String p_pkcs7satsa = "(\\{\"serviceData\": \")(.*)(\", \"serviceID\": \"PROVISIONSUK\".*)";
            Pattern p = Pattern.compile(p_pkcs7satsa);
            Matcher m = p.matcher(hexResp);
            if (m.find()) {
                hexResp = m.group(1) + m.group(2).replaceAll("\"", "\\\\\"") + m.group(3);
            }
            decryptedData = hexResp.getBytes();
        } else {
            // Other messages are matched in hex form, so the five patterns work on raw byte
            // sequences. Each pattern isolates one field value between two fixed byte runs.
            String hexHelper = CryptoUtil2.toHex(decryptedData);
            if (hexHelper.contains("50524F564953494F4E4350")) {
                String [] s={"(.*4943435F707269766174654B65795F615C223A205C22)(.*)(5C222C2020202020205C224943435F707269766174654B65795F6471.*)",
                             "(.*4943435F707269766174654B65795F64715C223A205C22)(.*)(5C222C2020202020205C224943435F707269766174654B65795F6470.*)",
                             "(.*4943435F707269766174654B65795F64705C223A205C22)(.*)(5C222C2020202020205C224943435F707269766174654B65795F71.*)",
                             "(.*4943435F707269766174654B65795F715C223A205C22)(.*)(5C222C2020202020205C224943435F707269766174654B65795F70.*)",
                             "(.*4943435F707269766174654B65795F705C223A205C22)(.*)(5C222C2020202020205C2250494E5F49565F435643335F547261636B32.*)"};
                // The patterns run in fixed order over the rewritten string, and each later
                // pattern sees the earlier replacements.
                for (int i=0;i<5;i++){

                    hexHelper = replaceEncryptedSegment(hexHelper, Pattern.compile(s[i]));
                }
                decryptedData = CryptoUtil2.fromHex(hexHelper);

            }

        }
        // The byte array given to deserialize is either the raw plaintext or its rewritten form
        // from one of the branches above.
        return remoteClient.deserialize(decryptedData, ServiceRequest.class);
    }


    /**
     * Returns null for unknown IDs, for DESREPRESO, and when the resolver throws. The caller still
     * sends a proof for a null task.
     */
    public final RemoteTask createTask(ServiceRequest sr,
                                  String cmsMpaId) {
        String serviceId = sr.serviceID;
        ServiceCode rmcode = serviceCodes.get(serviceId);
        if (rmcode == null) {
            logger.w("Service code for service id %s not known", serviceId);
            return null;
        }

        switch (rmcode) {
            case RESETMPA:
                return new ResetMpaTask(logger,
                        deviceInfo,
                        context);
            case REMOTEWIPE:
                return new WipeTask(logger, deviceInfo);
            case DESTKNKEYCHANGE:
                logger.d("DESTKNKEYCHANGE");
                // serviceData is itself serialized text, so it is deserialized a second time into
                // the code-specific type.
                KeyChangeData sd1 = remoteClient.deserialize(sr.serviceData, KeyChangeData.class);
                return keyChangeHandler.handle(sd1.provisionTokenReference);
            case DESTKNSTATUS:
                StatusData sd = remoteClient.deserialize(sr.serviceData, StatusData.class);
                return provisionHandler.createOperation(sd);
            case DESREPRESO:
                break;
            default:
                try {
                    // This branch covers GETDEVICEINFORMATION, PROVISIONCP, PROVISIONSUK, DELETE,
                    // RESUME and SUSPEND. A throwing resolver is logged and yields no task instead
                    // of ending the session.
                    return serviceHandlers.resolve(rmcode, sr);
                } catch (Exception ex) {
                    logger.e(ex, "" + ex);
                }
                break;
        }
        return null;
    }

    /**
     * Encrypts and posts the proof for the request stored in sessionState and returns the server's
     * reply for the caller's loop.
     */
    public final HTTPResponse sendProofResponse(SessionState sessionState,
                                           RemoteTask task,
                                           byte[] mpaSecretKey,
                                           byte[] mpaKey,
                                           byte[] sessionId,
                                           byte[] pushMsgKey,
                                           String cmsMpaId) throws CryptoUtil2.CryptoException, HTTPException {

        sessionState.reset();

        ServiceCode rmsc = serviceCodes.get(sessionState.getServiceRequest().serviceID);
        String proofValue = null;
        byte[] activationProof = null;
        // Only RESETMPA, REMOTEWIPE and GETDEVICEINFORMATION carry an activation proof, the hash
        // of the ASCII text OK; all other codes send the hex of an empty array.
        if (rmsc != null) {
            switch (rmsc) {
                case RESETMPA:
                case REMOTEWIPE:
                case GETDEVICEINFORMATION:
                    activationProof = CryptoUtil2.hash("OK".getBytes(StandardCharsets.US_ASCII));
                    break;
            }
        }


        String pHex = CryptoUtil2.toHex(activationProof == null ? new byte[0] : activationProof);

        logger.d("ACTIVATION_PROOF:%s", pHex);
        SecureWiper.wipe(activationProof);

        // For this code the task's result is cast to ProofData, and its proof value is added to
        // the container.
        if (rmsc == ServiceCode.GETDEVICEINFORMATION) {
            proofValue = ((ProofData) task.getResult()).getProofValue();
        }


        ProofContainer proofContainer = new ProofContainer(pHex, proofValue);

        String serializedProofContainer = remoteClient.serialize(proofContainer);
        logger.d("serializedProofContainer: %s", serializedProofContainer);

        // The response echoes the request's serviceRequestID with status OK, and the serialized
        // proof container is its payload.
        ServiceResponse serviceResponse = new ServiceResponse(sessionState.getServiceRequest().serviceRequestID,
                "OK",
                serializedProofContainer);
        String serviceResponseStr = remoteClient.serialize(serviceResponse);
        logger.d("SERVICE_RESPONSE:DATA([%s])", serviceResponseStr);
        byte[] serviceResponseData = serviceResponseStr.getBytes();

        // The session counter taken from sessionState is both the encryption input and the
        // plaintext prefix of the message.
        byte[] cmsMessage = buildEncryptedMessage(serviceResponseData,
                mpaKey,
                mpaSecretKey,
                sessionId,
                sessionState.getCounter());
        try {
            // The push payload hex goes along with every proof, matching the value sent in the
            // auth request.
            HTTPResponse response = remoteClient.sendProof(new ProofSubmission(cmsMpaId,
                    CryptoUtil2.toHex(cmsMessage),
                    CryptoUtil2.toHex(pushMsgKey)));

            logger.d("Proof response %s", response);

            return response;
        } finally {
            // Only the buffers created in this method are wiped, whether or not the send throws.
            SecureWiper2.wipe(serviceResponseData);
            SecureWiper2.wipe(cmsMessage);
        }
    }


    /**
     * The total length is summed first, then each array is copied in argument order. For example,
     * arrays of 2, 29 and 4 bytes give 35 bytes, with the second array starting at offset 2.
     */
    public final byte[] concatArrays(byte[]... arrays) {
        int len = 0;
        for (byte[] ar : arrays) {
            len += ar.length;
        }

        byte[] concat = new byte[len];

        int writePos = 0;
        for (byte[] ar : arrays) {
            System.arraycopy(ar, 0, concat, writePos, ar.length);
            writePos += ar.length;
        }

        return concat;
    }

    /**
     * Returns the input unchanged when there is no match. Otherwise the captured characters are
     * hex-encoded, so a captured 41 becomes 3431 and, once decoded from hex, the field holds the
     * text 41.
     */
    public final String replaceEncryptedSegment(String input, Pattern p) {
        Matcher m = p.matcher(input);
        if (!m.find()) return input; // no match
        String part1 = m.group(1);
        String pin = m.group(2);
        String part2 = m.group(3);
        return part1 + CryptoUtil2.toHex(pin.getBytes()) + part2;
    }

    /**
     * Both keys are derived with the session id. The secondary-derived key encrypts under the
     * counter, and the primary-derived key computes a MAC over the ciphertext. The output is laid
     * out as counter, then ciphertext, then MAC.
     */
    public final byte[] buildEncryptedMessage(byte[] input,
                                         byte[] mpaKey,
                                         byte[] mpaSecretKey,
                                         byte[] sessionId,
                                         int counter) throws CryptoUtil2.CryptoException {
        // The parameters are reassigned to the derived keys, so the wipes below clear only the
        // derived copies, not the caller's arrays.
        mpaSecretKey = CryptoUtil2.deriveKey(mpaSecretKey, sessionId);
        mpaKey = CryptoUtil2.deriveKey(mpaKey, sessionId);
        byte[] encryptedData = CryptoUtil2.encryptBlock(input, mpaSecretKey, counter);
        byte[] mac = CryptoUtil2.computeMac(encryptedData, mpaKey);
        byte[] counterEnc = CryptoUtil2.encodeCounter(counter, true);

        byte[] out = new byte[encryptedData.length + CmsPayload.COUNTER_LENGTH + mac.length];
        // The first byte of encodeCounter's output is skipped, so that output must hold at least
        // COUNTER_LENGTH plus one bytes.
        System.arraycopy(counterEnc, 1, out, 0, CmsPayload.COUNTER_LENGTH);
        System.arraycopy(encryptedData, 0, out, CmsPayload.COUNTER_LENGTH, encryptedData.length);
        System.arraycopy(mac, 0, out, CmsPayload.COUNTER_LENGTH + encryptedData.length, mac.length);

        SecureWiper2.wipe(mpaSecretKey);
        SecureWiper2.wipe(mpaKey);
        SecureWiper2.wipe(encryptedData);
        SecureWiper2.wipe(mac);
        SecureWiper2.wipe(counterEnc);

        return out;

    }

}
