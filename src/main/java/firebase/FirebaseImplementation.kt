/*
 * Carries out the page's Firebase calls. Event, user-id and user-property calls hand their data to
 * FirebaseAnalytics and then resolve the page's callback at once, when one is given. Topic
 * subscribe and unsubscribe wait for the messaging task to finish. The shared complete step then
 * resolves the callback or reports the task's exception.
 */
package firebase

import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.welsaza.firebase_integration.LogEventInput
import com.welsaza.firebase_integration.SetUserIdInput
import com.welsaza.firebase_integration.SetUserPropertiesInput
import com.welsaza.firebase_integration.SubscribeToTopicInput
import com.welsaza.firebase_integration.UnsubscribeFromTopicInput
import web.jsbridge.CallbackInvoker

/**
 * Hands the page's analytics and topic calls to Firebase, then resolves the page's callback.
 */
class FirebaseImplementation(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val firebaseMessaging: FirebaseMessaging,
    private val dynamicCallback: CallbackInvoker,
) {

    fun logEvent(input: LogEventInput) {
        // Missing params log the event with a null bundle.
        firebaseAnalytics.logEvent(input.eventName, input.params?.toBundle())
        input.callback?.let { dynamicCallback.resolve(it) }
    }

    fun setUserId(input: SetUserIdInput) {
        firebaseAnalytics.setUserId(input.id)
        input.callback?.let { dynamicCallback.resolve(it) }
    }

    fun setUserProperties(input: SetUserPropertiesInput) {
        // Each property is sent as its value's text, or as null when the page gave null, which
        // clears it.
        input.params.forEach { (name, value) -> firebaseAnalytics.setUserProperty(name, value?.toString()) }
        input.callback?.let { dynamicCallback.resolve(it) }
    }

    fun subscribeToTopic(input: SubscribeToTopicInput) {
        firebaseMessaging.subscribeToTopic(input.topicName)
            .addOnCompleteListener { complete(input.callback, it) }
    }

    fun unsubscribeFromTopic(input: UnsubscribeFromTopicInput) {
        firebaseMessaging.unsubscribeFromTopic(input.topicName)
            .addOnCompleteListener { complete(input.callback, it) }
    }

    /**
     * Topic calls always carry a callback, unlike the optional analytics callbacks.
     */
    private fun complete(callback: String, task: Task<Void>) {
        if (task.isSuccessful) {
            dynamicCallback.resolve(callback)
        } else {
            dynamicCallback.reportThrowable(callback, task.exception!!)
        }
    }

    // JSON numbers arrive as Double; everything else is passed on as text.
    private fun Map<String, Any>.toBundle(): Bundle = Bundle().apply {
        // e.g. {"count": 3, "name": "x"} stores count as the double 3.0 and name as the string
        // "x".
        forEach { (key, value) ->
            if (value is Number) putDouble(key, value.toDouble()) else putString(key, value.toString())
        }
    }
}
