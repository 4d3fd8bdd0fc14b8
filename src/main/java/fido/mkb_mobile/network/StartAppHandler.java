/*
 * Runs one start-up exchange with the server on a background thread and hands the outcome to a
 * listener on the UI thread. For message type 21 the request body carries the saved session id and
 * the random string. For any other type it carries the random string, two timestamps, a version
 * code, a device type and the Diffie-Hellman public values. The body is encrypted with Triple DES,
 * and the reply is decrypted with a key chosen by type, then read in the order the fields were
 * written. A non-21 exchange stores the returned session id and a derived client key with Paper,
 * and a later type-21 exchange reads that session id back.
 */
package fido.mkb_mobile.network;

import android.os.AsyncTask;

import fido.mkb_mobile.R;
import fido.mkb_mobile.network.actions.ConnectionException;
import fido.mkb_mobile.network.actions.MBMessage;
import fido.mkb_mobile.network.actions.NetworkHelper;
import fido.mkb_mobile.network.interfaces.StartAppHandlerListener;
import fido.mkb_mobile.utils.Logger;
import fido.mkb_mobile.network.interfaces.rest.crypto.DiffieHellman;
import fido.mkb_mobile.network.interfaces.rest.crypto.Digest;
import fido.mkb_mobile.utils.encryption.cryptos.TripleDES;

import io.paperdb.Paper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Date;

public class StartAppHandler extends AsyncTask<Object, Object, Object> {

    /**
     * Reply ids that signal failure; a successful reply carries the same id as the message type
     * sent.
     */
    private static final Byte ERROR_SESSION_TIMEOUT = -3;
    private static final Byte ERROR_VERSION = -4;
    private static final Byte ERROR_GENERAL_CODE = -5;

    /**
     * Narrowed from the constructor's int, so 21 stays 21 but values above 127 wrap to negatives.
     */
    private final byte messageType;
    /**
     * Sent in the request body; for non-21 types its digest also decrypts the reply, and it is
     * appended to the shared key.
     */
    private final String rand;
    private final StartAppHandlerListener startAppHandlerListener;

    public StartAppHandler(int messageType, String rand, StartAppHandlerListener startAppHandlerListener) {
        this.messageType = (byte) messageType;
        this.rand = rand;
        this.startAppHandlerListener = startAppHandlerListener;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);

        // The cast holds because doInBackground returns a StartAppHandlerResult on every path,
        // failures included.
        StartAppHandlerResult result = (StartAppHandlerResult) o;

        startAppHandlerListener.startAppResult(this.messageType, result);
    }

    @Override
    protected Object doInBackground(Object[] input) {

        // A new connection per task; the finally block closes it on every path, including the
        // early return when connecting fails.
        NetworkHelper network = new NetworkHelper();
        StartAppHandlerResult result = new StartAppHandlerResult();

        try
        {

            if (!network.isConnected())
            {
                network.connect();
            }

            // Still not connected after one attempt: the default result (result 0, msg null) goes
            // back unchanged.
            if (!network.isConnected())
            {
                return result;
            }

            TripleDES tripleDES = TripleDES.getInstance();

            Date date = new Date();

            ByteArrayOutputStream byte_body = new ByteArrayOutputStream();
            DataOutputStream data_body = new DataOutputStream(byte_body);

            if (messageType == 21) {

                // If no session id was saved, writeUTF receives null and throws, and the generic
                // catch reports error_unknown.
                data_body.writeUTF((String) Paper.book().read("client_session_id"));
                data_body.writeUTF(rand);

            } else {

                String date1 = String.valueOf(date.getTime());
                String date2 = date.toString();
                String version_code = String.valueOf(98);
                String device_type = "A";

                data_body.writeUTF(rand);
                data_body.writeUTF(date1);
                data_body.writeUTF(date2);
                data_body.writeUTF(version_code);
                data_body.writeUTF(device_type);
                // Key A, P and G let the server compute its side; the key B it returns completes
                // the shared key below.
                data_body.writeUTF(DiffieHellman.getDiffieHellman().getKeyA());
                data_body.writeUTF(DiffieHellman.getDiffieHellman().getP());
                data_body.writeUTF(DiffieHellman.getDiffieHellman().getG());

                Logger.writeErrorLog("date1: " + date1);
                Logger.writeErrorLog("date2: " + date2);
                Logger.writeErrorLog("version_code: " + version_code);
                Logger.writeErrorLog("device_type: " + device_type);
                Logger.writeErrorLog("key_a: " + DiffieHellman.getDiffieHellman().getKeyA());
                Logger.writeErrorLog("key_p: " + DiffieHellman.getDiffieHellman().getP());
                Logger.writeErrorLog("key_g: " + DiffieHellman.getDiffieHellman().getG());
            }

            byte[] pr = "TRANSPORT_KEY_PLACEHOLDER".getBytes();

            // Request encryption uses a digest of a fixed byte string, independent of rand and of
            // any stored key.
            byte[] key_byte = tripleDES.encrypt(byte_body.toByteArray(), Digest.getDigest(pr));

            data_body.close();
            byte_body.close();

            MBMessage mbMessage = new MBMessage(messageType, MBMessage.VERSION8, key_byte);
            MBMessage resp = network.send(mbMessage);

            ByteArrayInputStream byte_output;
            DataInputStream data_output;

            // A matching id means success; any other id goes to the error mapping below.
            if (resp.getId() == messageType) {

                // The reply key depends on type: the digest of "1" for type 21, otherwise the
                // digest of rand.
                if (messageType == 21) {
                    pr = Digest.getDigest("1".getBytes());
                } else {
                    pr = Digest.getDigest(rand.getBytes());
                }

                byte[] decript_body = tripleDES.decrypt(resp.getBody(), pr);

                byte_output = new ByteArrayInputStream(decript_body);
                data_output = new DataInputStream(byte_output);

                if (messageType == 21) {
                    // Nothing has been read yet, so available() is the full decrypted length and
                    // output becomes a whole copy of the body.
                    byte[] output = new byte[data_output.available()];

                    System.arraycopy(decript_body, 0, output, 0, output.length);

                    result.object = output;
                } else {
                    // The first field of a non-21 reply is the session id, saved for later type-21
                    // requests.
                    String z = data_output.readUTF();
                    Paper.book().write("client_session_id", z);
                }
            } else {
                // Maps -3 to result -1, -4 to -4, and any other id to -5, each with a message
                // resource.
                if (resp.getId() == ERROR_SESSION_TIMEOUT) {
                    result.result = -1;
                    result.msg = R.string.session_time_out;
                    return result;
                } else if (resp.getId() == ERROR_VERSION) {
                    result.result = -4;
                    result.msg = R.string.error_version;
                    return result;
                } else {
                    result.result = -5;
                    result.msg = R.string.error_unknown;
                    return result;

                }
            }

            // The remaining fields are read from the same decrypted stream
            if (messageType == 21) {

                // Parsing starts at the beginning of the body, so these fields are the same bytes
                // already copied into result.object.
                result.result = data_output.readInt();
                result.command_code = data_output.readInt();
                result.error_message = data_output.readUTF();

                data_output.close();
                byte_output.close();

            } else {
                // The fields after the session id come in this order: key B, command code, error
                // code, error message.
                String key_b = data_output.readUTF();
                Integer key_c = data_output.readInt();
                Integer key_err = data_output.readInt();
                String key_str_erro = data_output.readUTF();

                Logger.writeLog("key_b==" + key_b);
                Logger.writeLog("command_code==" + key_c.toString());
                Logger.writeLog("error_code==" + key_err.toString());
                Logger.writeLog("error==" + key_str_erro);


                data_output.close();
                byte_output.close();

                // result.result receives the command code, the same value as command_code.
                result.result = key_c;

                result.command_code = key_c;
                result.error_code = key_err;
                result.error_message = key_str_erro;


                DiffieHellman.getDiffieHellman().setKeyB(key_b);

                // Key K from DiffieHellman is concatenated with this task's rand, and the digest
                // of those bytes is stored. For example, K "abc" and rand "xyz" give the digest of
                // "abcxyz".
                String rand = DiffieHellman.getDiffieHellman().getKeyK();
                rand += this.rand;

                Paper.book().write("client_key", Digest.getDigest(rand.getBytes()));
            }
        } catch (UnknownHostException e) {
            result.result = -2;
            result.msg = R.string.please_check_internet_connection;
            e.printStackTrace();
        } catch (SocketTimeoutException e) {
            result.result = -2;
            result.msg = R.string.error_timeout;
            e.printStackTrace();
        } catch (ConnectionException e) {
            result.result = -2;
            result.msg = R.string.technical_works_please_try_again;
            e.printStackTrace();
        } catch (IOException e) {
            result.result = -2;
            result.msg = R.string.connection_error;
            e.printStackTrace();
        } catch (Exception e) {
            result.result = -2;
            result.msg = R.string.error_unknown;
            e.printStackTrace();
        } finally {
            network.close();
        }

        return result;
    }

    /**
     * Values for the listener: result 0 if never connected, -1, -2, -4 or -5 on failure. object is
     * set only for type 21, and command_code is package-private.
     */
    public static class StartAppHandlerResult {
        public Object object;
        public int result;
        public Integer msg;


        public String error_message;
        public Integer error_code;
        Integer command_code;
    }
}
