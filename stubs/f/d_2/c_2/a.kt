// Stand-in for AndroidX Activity's ActivityResultContracts.PickVisualMedia.ImageOnly (f.d_2.c_2.a): images only.
package f.d_2.c_2

object a {
    const val mimeType = "image/*"
}
