/*
 * Carries a topic name and a callback string, both required by its JSON adapter.
 */
package com.welsaza.firebase_integration

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SubscribeToTopicInput (
        val topicName: String,
        val callback: String
)
