/*
 * Runs one of several callbacks chosen by how the object was built: the constructor takes an
 * untyped payload and an integer kind, and each entry point casts payload to the type it needs, so
 * a mismatched payload fails with ClassCastException. a() switches on kind to run SQLite work on a
 * store reached through the payload: reading dropped-event counts, a cutoff-based call, clearing
 * the dropped counts while stamping last_metrics_upload_ms, or passing each transport context that
 * has events to a scheduler. sendRequest posts a gzipped JSON body and turns the outcome into a
 * status, an optional redirect URL and a millisecond value read from the reply. commitContent
 * turns IME content into a ContentInfoCompat for a view, and onProductDetailsResponse launches a
 * billing flow for the first product returned.
 */
package app.handlers

import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import android.content.ClipData
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.example.myapplication.Frontpage
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Only a() reads kind; sendRequest, commitContent and onProductDetailsResponse depend on payload
 * alone.
 */
class BackgroundTask(@JvmField val payload: Any?, @JvmField val kind: Int) : ProductDetailsResponseListener, d1.b_2 {

  /**
   * Each branch that opens a transaction calls setTransactionSuccessful only after its work
   * succeeds, so an exception rolls the work back before it propagates. Any kind other than 4, 5
   * or 6 runs the rescheduling branch.
   */
  override fun a(): Any? {
    when (kind) {
      4 -> {
          // Collects the dropped-event counts into a metrics object inside one transaction
          val store: c1.p_2 = (payload as c1.c_2) as c1.p_2
          val metricsBuilder: J0.i_2 = J0.i_2(0)
          metricsBuilder.a = null
          metricsBuilder.b = ArrayList()
          metricsBuilder.c = null
          metricsBuilder.d = ""
          val droppedCounts = HashMap<Any?, Any?>()

          val sqLiteDatabase: SQLiteDatabase = store.a()
          sqLiteDatabase.beginTransaction()
          val metrics: Y0.a_2
          try {
            // The cursor and an a1.b_2 built from store, droppedCounts and metricsBuilder go to
            // c1.p_2.u. The transaction is marked successful only if that call and the cast to
            // Y0.a_2 both complete.
            metrics = c1.p_2.u(
                sqLiteDatabase.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf<String>()),
                a1.b_2(store, droppedCounts, metricsBuilder, 3)
            ) as Y0.a_2
            sqLiteDatabase.setTransactionSuccessful()
          } finally {
            sqLiteDatabase.endTransaction()
          }
          return metrics
      }

      5 -> {
        val store: c1.p_2 = (payload as c1.d_2) as c1.p_2
        // The cutoff is store.d.a() minus store.f.d; for example, 100000 minus 30000 gives 70000.
        val cutoff = store.d.a() - store.f.d
        // The result of store.d is cast to Int, so a result of any other type throws instead of
        // being returned.
        val deleted = store.d(c1.m_2(store, cutoff)) as Int
        return deleted
      }

      6 -> {
          val store: c1.p_2 = (payload as b1.n_2).i as c1.p_2

          val sqLiteDatabase: SQLiteDatabase = store.a()
          sqLiteDatabase.beginTransaction()
          try {
            // The delete and the timestamp update share one transaction, so they commit together,
            // or neither takes effect if either statement throws.
            sqLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute()
            sqLiteDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.d.a())
                .execute()
            sqLiteDatabase.setTransactionSuccessful()
          } finally {
            sqLiteDatabase.endTransaction()
          }
          return null
      }

      else -> {
        // Reschedules every transport context that still has pending events
        val scheduler = payload as b1.p_2
          val sqLiteDatabase: SQLiteDatabase = (scheduler.b as c1.p_2).a()
          sqLiteDatabase.beginTransaction()
          val transportContexts: List<*>
          try {
              // The join keeps only contexts that have at least one row in events, and distinct
              // merges repeats: a context with three events yields one row.
              transportContexts = c1.p_2.u(
                  sqLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", arrayOf<String>()),
                  Q.i_2(15)
              ) as List<*>
              sqLiteDatabase.setTransactionSuccessful()
          } finally {
              sqLiteDatabase.endTransaction()
          }
          // The loop runs after endTransaction, so the scheduler calls happen outside the
          // transaction. Each element is cast to V0.t_2 and passed with 1.
          for (transportContext in transportContexts) {
              scheduler.c.a(transportContext as V0.t_2, 1)
          }
          return null
      }
    }
  }

  /**
   * Failures while writing the body are returned as 500 or 400 results rather than thrown.
   * Exceptions raised while reading the status or the reply propagate to the caller.
   */
  fun sendRequest(request: Any?): T0.c_2 {
      val httpRequest: T0.b_2 = request as T0.b_2
      val backend: T0.d_2 = payload as T0.d_2
      val url: URL = httpRequest.a

      val tag: String? = s1.e_2.M("CctTransportBackend")
      // Message formatting happens only when info-level logging is enabled for the tag.
      if (Log.isLoggable(tag, 4)) {
        Log.i(tag, String.format("Making request to: %s", url))
      }

      val connection: HttpURLConnection = httpRequest.a.openConnection() as HttpURLConnection
      connection.setConnectTimeout(30000)
      // The connect timeout is fixed at 30000 ms, and the read timeout comes from the backend.
      connection.setReadTimeout(backend.g_2)
      connection.setDoOutput(true)
      // Because redirects are not followed, a 301, 302 or 307 reaches the status checks below and
      // goes back to the caller with its Location.
      connection.setInstanceFollowRedirects(false)

      connection.setRequestMethod("POST")

      connection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/")
      connection.setRequestProperty("Content-Encoding", "gzip")
      connection.setRequestProperty("Content-Type", "application/json")

      connection.setRequestProperty("Accept-Encoding", "gzip")

      val apiKey: String? = httpRequest.c
      if (apiKey != null) {
          connection.setRequestProperty("X-Goog-Api-Key", apiKey)
      }

      try {
          // The nested use blocks close the GZIP stream first, which writes its trailer, and then
          // the connection's output stream.
          connection.outputStream.use { outputStream ->
              GZIPOutputStream(outputStream).use { gZIPOutputStream ->
                  val encoder: m2.c_2 = backend.a
                  val body = httpRequest.b
                  val bufferedWriter = BufferedWriter(OutputStreamWriter(gZIPOutputStream))
                  val config = encoder.e as m2.e_2
                  val jsonWriter = m2.f_2(bufferedWriter, config.a, config.b, config.c, config.d)

                  jsonWriter.e(body)
                  jsonWriter.g()
                  // bufferedWriter is never closed here, so this flush inside the GZIP block is
                  // what pushes its buffered characters into the compressed stream before that
                  // stream closes.
                  jsonWriter.b.flush()
              }
          }
      } catch (e: ConnectException) {
          // ConnectException and UnknownHostException are subclasses of IOException, so they must
          // be caught first. In the other order, connection failures would be reported as 400
          // instead of 500.
          s1.e_2.B("CctTransportBackend", "Couldn't open connection, returning with 500", e)
          return T0.c_2(500, null, 0L)
      } catch (e: UnknownHostException) {
          s1.e_2.B("CctTransportBackend", "Couldn't open connection, returning with 500", e)
          return T0.c_2(500, null, 0L)
      } catch (e: k2.b_2) {
          // k2.b_2 and any other IOException raised while writing are both reported as 400 with no
          // wait value.
          s1.e_2.B("CctTransportBackend", "Couldn't encode request, returning with 400", e)
          return T0.c_2(400, null, 0L)
      } catch (e: IOException) {
          s1.e_2.B("CctTransportBackend", "Couldn't encode request, returning with 400", e)
          return T0.c_2(400, null, 0L)
      }

      val responseCode: Int = connection.responseCode

      val statusTag: String? = s1.e_2.M("CctTransportBackend")
      if (Log.isLoggable(statusTag, 4)) {
        Log.i(statusTag, String.format("Status Code: %d", responseCode))
      }

      s1.e_2.u("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
      s1.e_2.u("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))

      // For example, a 302 returns (302, URL built from the Location header, 0).
      if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
        return T0.c_2(responseCode, URL(connection.getHeaderField("Location")), 0L)
      }
      // Any other non-200 code, such as 503, returns (503, null, 0).
      if (responseCode != 200) {
        return T0.c_2(responseCode, null, 0L)
      }
      connection.inputStream.use { inputStream ->
          val responseStream: InputStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
              GZIPInputStream(inputStream)
          } else {
              inputStream
          }
          responseStream.use {
              // On a 200, the parsed reply's a value becomes the third field; the inner use closes
              // the stream.
              val nextRequestMillis = U0.y_2.a(BufferedReader(InputStreamReader(it))).a
              return T0.c_2(responseCode, null, nextRequestMillis)
          }
      }
  }

  /**
   * Returns false only when requesting permission fails. Otherwise it returns whether the payload
   * view consumed all of the content.
   */
  fun commitContent(contentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
      var extras: Bundle? = opts
      // Permission is requested only on SDK 25 or later, and only when bit 1 of flags is set;
      // otherwise opts passes through unchanged.
      if (Build.VERSION.SDK_INT >= 25 && (flags and 1) != 0) {
        try {
          contentInfo.requestPermission()
        } catch (e: Exception) {
          Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)

          return false
        }
        val inputContentInfo: Parcelable = contentInfo.unwrap() as Parcelable
        // The caller's Bundle is copied rather than modified before the unwrapped content info is
        // added to it.
        extras = if (extras == null) {
          Bundle()
        } else {
          Bundle(extras)
        }
        extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
      }

      val info = contentInfo
      // The clip holds a single item for the content URI and uses the description from
      // contentInfo.
      val clip = ClipData(info.description, ClipData.Item(info.contentUri))
      val contentBuilder = ContentInfoCompat.Builder(clip, 2)
      val linkUri: Uri? = info.linkUri
      val builder: ContentInfoCompat.Builder = contentBuilder
      builder.setLinkUri(linkUri)
      builder.setExtras(extras)
      val content: ContentInfoCompat = builder.build()

      // Returns true when performReceiveContent gives back null, and false otherwise.
      return ViewCompat.performReceiveContent(payload as View, content) == null
  }

  override fun onProductDetailsResponse(billingResult: BillingResult, list: List<ProductDetails>) {
    // Code 0 is the billing library's OK code. An error code or an empty list takes the logging
    // branch instead.
    if (billingResult.responseCode == 0 && !list.isEmpty()) {
        // Only the first product in the list is purchased.
        val productDetails = list[0]
        val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
        paramsBuilder.setProductDetails(productDetails)

        // The offer token is set only when a one-time purchase offer exists and carries a token.
        if (productDetails.oneTimePurchaseOfferDetails != null) {
            val offerToken: String? = productDetails.oneTimePurchaseOfferDetails!!.offerToken
            if (offerToken != null) {
                paramsBuilder.setOfferToken(offerToken)
            }
        }
        val details: ProductDetails? = productDetails
        if (details == null) {
            throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
        }
        // A product with subscription offers requires an offer token; without one, the builder throws.
        if (details.subscriptionOfferDetails != null && productDetails.oneTimePurchaseOfferDetails?.offerToken == null) {
            throw NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.")
        }
        val productDetailsParamsList = ArrayList(listOf(paramsBuilder.build()))
        val empty = productDetailsParamsList.isEmpty()
        if (empty) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        productDetailsParamsList.forEach { requireNotNull(it) }

        val billingFlowParams = BillingFlowParams.newBuilder()
        val hasOldPurchase = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null)
        val noExternalTransactionId = TextUtils.isEmpty(null)
        if (hasOldPurchase && !noExternalTransactionId) {
            throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
        }
        billingFlowParams.setProductDetailsParamsList(productDetailsParamsList)

        // Launch billing flow
        val activity = payload as Frontpage
        // payload must be the Frontpage activity; it serves both as the launch context and as the
        // source of billingClient.
        activity.billingClient.launchBillingFlow(activity, billingFlowParams.build())
    } else {
        Log.e("Billing", "Product details not found")
    }
  }
}
