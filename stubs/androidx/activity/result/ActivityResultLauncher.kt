// Stand-in for AndroidX Activity's ActivityResultLauncher: starts the input's intent from the activity for a result.
package androidx.activity.result

import android.app.Activity
import android.content.Intent

class ActivityResultLauncher<I>(
    private val activity: Activity,
    private val requestCode: Int,
    private val createIntent: (I) -> Intent,
) {
    fun launch(input: I) {
        activity.startActivityForResult(createIntent(input), requestCode)
    }
}
