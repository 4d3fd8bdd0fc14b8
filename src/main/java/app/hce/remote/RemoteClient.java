package app.hce.remote;

import com.d8corporation.hce.http.HTTPCallback;
import com.d8corporation.hce.http.HTTPClient;
import com.d8corporation.hce.http.HTTPException;
import com.d8corporation.hce.http.HTTPResponse;
import com.d8corporation.hce.internal.common.HCELogger;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

/**
 * The remote-management server's calls, made through the app's HTTPClient as POSTs of JSON:
 * "rm/authenticate" (AuthRequest) and "rm/proof" (ProofSubmission). Each call waits for the
 * answer (30 s at most).
 */
final class RemoteClient {
    private static final long TIMEOUT_SECONDS = 30;

    private final HTTPClient httpClient;
    private final HCELogger logger;

    RemoteClient(HTTPClient httpClient, HCELogger logger) {
        this.httpClient = httpClient;
        this.logger = logger;
    }

    HTTPResponse sendAuthRequest(AuthRequest request) throws HTTPException {
        return post("rm/authenticate", serialize(request));
    }

    HTTPResponse sendProof(ProofSubmission proof) throws HTTPException {
        return post("rm/proof", serialize(proof));
    }

    /** JSON of the object's public fields and getters; an ApduCommand is written as a hex string. */
    String serialize(Object value) {
        return new JSONSerializer().exclude("*.class").transform(new ApduTransformer(), ApduCommand.class).serialize(value);
    }

    <T> T deserialize(byte[] json, Class<T> type) {
        return deserialize(new String(json, StandardCharsets.UTF_8), type);
    }

    <T> T deserialize(String json, Class<T> type) {
        return new JSONDeserializer<T>().deserialize(json, type);
    }

    private HTTPResponse post(String relativeUrl, String json) throws HTTPException {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        CountDownLatch done = new CountDownLatch(1);
        HTTPResponse[] response = new HTTPResponse[1];
        HTTPException[] failure = new HTTPException[1];
        logger.d("POST %s", relativeUrl);
        httpClient.call("POST", relativeUrl, headers, json.getBytes(StandardCharsets.UTF_8), new HTTPCallback() {
            @Override
            public void onResponse(HTTPResponse r) {
                response[0] = r;
                done.countDown();
            }

            @Override
            public void onFailure(HTTPException e) {
                failure[0] = e;
                done.countDown();
            }
        });
        try {
            if (!done.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                throw new HTTPException(HTTPException.Reason.Timeout, relativeUrl + " did not answer");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new HTTPException(HTTPException.Reason.Unknown, relativeUrl + " interrupted");
        }
        if (failure[0] != null) {
            throw failure[0];
        }
        return response[0];
    }
}
