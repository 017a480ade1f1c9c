/*
 * Answers the page's permission calls: whether a permission is held, a request to the system,
 * whether a rationale should be shown, and opening this app's settings screen. Each answer goes
 * back through the CallbackInvoker. A request is kept in the companion's pending map under a fresh
 * request code, together with the handler that made it. The activity's result is then matched back
 * by that code, so the answer goes through the invoker of the handler that asked.
 */
package handler

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import com.welsaza.permissions.IsPermissionGrantedInput
import com.welsaza.permissions.IsPermissionGrantedOutput
import com.welsaza.permissions.LaunchAppSettingsInput
import com.welsaza.permissions.RequestPermissionInput
import com.welsaza.permissions.RequestPermissionOutput
import com.welsaza.permissions.ShouldShowRationaleInput
import com.welsaza.permissions.ShouldShowRationaleOutput
import lifecycle.ActivityProvider
import web.jsbridge.CallbackInvoker

/**
 * Runtime permissions for the page. A request goes to the system from the current activity, whose
 * result the activity hands to [onRequestPermissionsResult].
 */
class PermissionsHandler(
    private val context: Context,
    private val activityProvider: ActivityProvider,
    private val dynamicCallback: CallbackInvoker,
) {

    fun isPermissionGranted(input: IsPermissionGrantedInput) {
        val granted = context.checkSelfPermission(input.permission) == PackageManager.PERMISSION_GRANTED
        dynamicCallback.invoke(input.callback, IsPermissionGrantedOutput(input.permission, granted))
    }

    fun requestPermission(input: RequestPermissionInput) {
        // With no started activity, nothing is requested and the page gets no answer.
        val activity = activityProvider.activity ?: return
        activity.runOnUiThread {
            // Codes count up from 4200, one per request: the first request gets 4200 and the next
            // 4201. The counter lives in the companion, so all handler instances share it.
            val requestCode = nextRequestCode++
            pending[requestCode] = this to input
            activity.requestPermissions(arrayOf(input.permission), requestCode)
        }
    }

    fun shouldShowPermissionRationale(input: ShouldShowRationaleInput) {
        val activity = activityProvider.activity ?: return
        // This needs an activity, so with none started the method returns before any callback.
        val show = activity.shouldShowRequestPermissionRationale(input.permission)
        dynamicCallback.invoke(input.callback, ShouldShowRationaleOutput(input.permission, show))
    }

    fun launchAppSettings(input: LaunchAppSettingsInput) {
        // Opens the system details screen for this app's own package. FLAG_ACTIVITY_NEW_TASK is
        // needed because the start comes from a Context rather than an activity.
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null)
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        // Resolves as soon as the settings screen is started, not when the user comes back from
        // it.
        dynamicCallback.resolve(input.callback)
    }

    companion object {
        private var nextRequestCode = 4200

        /**
         * Keyed by request code; the value holds the handler whose invoker must answer and the
         * input that names the permission and callback.
         */
        private val pending = mutableMapOf<Int, Pair<PermissionsHandler, RequestPermissionInput>>()

        /**
         * The activity's onRequestPermissionsResult must call this; the answer then reaches the
         * page.
         */
        fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            // remove makes each entry answer at most once; an unknown or already answered code
            // returns with no callback.
            val (handler, input) = pending.remove(requestCode) ?: return
            // Only the first result is read, since each request asks for one permission; an empty
            // result array gives false.
            val granted = grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED
            handler.dynamicCallback.invoke(input.callback, RequestPermissionOutput(input.permission, granted))
        }
    }
}
