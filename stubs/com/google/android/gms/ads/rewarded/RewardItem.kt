// Stand-in for Google Mobile Ads' reward item (amount and type).
package com.google.android.gms.ads.rewarded

class RewardItem(val amount: Int, val type: String) {
    override fun toString() = "$amount $type"
}
