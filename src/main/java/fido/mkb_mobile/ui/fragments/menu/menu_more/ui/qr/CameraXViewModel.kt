/*
 * Reading processCameraProvider starts CameraX provider initialisation once, stores the LiveData
 * at once, and fills it from a main-thread listener when the future completes.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.qr

import android.app.Application
import android.util.Log
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.ExecutionException

/**
 * Hands the scan screen the process camera provider once CameraX has initialised it. The
 * provider is requested once per view model and survives configuration changes.
 */
class CameraXViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Null until the first read of processCameraProvider, then the one LiveData every later read
     * returns.
     */
    private var cameraProviderLiveData: MutableLiveData<ProcessCameraProvider>? = null

    val processCameraProvider: LiveData<ProcessCameraProvider>
        get() {
            cameraProviderLiveData?.let { return it }
            val liveData = MutableLiveData<ProcessCameraProvider>()
            // Cached before the future completes, so a read made while it is pending gets this
            // same object and starts no second request.
            cameraProviderLiveData = liveData
            val future = ProcessCameraProvider.getInstance(getApplication())
            future.addListener({
                try {
                    // The listener runs on the main executor, so setting value directly is allowed
                    // there. On failure the error is only logged, the LiveData stays empty, and
                    // observers get no call.
                    liveData.value = future.get()
                } catch (e: ExecutionException) {
                    Log.e("CameraXViewModel", "Camera provider failed", e)
                } catch (e: InterruptedException) {
                    Log.e("CameraXViewModel", "Camera provider interrupted", e)
                }
            }, ContextCompat.getMainExecutor(getApplication()))
            return liveData
        }
}
