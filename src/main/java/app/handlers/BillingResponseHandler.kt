/*
 * Receives Google Play Billing responses for AdActivity and acts as four listener types in one
 * object. New purchases and queried existing purchases both go to activity.verifyPurchase one at a
 * time. A successful acknowledgement records the ads-removed flag in shared preferences and tears
 * down the banner and the ad-ready state.
 */
package app.handlers

import android.util.Log
import android.widget.Toast
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.example.myapplication.AdActivity

class BillingResponseHandler(
    private val activity: AdActivity
) : AcknowledgePurchaseResponseListener, PurchasesUpdatedListener, PurchasesResponseListener, ProductDetailsResponseListener {

    override fun onAcknowledgePurchaseResponse(result: BillingResult) {
        // Response code 0 is BillingResponseCode.OK.
        if (result.responseCode == 0) {
            Log.d("Billing", "Purchase acknowledged. Ads will be removed.")
            // Mode 0 is Context.MODE_PRIVATE.
            val prefs = activity.getSharedPreferences(activity.prefsName, 0)
            // apply() writes to disk asynchronously, but the in-memory preference value changes at
            // once.
            prefs.edit().putBoolean(activity.adsRemovedKey, true).apply()
            // The banner is destroyed before its reference is cleared, so it releases its
            // resources and isn't reused.
            activity.bannerView?.destroy()
            activity.bannerView = null
            activity.isInterstitialShowing = false
            activity.rewardedReady = false
            Toast.makeText(activity, "Thank you! Ads have been removed.", Toast.LENGTH_LONG).show()
            Toast.makeText(activity, "Ads removed successfully!", Toast.LENGTH_SHORT).show()
        } else {
            Log.e("Billing", "Failed to acknowledge purchase: ${result.debugMessage}")
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        when {
            // An OK result with a null purchase list does not match here and falls through to the
            // error log.
            result.responseCode == 0 && purchases != null -> {
                for (p in purchases) {
                    activity.verifyPurchase(p)
                }
            }
            // Code 1 is BillingResponseCode.USER_CANCELED.
            result.responseCode == 1 -> Log.d("Billing", "User canceled")
            else -> Log.e("Billing", "Error ${result.debugMessage}")
        }
    }

    override fun onQueryPurchasesResponse(result: BillingResult, purchases: List<Purchase>) {
        // Non-OK results are dropped without logging.
        if (result.responseCode == 0) {
            for (p in purchases) {
                activity.verifyPurchase(p)
            }
        }
    }

    override fun onProductDetailsResponse(result: BillingResult, skuDetails: List<ProductDetails>?) {
        if (result.responseCode == 0 && skuDetails != null && skuDetails.isNotEmpty()) {
            val sku = skuDetails[0]
        }
    }
}
