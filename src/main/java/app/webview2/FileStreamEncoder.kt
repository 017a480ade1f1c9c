/*
 * Glide data encoder that copies a source File's bytes into the given cache file, returning false
 * on any IOException.
 */
package app.webview2

import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import java.io.File
import java.io.IOException

class FileStreamEncoder() : Encoder<File> {
    override fun encode(data: File, file: File, options: Options): Boolean {
        return try {
            file.writeBytes(data.readBytes())
            true
        } catch (_: IOException) {
            false
        }
    }
}
