/*
 * Tests the home screen's menu dialog and its billing. Link, rate and share cards start
 * ACTION_VIEW or chooser intents and close the dialog. The remove-ads card queries one product and
 * starts a purchase, and a true "ads_removed" flag in app_prefs hides that card. Two shadows of
 * BillingClient shape the billing answers: QuerySpy is set for the whole class, records product
 * ids and passes each query on to the client itself, while OwnedPurchase is set only on one test
 * and reports an owned purchase. Cards are found by raw integer ids, and most tests begin with
 * start, which builds Frontpage, idles the looper and clears the recorded ids.
 */
package com.example.myapplication

import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import app.handlers.BillingResponseHandler
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MenuBillingTest.QuerySpy::class], instrumentedPackages = ["com.android.billingclient.api"])
class MenuBillingTest {
    /** Lets the stand-in answer as usual and notes which product ids it was asked about. */
    @Implements(BillingClient::class)
    class QuerySpy {
        @RealObject lateinit var real: BillingClient

        @Implementation
        fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
            reflector(Real::class.java, real).queryProductDetailsAsync(params) { r, list ->
                asked += list.map { it.productId }
                listener.onProductDetailsResponse(r, list)
            }

        /**
         * The list is shared by every shadow instance. start clears it so that each test sees only
         * its own queries.
         */
        companion object { val asked = mutableListOf<String>() }
    }

    /** Has the store report one owned purchase of the product, signed with a signature that isn't the store's. */
    @Implements(BillingClient::class)
    class OwnedPurchase {
        @Implementation
        fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
            // The product id is read by the same raw resource id that the remove-ads test expects
            // to be queried, so the owned purchase is for that product.
            val json = """{"productId":"${RuntimeEnvironment.getApplication().getString(2131820875)}","purchaseState":0,"acknowledged":false,"purchaseToken":"t"}"""
            val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
            // Posting to the main looper delivers the answer only when the test idles the looper,
            // which start does.
            Handler(Looper.getMainLooper()).post { listener.onQueryPurchasesResponse(ok, listOf(Purchase(json, "c2lnbmF0dXJl"))) }
        }
    }

    @ForType(BillingClient::class)
    interface Real {
        @Direct fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener)
    }

    private lateinit var home: Frontpage
    private lateinit var dialog: Dialog

    /**
     * idleFor with the default 0 still runs every task that is already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun adsRemoved() = home.getSharedPreferences("app_prefs", 0).getBoolean("ads_removed", false)
    private fun billingLog(msg: String) = ShadowLog.getLogsForTag("Billing").any { it.msg == msg }

    private fun openMenu(): Dialog {
        home.findViewById<View>(R.id.menu_layout).performClick()
        // 500 ms lets the tap's delayed work show the dialog before the latest dialog is taken.
        idle(500)
        dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        return dialog
    }

    private fun start() {
        home = Robolectric.buildActivity(Frontpage::class.java).setup().get()
        idle()
        // Cleared after setup and idling, so asked holds only the queries made later in the test.
        QuerySpy.asked.clear()
    }

    /** Opens the menu, taps a card, lets its animation end; returns the started intent. */
    private fun tapCard(id: Int): Intent? {
        start()
        openMenu().findViewById<View>(id).performClick()
        idle(500)
        // Returns null when the tap started no activity; the remove-ads test relies on that.
        return shadowOf(home).nextStartedActivity
    }

    @Test
    fun linkCardOpensTheLink() {
        val intent = tapCard(2131296382)!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(home.getString(2131820801), intent.dataString)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun rateCardOpensTheStoreListing() {
        val intent = tapCard(2131296383)!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertTrue(intent.dataString!!.startsWith("https://play.google.com/store/apps/details?id="))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun shareCardOpensAChooserNamingTheApp() {
        val chooser = tapCard(2131296385)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains(home.getString(2131820580)))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun removeAdsCardLaunchesAnUnpaidPurchaseAndHidesOnceAdsAreRemoved() {
        // This card starts no activity, and exactly one product id was queried: the one the
        // purchase uses.
        assertNull(tapCard(2131296384))
        assertEquals(listOf(home.getString(2131820875)), QuerySpy.asked)
        // The stand-in's purchase flow ends with the user-cancelled code.
        assertTrue(billingLog("User canceled"))
        // The negative check shows that product details came back, so the flow got as far as
        // launching the purchase.
        assertFalse(billingLog("Product details not found"))
        assertFalse(adsRemoved())

        // Dismissing the dialog and setting the flag before reopening shows that the card's
        // visibility is decided when the menu opens again.
        dialog.dismiss()
        home.getSharedPreferences("app_prefs", 0).edit().putBoolean("ads_removed", true).commit()
        assertEquals(View.GONE, openMenu().findViewById<View>(2131296384).visibility)
        // Only that card is hidden; another card stays visible.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(2131296382).visibility)
    }

    @Test
    @Config(shadows = [OwnedPurchase::class])
    fun ownedPurchaseWithABadSignatureIsRefused() {
        // start idles the looper, so the posted purchase answer has been handled before the log is
        // read.
        start()
        // The restore ran when the home screen connected to billing.
        assertTrue(billingLog("Purchase signature verification FAILED! Possible fraud."))
        assertFalse(adsRemoved())
    }

    @Test
    fun leavingTheScreenEndsTheBillingConnection() {
        val controller = Robolectric.buildActivity(Frontpage::class.java).setup()
        idle()
        // After setup and one idle the client is ready, so building the activity makes the
        // connection.
        assertTrue(controller.get().billingClient.isReady)
        controller.destroy()
        // destroy ends the connection, so isReady turns false.
        assertFalse(controller.get().billingClient.isReady)
    }

    @Test
    fun acknowledgedPurchaseRemovesAds() {
        start()
        assertFalse(adsRemoved())
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken("t").build()
        // Acknowledging directly with a BillingResponseHandler shows that the handler alone sets
        // the flag and shows the toast once the result is delivered on the idled looper.
        home.billingClient.acknowledgePurchase(params, BillingResponseHandler(home))
        idle()
        assertTrue(adsRemoved())
        assertEquals("Ads removed successfully!", ShadowToast.getTextOfLatestToast())
    }
}
