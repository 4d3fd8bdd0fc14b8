/*
 * Runs a live camera preview through a text recognizer at two frames per second; each batch of
 * text blocks replaces the overlay's graphics, and those graphics call back into this screen with
 * lines to parse. Card number and expiry date are kept in two fields that may fill in either
 * order, and whichever arrives second sends the result. The camera needs both a created surface
 * and the permission, so startCamera is called from the surface callback, the permission result
 * and onResume, and does nothing until all hold.
 */
package fido.mkb_mobile.utils.camera;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;

import java.io.IOException;

import fido.mkb_mobile.R;

/**
 * Camera screen that recognizes a card number and expiry date. The text blocks found are drawn as
 * OcrGraphic, which reports matching lines back through OcrInterface. The screen finishes with
 * RESULT_OK and the extras "result" (16 digits) and "expire_date" (MMYY) once both are read, or
 * with the number alone when the button is pressed.
 */
public class OcrCaptureActivity extends AppCompatActivity implements OcrInterface {

    public static final String EXTRA_CARD_NUMBER = "result";
    public static final String EXTRA_EXPIRE_DATE = "expire_date";
    /**
     * Request code checked in onRequestPermissionsResult to pick out this screen's camera request.
     */
    private static final int RC_CAMERA = 2;

    private SurfaceView preview;
    private GraphicOverlay graphicOverlay;
    private TextRecognizer textRecognizer;
    private CameraSource cameraSource;
    /**
     * Set by the surface callbacks; the camera renders into that surface, so startCamera waits for
     * it.
     */
    private boolean surfaceReady = false;

    /**
     * Last values parsed; each is overwritten by later reads until the result is sent.
     */
    private String cardNumber;
    private String expireDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocr_capture);
        preview = findViewById(R.id.ocr_preview);
        graphicOverlay = findViewById(R.id.ocr_graphic_overlay);
        findViewById(R.id.ocr_scan_button).setOnClickListener(v -> pressedScannerButton());

        // The recognizer's native part comes from Google Play services; without it (or before its
        // download ends) the recognizer is not operational and the screen closes.
        textRecognizer = new TextRecognizer.Builder(this).build();
        if (!textRecognizer.isOperational()) {
            Toast.makeText(this, R.string.ocr_unavailable, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Runs on the detector's thread; the overlay guards its list with a lock shared with
        // onDraw.
        textRecognizer.setProcessor(new Detector.Processor<TextBlock>() {
            @Override
            public void release() {
                graphicOverlay.clear();
            }

            @Override
            public void receiveDetections(Detector.Detections<TextBlock> detections) {
                // Clearing first means only the latest frame's blocks are drawn, each wrapped with
                // this activity as its callback.
                graphicOverlay.clear();
                SparseArray<TextBlock> items = detections.getDetectedItems();
                for (int i = 0; i < items.size(); i++) {
                    graphicOverlay.add(new OcrGraphic(graphicOverlay, items.valueAt(i), OcrCaptureActivity.this));
                }
            }
        });
        // The preview size is only a request; startCamera reads back the size actually chosen.
        cameraSource = new CameraSource.Builder(this, textRecognizer)
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                .setRequestedPreviewSize(1280, 1024)
                .setRequestedFps(2.0f)
                .setAutoFocusEnabled(true)
                .build();

        preview.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                surfaceReady = true;
                startCamera();
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                surfaceReady = false;
                // Stops the camera before the surface it renders into goes away.
                cameraSource.stop();
            }
        });

        // While permission is missing, startCamera returns early; onRequestPermissionsResult
        // starts the camera once it is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, RC_CAMERA);
        }
    }

    private void startCamera() {
        // cameraSource is null when onCreate ended early, and onResume can still call this.
        if (cameraSource == null || !surfaceReady
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            cameraSource.start(preview.getHolder());
            // The preview size is only known after start.
            Size size = cameraSource.getPreviewSize();
            if (size != null) {
                // In portrait the sides are swapped so the overlay scales by the upright frame: a
                // 1280x960 preview gives a frame 960 wide and 1280 high.
                boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
                graphicOverlay.setCameraInfo(portrait ? size.getHeight() : size.getWidth(),
                        portrait ? size.getWidth() : size.getHeight());
            }
        } catch (IOException | RuntimeException e) {
            // An IOException or a runtime error from start ends the screen with the same message
            // as a missing recognizer.
            Toast.makeText(this, R.string.ocr_unavailable, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != RC_CAMERA) {
            return;
        }
        // An empty result array means the request was cancelled; that and a denial both close the
        // screen.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts after onPause stopped the camera; before the surface exists this returns early
        // and surfaceCreated starts it.
        startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The recognizer is released directly only when no camera source was built, as when the
        // recognizer was not operational.
        if (cameraSource != null) {
            cameraSource.release();
        } else if (textRecognizer != null) {
            textRecognizer.release();
        }
    }

    /** From OcrGraphic while drawing (UI thread): a line that looks like a card number. */
    @Override
    public void catchCardNumber(String value) {
        // The line is parsed again, so one that only looked like a number leaves cardNumber
        // unchanged.
        String number = CardTextParser.findCardNumber(value);
        if (number != null) {
            cardNumber = number;
            if (expireDate != null) {
                sendResult(cardNumber);
            }
        }
    }

    /** From OcrGraphic while drawing: a line that parses as a date. */
    @Override
    public void dateExist(boolean date, String value) {
        // A false flag or a line with no MM/YY match is ignored.
        String expire = date ? CardTextParser.findExpireDate(value) : null;
        if (expire != null) {
            expireDate = expire;
            if (cardNumber != null) {
                sendResult(cardNumber);
            }
        }
    }

    /** Takes the number read so far, with the expiry date if one was read. */
    @Override
    public void pressedScannerButton() {
        // The button works without an expiry date, so expireDate may still be null in the result.
        if (cardNumber != null) {
            sendResult(cardNumber);
        } else {
            Toast.makeText(this, R.string.ocr_card_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    /** Finishes with the card number; OcrGraphic reports on every redraw, so only the first call counts. */
    @Override
    public void sendResult(String value) {
        // Redraws keep reporting after finish(), so the callbacks and the button can call this
        // again; isFinishing drops those later calls.
        if (isFinishing()) {
            return;
        }
        // expireDate is read from the field, not passed in, so it goes out as null when none was
        // read.
        setResult(RESULT_OK, new Intent()
                .putExtra(EXTRA_CARD_NUMBER, value)
                .putExtra(EXTRA_EXPIRE_DATE, expireDate));
        finish();
    }
}
