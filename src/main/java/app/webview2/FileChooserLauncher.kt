package app.webview2

import android.net.Uri
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest

class FileChooserLauncher(
    private val pickMultipleVisualMedia: ActivityResultLauncher<PickVisualMediaRequest>
) {
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    fun launch(callback: ValueCallback<Array<Uri>>) {
        filePathCallback = callback
        pickMultipleVisualMedia.launch(
            PickVisualMediaRequest(
                f.d_2.c_2.a
            )
        )
    }

    fun deliverResult(result: Uri?) {
        filePathCallback?.onReceiveValue(result?.let { arrayOf(it) })
        filePathCallback = null
    }
}
