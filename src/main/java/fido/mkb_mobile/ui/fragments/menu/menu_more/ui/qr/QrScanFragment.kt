/*
 * Shows a back-camera preview, scans each analysis frame for barcodes, turns a tag/length/value
 * payment QR payload into a list of labelled fields, and opens the payment screen with that list.
 * setupCamera waits for the camera provider from CameraXViewModel. It binds the preview and
 * analysis use cases once camera permission is granted, either at once or later in
 * onRequestPermissionsResult. Each frame reaches processImageProxy on a single-thread executor,
 * which runs the BarcodeScanner and walks the payload against the template that newList builds.
 * The scanner and executor are replaced on each rebind and released in onDestroyView.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.qr

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonParser
import com.google.gson.stream.JsonReader
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import dagger.hilt.android.AndroidEntryPoint
import fido.mkb_mobile.R
import fido.mkb_mobile.databinding.ActivityQrScanBinding
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.qr.models.QrCode
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.pop
import java.io.StringReader
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

@AndroidEntryPoint
class QrScanFragment : Hilt_QrScanFragment() {

    companion object {
        /**
         * The same code is passed to requestPermissions and checked in onRequestPermissionsResult,
         * so the two must match.
         */
        const val PERMISSION_CAMERA_REQUEST = 1111
        /**
         * Reference ratios for aspectRatio, which picks whichever one is nearer to the display's
         * long side divided by its short side.
         */
        private const val RATIO_4_3_VALUE = 4.0 / 3.0
        private const val RATIO_16_9_VALUE = 16.0 / 9.0
    }

    private var lensFacing = CameraSelector.LENS_FACING_BACK
    private var previewView: PreviewView? = null
    /**
     * Set by the CameraXViewModel observer. Both bind methods return early while it is null.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Kept so that a rebind can unbind the previous use case before it builds a new one.
     */
    private var previewUseCase: Preview? = null
    private var analysisUseCase: ImageAnalysis? = null
    private var cameraSelector: CameraSelector? = null
    /**
     * The scanner and executor of the current analysis binding. releaseAnalysis closes and clears
     * both.
     */
    private var analysisScanner: BarcodeScanner? = null
    private var analysisExecutor: ExecutorService? = null

    private val screenAspectRatio: Int
        get() {
            // If previewView has no display yet, the metrics stay 0x0 and aspectRatio falls
            // through to 16:9.
            val metrics = DisplayMetrics().also { previewView?.display?.getRealMetrics(it) }
            return aspectRatio(metrics.widthPixels, metrics.heightPixels)
        }

    private lateinit var binding: ActivityQrScanBinding

    private val title1 = "Версия стандарта"
    private val title2 = "Тип QR кода"
    private val title3 = "Информация о поставщике услуг"
    private val subTitle3_1 = "Уникальный идентификатор платежной системы"
    private val subTitle3_2 = "Уникальный идентификатор QR кода в платежной системе"
    private val subTitle3_3 = "Предмет оплаты"
    private val subTitle3_4 = "Уникальный идентификатор товара/услуги"
    private val subTitle3_5 = "Наименование товара/услуги"
    private val title4 = "Код категории поставщика услуг"
    private val title5 = "Валюта оплаты"
    private val title6 = "Сумма оплаты"
    private val title7 = "Тип комиссионного сбора"
    private val title8 = "Сумма комиссионного сбора"
    private val title9 = "Процент комиссионного сбора"
    private val title10 = "Код страны"
    private val title11 = "Наименование поставщика услуг"
    private val title12 = "Месторасположение (город) поставщика услуг"
    private val title13 = "Почтовый индекс"
    private val title14 = "Дополнительная информация о платеже"
    private val subTitle14_1 = "Номер чека"
    private val subTitle14_2 = "Номер мобильного телефона"
    private val subTitle14_3 = "Метка товара"
    private val subTitle14_4 = "Код программы лояльности"
    private val subTitle14_5 = "Справочная метка"
    private val subTitle14_6 = "Метка потребителя"
    private val subTitle14_7 = "Метка терминала"
    private val subTitle14_8 = "Назначение платежа"
    private val subTitle14_9 = "Запрос дополнительной информации от потребителя"
    private val title15 = "Локализованная информация о поставщике услуг"
    private val subTitle15_1 = "Код языка"
    private val subTitle15_2 = "Локализованное наименование поставщика услуг"
    private val subTitle15_3 = "Локализованное месторасположение (город) поставщика услуг"
    private val title16 = "Дополнительная информация о поставщике услуг"
    private val subTitle16_1 = "Уникальный идентификатор платежной системы"
    private val subTitle16_2 = "Идентификатор процессингового центра / Код отделения банка"
    private val subTitle16_3 = "Уникальный идентификатор терминала / электронного кошелька"
    private val subTitle16_4 = "Номер мобильного телефона"
    private val subTitle16_5 = "Адрес электронной почты"
    private val title17 = "Контрольная сумма"

    /**
     * Template of the expected entries in payload order. It is rebuilt before each walk, filled
     * with values, and sent on in the navigation bundle.
     */
    private lateinit var list: ArrayList<QrCode>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityQrScanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds list before the camera can deliver any frame.
        newList()
        init()
    }

    private fun init() {
        binding.back.setOnClickListener { pop() }
        setupCamera()
    }

    private fun isCameraPermissionGranted(): Boolean =
        ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

    private fun setupCamera() {
        previewView = binding.previewView
        cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        // The LiveData is observed with viewLifecycleOwner, so the callback stops once the view is
        // destroyed. It may run again if the provider is emitted again.
        ViewModelProvider(this, (ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)))
            .get(CameraXViewModel::class.java).processCameraProvider.observe(viewLifecycleOwner) { provider ->
                cameraProvider = provider
                if (isCameraPermissionGranted()) {
                    bindCameraUseCases()
                } else {
                    // If access is denied, nothing is bound and the screen stays without a camera.
                    requestPermissions(arrayOf(Manifest.permission.CAMERA), PERMISSION_CAMERA_REQUEST)
                }
            }
    }

    /**
     * Preview and analysis are bound in separate calls to the same selector and lifecycle owner.
     */
    private fun bindCameraUseCases() {
        bindPreviewUseCase()
        bindAnalyseUseCase()
    }

    private fun bindPreviewUseCase() {
        if (cameraProvider == null) {
            return
        }
        if (previewUseCase != null) {
            // Unbinds the old preview first, so a rebind does not leave two previews attached.
            cameraProvider!!.unbind(previewUseCase)
        }
        previewUseCase =
            Preview.Builder()
                .setTargetAspectRatio(screenAspectRatio)
                .setTargetRotation(previewView!!.display.rotation)
                .build()
                .also { it.setSurfaceProvider(previewView!!.surfaceProvider) }
        // Binding errors are only logged. The fragment stays open without a preview.
        try {
            // The lifecycle owner here is the fragment itself, not viewLifecycleOwner.
            cameraProvider!!.bindToLifecycle(/* lifecycleOwner= */ this, cameraSelector!!, previewUseCase)
        } catch (illegalStateException: IllegalStateException) {
            Log.e("Logger==", illegalStateException.message.toString())
        } catch (illegalArgumentException: IllegalArgumentException) {
            Log.e("Logger==", illegalArgumentException.message.toString())
        }
    }

    private fun bindAnalyseUseCase() {
        if (cameraProvider == null) {
            return
        }
        if (analysisUseCase != null) {
            cameraProvider!!.unbind(analysisUseCase)
        }
        // Closes the previous scanner and shuts down the previous executor before new ones replace
        // them.
        releaseAnalysis()
        val barcodeScanner = BarcodeScanning.getClient()
        analysisScanner = barcodeScanner
        analysisUseCase =
            ImageAnalysis.Builder()
                .setTargetAspectRatio(screenAspectRatio)
                .setTargetRotation(previewView!!.display.rotation)
                .build()

        // Initialize our background executor
        val cameraExecutor = Executors.newSingleThreadExecutor()
        analysisExecutor = cameraExecutor
        // The analyzer captures the local barcodeScanner, so frames use the scanner made for this
        // binding.
        analysisUseCase?.setAnalyzer(
            cameraExecutor
        ) { imageProxy -> processImageProxy(barcodeScanner, imageProxy) }
        try {
            cameraProvider!!.bindToLifecycle(/* lifecycleOwner= */ this, cameraSelector!!, analysisUseCase)
        } catch (illegalStateException: IllegalStateException) {
            Log.e("Logger==", illegalStateException.message.toString())
        } catch (illegalArgumentException: IllegalArgumentException) {
            Log.e("Logger==", illegalArgumentException.message.toString())
        }
    }

    /**
     * Null-safe. Calling it when nothing is bound does nothing.
     */
    private fun releaseAnalysis() {
        analysisScanner?.close()
        analysisScanner = null
        analysisExecutor?.shutdown()
        analysisExecutor = null
    }

    override fun onDestroyView() {
        // Stops frames from arriving before the scanner they use is closed. The preview is left to
        // the fragment's lifecycle.
        analysisUseCase?.let { cameraProvider?.unbind(it) }
        releaseAnalysis()
        super.onDestroyView()
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun processImageProxy(barcodeScanner: BarcodeScanner, imageProxy: ImageProxy) {
        // Assumes that every proxy carries a media image. Its rotation is passed so the scanner
        // reads the frame upright.
        val inputImage = InputImage.fromMediaImage(imageProxy.image!!, imageProxy.imageInfo.rotationDegrees)
        barcodeScanner.process(inputImage)
            .addOnSuccessListener { barcodes ->
                barcodes.forEach { result ->
                    Log.d("TAG", "processImageProxy:"+result+" ")
                    val jsonReader = JsonReader(StringReader(result.displayValue))
                    var scan =  result.displayValue
                    Log.d("TAG", "processImageProxy:"+scan+" ")
                    // Lenient mode lets the reader accept text that is not strict JSON, such as a
                    // bare run of digits.
                    jsonReader.isLenient = true
                    val jsonElement = JsonParser.parseReader(jsonReader)
                    Log.d("TAG", "processImageProxy:"+jsonElement+"} ")

                    // Payloads that parse as a JSON object are only logged. Anything else goes
                    // through the tag walk.
                    if (!jsonElement.isJsonObject) {
                        // Walk the tag/length/value payload, filling in values for the known tags in order
                        newList()
                        // tcur is the part of the payload not yet consumed.
                        var tcur = scan
                        val size = list.size
                        var malformed = false
                        // Each entry gets one chance, in template order. If the next two
                        // characters do not match its id, the entry keeps an empty value and the
                        // walk moves on to the next entry.
                        for (i in 0 until size) {
                            if (tcur.isNotEmpty()){
                                if (tcur.length < 2) {
                                    malformed = true
                                    break
                                }
                                val s = tcur.substring(0,2)
                                // Child ids such as "00" and "01" repeat across groups. A child
                                // can only match when the walk reaches its own slot, right after
                                // its group header.
                                if (s == list[i].id){
                                    val tfullLength = tcur.substring(2,tcur.length)
                                    if (list[i].length!=null){
                                        // Fixed-length branch: the two length digits after the id
                                        // are skipped unread, and exactly tlength characters are
                                        // taken. For "000201" with entry "00" (length 2),
                                        // tfullLength is "0201", tLTo is 4, the value is "01", and
                                        // tcur becomes empty. For a group header with length 0,
                                        // the value is "" and only the id and length digits are
                                        // consumed, so the nested fields become the next entries.
                                        val tlength = list[i].length!!
                                        val tLFrom = 2
                                        val tLTo = (tlength +2)
                                        // Stops the walk instead of letting substring throw when
                                        // the payload is shorter than the declared length.
                                        if (tlength < 0 || tLTo > tfullLength.length) {
                                            malformed = true
                                            break
                                        }
                                        val t_5 = tfullLength.substring(tLFrom,tLTo)
                                        tcur = tfullLength.substring(tLTo,tfullLength.length)
                                        list[i].value = t_5
                                    }else{
                                        if (tfullLength.length < 2) {
                                            malformed = true
                                            break
                                        }
                                        // Variable-length branch: the two digits after the id give
                                        // the length. For "5403100", entry "54" reads "03", so s2
                                        // is 3, 3 + 2 ≤ 5, the value is "100", and tcur becomes
                                        // empty.
                                        val s1 = tfullLength.substring(0,2)
                                        val s2 = s1.toIntOrNull()
                                        // Rejects digits that are not numeric, a negative length,
                                        // or a length longer than the remaining text.
                                        if (s2 == null || s2 < 0 || s2 + 2 > tfullLength.length) {
                                            malformed = true
                                            break
                                        }
                                        // The read length is written back onto the entry. The list
                                        // is rebuilt for each frame, so this affects only the
                                        // current walk.
                                        list[i].length = s2
                                        val tLFrom = 2
                                        val tLTo = (s2 +2)
                                        val t_5 = tfullLength.substring(tLFrom,tLTo)
                                        tcur = tfullLength.substring(tLTo,tfullLength.length)
                                        list[i].value = t_5
                                    }
                                }
                            }
                        }
                        // Leftover text means the payload held a tag the template does not have,
                        // or tags in an unexpected order. Either case counts as malformed.
                        if (tcur.isNotEmpty()) {
                            malformed = true
                        }
                        imageProxy.close()
                        // Only a fully consumed payload opens the payment screen, with the filled
                        // list as its "list" argument.
                        if (!malformed) {
                            val bundle = Bundle()
                            bundle.putSerializable("list", list)
                            gotoWithTransition(R.id.qrPaymentFragment, bundle)
                        }
                    }

                    Log.d("Logger==", jsonElement.toString())
                }
            }
            .addOnFailureListener {
                Log.e("Logger==", it.message.toString())
            }
            .addOnCompleteListener {

                // Closing the proxy releases the frame so that ImageAnalysis can deliver the next
                // one.
                imageProxy.close()
            }
    }

    /**
     * Uses the larger side over the smaller, so orientation does not matter. For 1080x2340 the
     * ratio is about 2.17, which is nearer 16/9 (distance 0.39) than 4/3 (distance 0.83), so the
     * result is 16:9. For 1200x1600 the ratio is exactly 4/3. For 0x0 the ratio is NaN, the
     * comparison is false, and the result is 16:9.
     */
    private fun aspectRatio(width: Int, height: Int): Int {
        val previewRatio = max(width, height).toDouble() / min(width, height)
        if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
            return AspectRatio.RATIO_4_3
        }
        return AspectRatio.RATIO_16_9
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == PERMISSION_CAMERA_REQUEST) {
            // Checks the permission again rather than reading grantResults, and binds only when
            // access was granted.
            if (isCameraPermissionGranted()) {
                bindCameraUseCases()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * In each QrCode the second argument is the two-character id and the last is the length rule.
     * A positive number is a fixed width. Zero marks a group header, whose nested children follow
     * as separate entries. Null means the length is read from the payload. Entry order must match
     * the order of tags in the payload.
     */
    private fun newList() {
        list = ArrayList()
        list.add(QrCode(title1, "00", "", 2))
        list.add(QrCode(title2, "01", "", 2))
        // Group header: the entries after it, up to the next top-level tag, are its children.
        list.add(QrCode(title3, "40", "", 0))
        list.add(QrCode(subTitle3_1, "00", "", null))
        list.add(QrCode(subTitle3_2, "01", "", null))
        list.add(QrCode(subTitle3_3, "02", "", null))
        list.add(QrCode(subTitle3_4, "03", "", null))
        list.add(QrCode(subTitle3_5, "04", "", null))
        list.add(QrCode(title4, "52", "", 4))
        list.add(QrCode(title5, "53", "", 3))
        list.add(QrCode(title6, "54", "", null))
        list.add(QrCode(title7, "55", "", 2))
        list.add(QrCode(title8, "56", "", null))
        list.add(QrCode(title9, "57", "", null))
        list.add(QrCode(title10, "58", "", 2))
        list.add(QrCode(title11, "59", "", null))
        list.add(QrCode(title12, "60", "", null))
        list.add(QrCode(title13, "61", "", null))
        list.add(QrCode(title14, "62", "", 0))
        list.add(QrCode(subTitle14_1, "01", "", null))
        list.add(QrCode(subTitle14_2, "02", "", null))
        list.add(QrCode(subTitle14_3, "03", "", null))
        list.add(QrCode(subTitle14_4, "04", "", null))
        list.add(QrCode(subTitle14_5, "05", "", null))
        list.add(QrCode(subTitle14_6, "06", "", null))
        list.add(QrCode(subTitle14_7, "07", "", null))
        list.add(QrCode(subTitle14_8, "08", "", null))
        list.add(QrCode(subTitle14_9, "09", "", null))
        list.add(QrCode(title15, "64", "", 0))
        list.add(QrCode(subTitle15_1, "00", "", 2))
        list.add(QrCode(subTitle15_2, "01", "", null))
        list.add(QrCode(subTitle15_3, "02", "", null))
        list.add(QrCode(title16, "80", "", 0))
        list.add(QrCode(subTitle16_1, "00", "", null))
        list.add(QrCode(subTitle16_2, "01", "", null))
        list.add(QrCode(subTitle16_3, "02", "", null))
        // The only child with a fixed width. The walk takes 12 characters after skipping its
        // length digits.
        list.add(QrCode(subTitle16_4, "03", "", 12))
        list.add(QrCode(subTitle16_5, "04", "", null))
        // The checksum entry is last, so it can only match if it ends the payload.
        list.add(QrCode(title17, "63", "", 4))
    }
}
