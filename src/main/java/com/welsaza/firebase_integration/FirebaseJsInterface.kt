/*
 * Exposes Firebase operations to page JavaScript, each method taking a JSON string, parsing it
 * into its own input type with the shared Moshi instance, and handing the result to
 * FirebaseImplementation. All five methods follow one pattern: a literal JSON null is dropped
 * silently, while malformed or incomplete JSON throws from the parser before the implementation is
 * reached.
 */
package com.welsaza.firebase_integration

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import web.jsbridge.JsonConverterHolder
import firebase.FirebaseImplementation

@Keep
public class FirebaseJsInterface(
    private val inputParser : JsonConverterHolder,
    private val implementation : FirebaseImplementation
){

    @JavascriptInterface
    public fun logEvent(params: String) : Unit {

        val input = inputParser
            .jsonConverter
            .moshi
            .adapter(LogEventInput::class.java)
            .fromJson(params)

        if(input != null){
            implementation.logEvent(input)
        }
    }

    @JavascriptInterface
    public fun setUserId(params: String) : Unit {

        // id is required when parsing SetUserIdInput, so {"callback":"x"} alone throws instead of
        // reaching setUserId.
        val input = inputParser
            .jsonConverter
            .moshi
            .adapter(SetUserIdInput::class.java)
            .fromJson(params)

        if(input != null){
            implementation.setUserId(input)
        }
    }

    @JavascriptInterface
    public fun setUserProperties(params: String) : Unit {

        val input = inputParser
            .jsonConverter
            .moshi
            .adapter(SetUserPropertiesInput::class.java)
            .fromJson(params)

        if(input != null){
            implementation.setUserProperties(input)
        }
    }

    @JavascriptInterface
    public fun subscribeToTopic(params: String) : Unit {

        val input = inputParser
            .jsonConverter
            .moshi
            .adapter(SubscribeToTopicInput::class.java)
            .fromJson(params)

        if(input != null){
            implementation.subscribeToTopic(input)
        }
    }

    @JavascriptInterface
    public fun unsubscribeFromTopic(params: String) : Unit {

        val input = inputParser
            .jsonConverter
            .moshi
            .adapter(UnsubscribeFromTopicInput::class.java)
            .fromJson(params)

        if(input != null){
            implementation.unsubscribeFromTopic(input)
        }
    }
}
