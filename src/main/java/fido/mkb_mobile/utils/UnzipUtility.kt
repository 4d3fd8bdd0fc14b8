package fido.mkb_mobile.utils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipInputStream

class UnzipUtility {

    /**
     * Extracts every entry of the zip file into destDirectory, keeping the folders of the archive
     * and replacing files that exist.
     */
    @Throws(IOException::class)
    fun unzip(zipFilePath: String, destDirectory: String) {
        val destDir = File(destDirectory)
        if (!destDir.exists()) destDir.mkdirs()
        ZipInputStream(FileInputStream(zipFilePath)).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val file = File(destDir, entry.name)
                val destPath = destDir.canonicalPath
                if (file.canonicalPath != destPath && !file.canonicalPath.startsWith(destPath + File.separator)) throw IOException("Zip entry is outside the target directory: ${entry.name}")
                if (entry.isDirectory) {
                    file.mkdirs()
                } else {
                    file.parentFile?.mkdirs()
                    FileOutputStream(file).use { zip.copyTo(it) }
                }
                zip.closeEntry()
                entry = zip.nextEntry
            }
        }
    }
}
