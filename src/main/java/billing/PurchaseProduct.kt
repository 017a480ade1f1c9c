package billing

/**
 * A product the page buys, with the offer id its purchase results are reported under.
 */
class PurchaseProduct(val id: String, val offerId: String?)
