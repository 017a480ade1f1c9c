// Stand-in for AndroidX Activity's PickVisualMediaRequest: the media type to pick, as the framework's photo picker intent.
package androidx.activity.result

import android.content.Intent
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContracts

class PickVisualMediaRequest(private val mediaType: ActivityResultContracts.PickVisualMedia.ImageOnly) {
    fun toIntent(): Intent = Intent(MediaStore.ACTION_PICK_IMAGES).setType(mediaType.mimeType)
}
