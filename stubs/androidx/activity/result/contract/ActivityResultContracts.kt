// Stand-in for AndroidX Activity's ActivityResultContracts.PickVisualMedia.ImageOnly: images only.
package androidx.activity.result.contract

class ActivityResultContracts {
    class PickVisualMedia {
        object ImageOnly {
            const val mimeType = "image/*"
        }
    }
}
