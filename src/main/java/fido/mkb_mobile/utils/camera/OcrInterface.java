/*
 * Callbacks for recognised card numbers, expiry dates, results and scanner button presses.
 */
package fido.mkb_mobile.utils.camera;

public interface OcrInterface {
    void catchCardNumber(String value);
    void sendResult(String xml);
    void dateExist(boolean date, String value);
    void pressedScannerButton();
}
