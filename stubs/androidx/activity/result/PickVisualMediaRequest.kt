// Stand-in for AndroidX Activity's PickVisualMediaRequest: the media type to pick, as the framework's photo picker intent.
package androidx.activity.result

import android.content.Intent
import android.provider.MediaStore

class PickVisualMediaRequest(private val mediaType: f.d_2.c_2.a) {
    fun toIntent(): Intent = Intent(MediaStore.ACTION_PICK_IMAGES).setType(mediaType.mimeType)
}
