package fido.mkb_mobile.payments

import android.graphics.Point
import android.graphics.Rect
import android.media.Image
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import fido.mkb_mobile.R
import fido.mkb_mobile.ui.fragments.menu.menu_more.ServicesFragment
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.qr.QrScanFragment
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Job 22: the camera and ML Kit do not run here, so the scanner hands the app's own scan handling
 * (QrScanFragment.processImageProxy) a barcode with the scanned text, as ML Kit does on a device.
 */
class QrPaymentTest : PaymentsBase() {

    /** A municipal QR: version, type, provider template (system MUNIS, QR id), category, currency, amount, country, name, CRC. */
    private fun munis(qrId: String) = "000201" + "010212" + "4026" + "0005MUNIS" + "01" + "%02d".format(qrId.length) + qrId +
        "52044900" + "5303860" + "540545000" + "5802UZ" + "5906HOKIMT" + "6304ABCD"

    private fun <T> stub(cls: Class<T>, answer: (String) -> Any?): T =
        cls.cast(Proxy.newProxyInstance(cls.classLoader, arrayOf(cls)) { _, m, _ -> answer(m.name) })

    private fun scan(text: String) {
        // Robolectric doesn't start the manifest's content providers: what MlKitInitProvider does on a device.
        MlKitContext.initializeIfNeeded(app)
        val scanner = page<ServicesFragment>().let {
            tapRow(it.requireView().findViewById(R.id.operations), "Оплата по QR-коду")
            waitAt(R.id.qrScanFragment)
            fragment() as QrScanFragment
        }
        val plane = object : Image.Plane() {
            override fun getRowStride() = 2
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = ByteBuffer.allocate(6)
        }
        val frame = object : Image() {
            override fun getFormat() = 35 // YUV_420_888, what CameraX's analysis delivers
            override fun getWidth() = 2
            override fun getHeight() = 2
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes() = arrayOf(plane)
            override fun close() {}
        }
        val info = stub(ImageInfo::class.java) { if (it == "getRotationDegrees") 0 else null }
        val proxy = stub(ImageProxy::class.java) { when (it) { "getImage" -> frame; "getImageInfo" -> info; else -> null } }
        val source = stub(BarcodeSource::class.java) { when (it) {
            "getDisplayValue", "getRawValue" -> text; "getFormat" -> Barcode.FORMAT_QR_CODE; "getValueType" -> Barcode.TYPE_TEXT
            "getBoundingBox" -> Rect(); "getCornerPoints" -> arrayOf<Point>(); else -> null } }
        val mlKit = stub(BarcodeScanner::class.java) { if (it == "process") Tasks.forResult(listOf(Barcode(source))) else null }
        QrScanFragment::class.java.getDeclaredMethod("processImageProxy", BarcodeScanner::class.java, ImageProxy::class.java)
            .apply { isAccessible = true }.invoke(scanner, mlKit, proxy)
    }

    @Test
    fun aScannedMunisCodeIsPaid() {
        start()
        scan(munis("MUNIS000123"))
        waitAt(R.id.qrPaymentFragment)
        waitUntil { "Хокимият Юнусабадского района" in texts(find(R.id.main_layout)) }
        tap(R.id.done_button)
        waitAt(R.id.confirmPaymentFragment)
        tap(R.id.done_button)
        waitAt(R.id.successFragment)
        assertEquals("2455000", balance(UZCARD))
        assertEquals("Хокимият Юнусабадского района", server.bank.history.last().name)
    }

    @Test
    fun aCodeTheBankDoesNotKnowShowsNoForm() {
        start()
        scan(munis("MUNIS999999"))
        waitAt(R.id.qrPaymentFragment)
        refused("QR-код не найден")
        assertTrue(texts(find(R.id.main_layout)).isEmpty())
        assertFalse(at(R.id.confirmPaymentFragment))
    }
}
