/*
 * Glide resource encoder that caches a File resource by copying its bytes into the cache file,
 * declaring the SOURCE encode strategy.
 */
package app.webview2

import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import java.io.File
import java.io.IOException

class FileSourceEncoder() : ResourceEncoder<File> {
    override fun getEncodeStrategy(options: Options) = EncodeStrategy.SOURCE
    override fun encode(data: Resource<File>, file: File, options: Options): Boolean {
        return try {
            // Reads the whole source file into memory at once; an IOException makes the method
            // return false instead of throwing.
            file.writeBytes(data.get().readBytes())
            true
        } catch (_: IOException) {
            false
        }
    }
}
