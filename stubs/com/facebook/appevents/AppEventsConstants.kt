// Stand-in for the Facebook SDK's AppEventsConstants (standard event and parameter names).
package com.facebook.appevents

object AppEventsConstants {
    const val EVENT_NAME_ADDED_TO_CART = "fb_mobile_add_to_cart"
    const val EVENT_NAME_ADDED_PAYMENT_INFO = "fb_mobile_add_payment_info"
    const val EVENT_NAME_SPENT_CREDITS = "fb_mobile_spent_credits"
    const val EVENT_NAME_UNLOCKED_ACHIEVEMENT = "fb_mobile_achievement_unlocked"
    const val EVENT_NAME_INITIATED_CHECKOUT = "fb_mobile_initiated_checkout"
    /**
     * The Facebook SDK defines this constant as "Donate", not this value.
     */
    const val EVENT_NAME_DONATE = "fb_mobile_donate"
    const val EVENT_PARAM_CONTENT = "fb_content"
    const val EVENT_PARAM_CONTENT_ID = "fb_content_id"
    const val EVENT_PARAM_CONTENT_TYPE = "fb_content_type"
    const val EVENT_PARAM_CURRENCY = "fb_currency"
    const val EVENT_PARAM_NUM_ITEMS = "fb_num_items"
    const val EVENT_PARAM_PAYMENT_INFO_AVAILABLE = "fb_payment_info_available"
    const val EVENT_PARAM_SUCCESS = "fb_success"
}
