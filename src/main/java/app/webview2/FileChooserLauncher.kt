/*
 * Connects a WebView file-chooser callback to the image-only photo picker: launch stores the
 * callback and opens the picker, and deliverResult later passes the picked URI to that stored
 * callback.
 */
package app.webview2

import android.net.Uri
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

class FileChooserLauncher(
    private val pickVisualMedia: ActivityResultLauncher<PickVisualMediaRequest>
) {
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    fun launch(callback: ValueCallback<Array<Uri>>) {
        filePathCallback = callback
        pickVisualMedia.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }

    fun deliverResult(result: Uri?) {
        // A null result passes null to the callback; clearing it afterwards means a second
        // delivery without a new launch does nothing.
        filePathCallback?.onReceiveValue(result?.let { arrayOf(it) })
        filePathCallback = null
    }
}
