/*
 * Implements many unrelated listener, callback and builder interfaces in one class; each method
 * casts the single wrapped object to the type it needs, and kind picks between variants. The
 * secondary constructors set the kind: no argument gives 8, a p1 gives 18 and stores this holder
 * in its a field, clip data or a ContentInfoCompat give 5 with a ContentInfo.Builder, and a
 * ContentInfo gives 6. A method called on a holder built for another purpose can fail on its cast.
 * The methods cover p1 field writes, a choice between two P1s, insets, menus, swipe dismissal,
 * scrolling, profile results, billing and focus.
 */
package app.handlers

import R.ViewPredicate
import android.animation.Animator
import android.content.ClipData
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.ViewConfiguration
import androidx.core.view.ViewCompat
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.ActionMenuView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.profileinstaller.ProfileInstallReceiver
import appbar.MenuClickAdapter
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import androidx.core.os.CancellationSignal.OnCancelListener as CancelListener
import com.example.myapplication.AdActivity
import com.google.android.gms.internal.play_billing.P1
import com.google.android.gms.internal.play_billing.Q1_2
import com.google.android.gms.internal.play_billing.Y1_2
import com.google.android.gms.internal.play_billing.Z1_2
import com.google.android.gms.internal.play_billing.g1_2
import com.google.android.gms.internal.play_billing.o1_2
import com.google.android.gms.internal.play_billing.p1
import com.google.android.gms.internal.play_billing.q1_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import contentcompat.ContentInfoApi
import coreview.ContentBuilder
import androidx.core.view.ContentInfoCompat as ContentPayload
import coreview.ContentSource
import coreview.FlingTarget
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import androidx.core.view.WindowInsetsCompat as WindowInsetsState
import errors.Errors
import events.Listener
import hooks.Hook
import androidx.appcompat.view.menu.MenuBuilder.Callback as MenuCallback
import androidx.appcompat.view.menu.MenuBuilder as MenuModel
import androidx.appcompat.view.menu.MenuPresenter.Callback as PresenterCallback
import androidx.appcompat.view.menu.SubMenuBuilder as SubMenuModel
import androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback as DiagnosticsListener
import runnables.ViewRunnable
import signals.Receiver
import widget.Handler
import widget.ToolbarMenuBridge
import java.io.Serializable
import java.util.ArrayList
import java.util.Objects

// Shared holder: what each method does depends on the type of `wrapped` and on `kind`.
class TypedHolder(
    @JvmField var wrapped: Any?,
    val kind: Int
) : InsetsListener, ViewPredicate, Hook, ContentBuilder, ContentSource, DiagnosticsListener,
    Listener, FlingTarget, CancelListener, P1, Receiver,
    PresenterCallback, MenuCallback, Handler, BillingClientStateListener {

    constructor() : this(null, 8)
    constructor(output: p1) : this(output, 18) {
        // Storing the holder in output.a lets writeGroup and writeMessage pass that.a, which is
        // this holder while a is unchanged, to the schema for nested content.
        output.a = this
    }
    constructor(data: ClipData, source: Int) : this(ContentInfoApi.newBuilder(data, source), 5)
    constructor(payload: ContentPayload) : this(kotlin.run {
        // prepare() runs before the ContentInfo is rebuilt, and a null result from toContentInfo
        // throws NullPointerException here.
        ContentInfoApi.prepare()
        ContentInfoApi.builderFrom(Objects.requireNonNull(payload.toContentInfo()))
    }, 5)
    /**
     * A null info throws at once instead of failing later in the getters.
     */
    constructor(info: ContentInfo) : this(Objects.requireNonNull(info), 6)

    fun notifyFragmentManager() {
        (wrapped as androidx.fragment.app.FragmentController).noteStateNotSaved()
    }
    override fun onMenuModeChange(menu: MenuModel) {
        // ActionMenuView keeps its own MenuBuilder.Callback private, so there is nothing to forward to.
    }
    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        // For a sub-menu, the whole root menu is closed first, with false passed to close. The
        // presenter's callback, if there is one, is told afterwards.
        if (menu is SubMenuModel) {
            menu.rootMenu.close(false)
        }
        (wrapped as androidx.appcompat.view.menu.BaseMenuPresenter).callback?.onCloseMenu(menu, allMenusAreClosing)
    }
    /**
     * The double's raw bit pattern goes through the same f call as writeFixed64, so NaN bit
     * patterns are kept as they are.
     */
    fun writeDouble(fieldNumber: Int, value: Double) {
        (wrapped as p1).f(fieldNumber, java.lang.Double.doubleToRawLongBits(value))
    }

    // ZigZag encoding
    fun writeSInt64(fieldNumber: Int, value: Long) {
        (wrapped as p1).n(fieldNumber, value shr 63 xor (value shl 1))
    }

    /**
     * Each element is cast to String?, so a non-string element throws ClassCastException partway
     * through, after the earlier elements were already written.
     */
    fun writeStringList(fieldNumber: Int, list: List<*>) {
        for (i in 0 until list.size) {
            (wrapped as p1).j(fieldNumber, list[i] as String?)
        }
    }

    fun writeInt32(fieldNumber: Int, value: Int) {
        (wrapped as p1).l(fieldNumber, value)
    }
    fun writeFixed32(fieldNumber: Int, value: Int) {
        (wrapped as p1).d(fieldNumber, value)
    }

    fun writeInt64(fieldNumber: Int, value: Long) {
        (wrapped as p1).n(fieldNumber, value)
    }

    /**
     * Writes the tag and then one byte directly into b at index d, instead of going through a
     * single p1 method.
     */
    fun writeBool(fieldNumber: Int, value: Boolean) {
        with (wrapped as p1) {
            // The tag is fieldNumber shifted left three bits with the low bits zero; field 3 gives
            // 24.
            m(fieldNumber shl 3)
            val position = d
            try {
                b[position] = (if (value) 1 else 0).toByte()
                d = position + 1
            } catch (e: IndexOutOfBoundsException) {
                // Running past the end of b becomes a q1_2 carrying position + 1, c and 1. d stays
                // unchanged, because it advances only after a successful store.
                throw q1_2(position + 1, c, 1, e)
            }
        }
    }

    fun writeBytes(fieldNumber: Int, value: o1_2?) {
        (wrapped as p1).c(fieldNumber, value)
    }

    /**
     * Elements must be o1_2 or null; any other type throws ClassCastException after the earlier
     * elements were written.
     */
    fun writeBytesList(fieldNumber: Int, list: List<*>) {
        for (i in 0 until list.size) {
            (wrapped as p1).c(fieldNumber, list[i] as o1_2?)
        }
    }
    /**
     * writeFixed32 and writeSFixed32 make the identical d call, so the two differ only in name.
     */
    fun writeSFixed32(fieldNumber: Int, value: Int) {
        (wrapped as p1).d(fieldNumber, value)
    }

    fun writeFixed64(fieldNumber: Int, value: Long) {
        (wrapped as p1).f(fieldNumber, value)
    }

    // ZigZag encoding
    fun writeSInt32(fieldNumber: Int, value: Int) {
        (wrapped as p1).l(fieldNumber, value shr 31 xor (value shl 1))
    }

    /**
     * Float raw bits, like doubles, reuse the d call that writeFixed32 uses.
     */
    fun writeFloat(fieldNumber: Int, value: Float) {
        (wrapped as p1).d(fieldNumber, java.lang.Float.floatToRawIntBits(value))
    }
    /**
     * The value is bracketed by k calls on the same field number, with 3 before and 4 after, and
     * schema.e writes its content in between through that.a.
     */
    fun writeGroup(fieldNumber: Int, value: Any?, schema: Z1_2) {
        val _this = (value as Q1_2?)
        val that = wrapped as p1
        that.k(fieldNumber, 3)
        schema.e(_this, that.a)
        that.k(fieldNumber, 4)
    }

    override fun w(type: Class<*>): Boolean {
        // Only the first two array elements are checked, in order, and the first whose w accepts
        // the type wins.
        for (i in 0..1) {
            if ((wrapped as Array<P1>)[i].w(type)) return true
        }
        return false
    }

    /**
     * Uses the same order as w, so i succeeds exactly when w would return true; otherwise it
     * throws UnsupportedOperationException naming the type.
     */
    override fun i(messageType: Class<*>): Y1_2 {
        for (i in 0..1) {
            val factory = (wrapped as Array<P1>)[i]

            if (factory.w(messageType)) {
                return factory.i(messageType)
            }
        }
        throw UnsupportedOperationException("No factory is available for message type: " + messageType.name)
    }

    override fun getFlags2(): Int { return (wrapped as ContentInfo).flags };
    /**
     * Same n call as writeInt64; the value is passed on unchanged.
     */
    fun writeUInt64(fieldNumber: Int, value: Long) {
        (wrapped as p1).n(fieldNumber, value)
    }
    fun writeMessage(fieldNumber: Int, value: Any?, schema: Z1_2) {
        val message = value as Q1_2?
        val that = wrapped as p1
        // The tag is fieldNumber shl 3 or 2; field 5 gives 42.
        that.m(fieldNumber shl 3 or 2)
        // The value from b(schema) is written after the tag and before schema.e writes the body,
        // so value must also be a g1_2.
        that.m((message as g1_2).b(schema))
        schema.e(message, that.a)
    }
    fun writeEnum(fieldNumber: Int, value: Int) {
        (wrapped as p1).l(fieldNumber, value)
    }
    override fun getContentInfo(): ContentInfo { return wrapped as ContentInfo };
    fun writeTag(fieldNumber: Int, value: Long) {
        (wrapped as p1).f(fieldNumber, value)
    }
    /**
     * Only writeUInt32 uses h; the other int writers use l or d.
     */
    fun writeUInt32(fieldNumber: Int, value: Int) {
        (wrapped as p1).h(fieldNumber, value)
    }
    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        val that = wrapped as androidx.appcompat.view.menu.BaseMenuPresenter
        // A menu that is its own root is not a sub-menu, so false is returned without any
        // callback.
        if (menu === menu.rootMenu) {
            return false
        }
        // A sub-menu without an item throws NullPointerException. With no presenter callback, the
        // result is false.
        Objects.requireNonNull((menu as SubMenuModel).item)
        that.callback?.let { return it.onOpenSubMenu(menu) }
        return false
    }
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsState): WindowInsetsState {
        when (kind) {
            1 -> {
                val that = wrapped as AppBarLayout
                // Insets are kept only when the bar fits system windows. It draws only when a foreground is
                // set and there is a top inset.
                val newInsets = if (that.fitsSystemWindows) insets else null
                // The work runs only when the root insets differ from the new ones, and it ends by
                // requesting layout.
                if (ViewCompat.getRootWindowInsets(that) != newInsets) {
                    // Example: with a status bar foreground and a 24px top inset, the bar draws.
                    // With no foreground, or with fitsSystemWindows false, it does not draw.
                    that.setWillNotDraw(!(that.statusBarForeground != null && (newInsets?.systemWindowInsetTop ?: 0) > 0))
                    that.requestLayout()
                }
            }
            else -> {
                val that = wrapped as CoordinatorLayout
                if (that.lastWindowInsets != insets) {
                    // Drawing is skipped only when there is no top inset and no background. A 24px
                    // inset or any background keeps it drawing.
                    that.setWillNotDraw(!(insets.systemWindowInsetTop > 0) && that.background == null)
                    val impl = insets
                    if (!impl.isConsumed()) {
                        val childCount: Int = that.childCount
                        for (i in 0..<childCount) {
                            val childAt: View = that.getChildAt(i)
                            if (childAt.fitsSystemWindows
                                && ((childAt.layoutParams) as CoordinatorLayout.LayoutParams).behavior != null
                                && impl.isConsumed()
                                ) {
                                break
                            }
                        }
                    }
                    that.requestLayout()
                }
            }
        }
        // Insets are returned unchanged from both branches, so none are consumed here.
        return insets
    };
    override fun getLinkUri2(): Uri? { return (wrapped as ContentInfo).linkUri };
    override fun getClip2(): ClipData? { return (wrapped as ContentInfo).clip }
    override fun getSource2(): Int { return (wrapped as ContentInfo).getSource(); }
    override fun getExtras2(): Bundle? { return (wrapped as ContentInfo).extras }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        var z = false
        // ActionMenuView keeps its item click listener private, so the holder wraps that listener.
        val that1 = wrapped
        // A null wrapped value yields false without touching the toolbar.
        if (that1 != null) {
            val that2 = (that1 as ToolbarMenuBridge).toolbar
            val iterator = that2.I.providers.iterator()
            if (iterator.hasNext())
                throw Errors.fromIterator(iterator)
            val that3 = that2.K
            if (that3 != null
                && (that3 as MenuClickAdapter).actionBar.callback.target.onMenuItemSelected(0, item)) {
                z = true
            }
        }
        return z
    };
    override fun getVerticalScrollFactor(): Float {
        // The scaled factor is negated, so a factor of 64 returns -64.
        return -ViewConfiguration.get((wrapped as NestedScrollView).context).scaledVerticalScrollFactor };
    /**
     * Slides an accepted view off by its full width and hides it. Example: width 300, kind 0,
     * left-to-right gives +300. With right-to-left, or with kind 1 and left-to-right, it gives -300.
     * Here kind holds the behavior's swipe direction, which the behavior does not make public.
     */
    override fun matches(view: View): Boolean {
        if ((wrapped as SwipeDismissBehavior<*>).canSwipeDismissView(view)) {
            val f: Int
            if (view.layoutDirection == View.LAYOUT_DIRECTION_RTL) f = 1 else f = 0
            val i = if ((((kind == 0
                        && f != 0)
                        || (kind == 1)
                        && f == 0))) -view.width else view.width
            view.offsetLeftAndRight(i)
            view.alpha = 0.0f
            return true
        }
        // Views the behavior cannot dismiss stay in place and are reported as not matched.
        return false
    };
    override fun onDiagnosticReceived(code: Int, data: Any?) {
        // Every diagnostic code and data value produces this same fixed message.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    };
    override fun abortScroll() { (wrapped as NestedScrollView).fling(0); }
    /**
     * Zero velocity returns false without touching the scroll. Otherwise the running fling is
     * stopped with fling(0) and a new one starts with the velocity truncated, so 1500.7 becomes
     * 1500.
     */
    override fun onFling(velocity: Float): Boolean {
        var z = false
        if (velocity != 0.0f) {
            abortScroll()
            (wrapped as NestedScrollView).fling(velocity.toInt())
            z = true
        }
        return z
    };
    override fun onSourceChanged(source: Int) {}
    override fun onSourceChangedCompat(source: Int) {};
    override fun onResultReceived(resultCode: Int, diagnostic: Any?) {
        // Code 9 and unknown codes map to an empty name, which is still logged at debug level.
        val diagnosticName = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        when (resultCode) {
            // Codes 6 to 8 log as errors and cast the diagnostic to Throwable, so a non-Throwable
            // value there throws ClassCastException.
            6, 7, 8 ->
                Log.e("ProfileInstaller", diagnosticName, diagnostic as Throwable?)
            else -> Log.d("ProfileInstaller", (diagnosticName))
        }
        (wrapped as ProfileInstallReceiver).resultCode = resultCode
    }

    /**
     * Kind 13 wraps an Animator; every other kind wraps a Runnable.
     */
    override fun onCancel() {
        when (kind) {
            13 -> (wrapped as Animator).end()
            else -> (wrapped as Runnable).run()
        }
    }
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Only response code 0 starts queries; any other code just logs the debug message.
        when (billingResult.responseCode) {
            0 -> {
                val activity = wrapped as AdActivity
                // The single product id comes from a string resource. It is wrapped in a list, but
                // only its first element is used.
                val productIds = ArrayList(listOf(activity.getString(2131820875)))
                val query = QueryProductDetailsParams.Product.newBuilder()
                query.setProductType("inapp")
                query.setProductId(productIds[0])
                // Product details and owned purchases are requested back to back, each with its
                // own BillingResponseHandler for the activity.
                activity.billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(listOf(query.build())).build(), BillingResponseHandler(activity))
                val client = activity.billingClient
                val listener = BillingResponseHandler(activity)
                val impl = client
                // Each failure branch still reports its result to the listener, so the
                // caller always gets an answer on these paths.
                if (!impl.isReady()) {
                    val result = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).build()
                    listener.onQueryPurchasesResponse(result, listOf())
                } else if (TextUtils.isEmpty("inapp")) {
                    Log.w("BillingClient", "Please provide a valid product type.")
                    val result = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.DEVELOPER_ERROR).build()
                    listener.onQueryPurchasesResponse(result, listOf())
                } else {
                    impl.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), listener)
                }
            }
            else -> Log.e("Billing", "Setup failed: ${billingResult.debugMessage}")
        }
    };

    /**
     * Only kind 6 wraps a ContentInfo, so only that kind gets the compat-style text; other kinds
     * use Object's default.
     */
    override fun toString(): String {
        return when (kind) {
            6 -> {
                "ContentInfoCompat{${wrapped as ContentInfo}}"
            }
            else -> super.toString()
        }
    }

    /**
     * The built ContentInfo is wrapped as a ContentInfoCompat.
     */
    override fun build(): ContentPayload {
        return ContentPayload.toContentInfoCompat((wrapped as ContentInfo.Builder).build())
    };
    /**
     * The builder setters work only on kind 5 holders, which wrap a ContentInfo.Builder.
     */
    override fun setExtras(extras: Bundle) {
        ContentInfoApi.setExtras(wrapped as ContentInfo.Builder, extras)
    };
    override fun setLinkUri(linkUri: Uri) {
        ContentInfoApi.setLinkUri(wrapped as ContentInfo.Builder, linkUri)
    };
    override fun setFlags(flags: Int) {
        ContentInfoApi.setFlags(wrapped as ContentInfo.Builder, flags)
    };

    fun requestFocusOnView() {
        val that = wrapped as View? ?: return
        // A view that is not an editor and not in edit mode looks up whatever currently has focus
        // in its window. An editor, or any view in edit mode, requests focus itself and is used.
        var view: View? = if (!that.isInEditMode && !that.onCheckIsTextEditor()) {
            that.rootView.findFocus()
        } else {
            that.requestFocus()
            that
        }
        // With nothing focused, the root's content view is used instead.
        if (view == null) {
            view = that.rootView.findViewById<View>(android.R.id.content)
        }
        // The runnable is posted only when that view's window has focus; otherwise nothing
        // happens.
        if (view != null && view.hasWindowFocus()) {
            view.post(ViewRunnable(view, 1));
        }
    };
    /**
     * A null wrapped view is ignored, and flags 0 passes no hide options.
     */
    fun hideKeyboard() {
        val that = wrapped as View?
        if (that != null) {
            (that.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager).hideSoftInputFromWindow(that.windowToken, 0)
        }
    }
}
