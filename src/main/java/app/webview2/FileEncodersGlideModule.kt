package app.webview2

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import java.io.File

/**
 * Registers the File encoders with Glide; named in the manifest, so Glide loads it once at start.
 */
@Suppress("DEPRECATION")
class FileEncodersGlideModule : com.bumptech.glide.module.GlideModule {
    /**
     * No builder options are changed, so Glide keeps its defaults.
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) = Unit

    /**
     * append puts both encoders after any File encoder registered earlier, which is tried first.
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.append(File::class.java, FileStreamEncoder())
            .append(File::class.java, FileSourceEncoder())
    }
}
