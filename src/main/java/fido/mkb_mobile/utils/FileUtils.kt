package fido.mkb_mobile.utils

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Environment
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream

object FileUtils {

    /**
     * Writes the whole body to the file at path, replacing it, and returns that path.
     */
    @JvmStatic
    fun saveFile(body: ResponseBody, path: String): String {
        val file = File(path)
        file.parentFile?.mkdirs()
        body.byteStream().use { input ->
            FileOutputStream(file).use { output -> input.copyTo(output) }
        }
        return file.absolutePath
    }

    /**
     * Saves the bitmap as a JPEG named fileName in the app's pictures folder, lets the media
     * scanner add it to the gallery and returns the file's path.
     */
    @JvmStatic
    fun saveImageToGallery(context: Context, bitmap: Bitmap, fileName: String): String {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        dir.mkdirs()
        val file = File(dir, fileName)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf("image/jpeg"), null)
        return file.absolutePath
    }
}
