/*
 * Runs one of two Frontpage jobs, chosen by mode. Mode 0 builds a product-details query for a
 * single in-app product and sends it through the page's billing client, with a BackgroundTask of
 * mode 0 receiving the result asynchronously. Any other mode builds the menu dialog, wires its
 * four cards to DialogClickListener or MultiActionClickListener, and shows it.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.cardview.widget.CardView;

import com.example.myapplication.Frontpage;
import com.example.myapplication.R;
import com.android.billingclient.api.QueryProductDetailsParams;

import kotlin.collections.CollectionsKt;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class FrontpageSetupTask implements Runnable {
    public final int mode;
    public final Frontpage frontpage;

    public FrontpageSetupTask(Frontpage frontpage, int i) {
        this.mode = i;
        this.frontpage = frontpage;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Frontpage frontpage = this.frontpage;
        switch (this.mode) {
            case 0:
                // Query the details of the in-app product
                TypedHolder typedHolder = new TypedHolder();
                QueryProductDetailsParams.Product.Builder valueHolder = QueryProductDetailsParams.Product.newBuilder();
                // The product id comes from a string resource; setProductId runs before the null
                // check, so the check only stops the list from being built.
                String string = frontpage.getString(2131820875);
                valueHolder.setProductId(string);
                valueHolder.setProductType("inapp");
                if (string == null) {
                    throw new IllegalArgumentException("Product id must be provided.");
                }
                List listA = CollectionsKt.listOf(valueHolder.build());
                if (listA.isEmpty()) {
                    throw new IllegalArgumentException("Product list cannot be empty.");
                }
                // Collects the product types, leaving out play_pass_subs; with one inapp product
                // the set is {inapp}, size 1, so the same-type check passes.
                HashSet hashSet = new HashSet();
                Iterator it = listA.iterator();
                while (it.hasNext()) {
                    String str = ((QueryProductDetailsParams.Product) it.next()).getProductType();
                    if (!"play_pass_subs".equals(str)) {
                        hashSet.add(str);
                    }
                }
                if (hashSet.size() > 1) {
                    throw new IllegalArgumentException("All products should be of the same product type.");
                }
                // The validated list is stored on the holder and read back when the query
                // parameters are built.
                typedHolder.wrapped = List.copyOf(listA);
                if (typedHolder.wrapped == null) {
                    throw new IllegalArgumentException("Product list must be set to a non empty list.");
                }
                QueryProductDetailsParams productQuery = QueryProductDetailsParams.newBuilder().setProductList((List) typedHolder.wrapped).build();
                // The call returns at once; the product details arrive later at the
                // BackgroundTask.
                frontpage.getBillingClient().queryProductDetailsAsync(productQuery, new BackgroundTask(frontpage, 0));
                break;
            default:
                Dialog dialog = new Dialog(frontpage);
                // Features must be requested before setContentView, or the platform throws.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_menu);
                // getWindow may return null, in which case the background step is skipped.
                Window window = dialog.getWindow();
                if (window != null) {
                    // A transparent window background lets only the dialog layout's own shapes
                    // show.
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }
                CardView linkCard = dialog.findViewById(R.id.card_link);
                CardView rateCard = dialog.findViewById(R.id.card_rate);
                CardView shareCard = dialog.findViewById(R.id.card_share);
                CardView removeAdsCard = dialog.findViewById(R.id.card_remove_ads);
                // Hides the remove-ads card once ads are removed. The flag defaults to false, so the
                // card stays visible when the flag was never set.
                if (frontpage.getSharedPreferences("app_prefs", 0).getBoolean("ads_removed", false)) {
                    removeAdsCard.setVisibility(View.GONE);
                }
                // One animation instance is shared by all four card listeners.
                Animation clickAnimation = AnimationUtils.loadAnimation(frontpage, R.anim.fade_in);
                // Listener modes: link card 2 opens the course link, rate card 0 the store page,
                // share card 1 the share chooser.
                linkCard.setOnClickListener(new DialogClickListener(clickAnimation, frontpage, dialog, 2));
                rateCard.setOnClickListener(new DialogClickListener(clickAnimation, frontpage, dialog, 0));
                shareCard.setOnClickListener(new DialogClickListener(clickAnimation, frontpage, dialog, 1));
                // The remove-ads card's click goes to MultiActionClickListener mode 0 with the
                // same animation, whether or not the card was hidden above.
                removeAdsCard.setOnClickListener(new MultiActionClickListener(0, clickAnimation, frontpage));
                dialog.show();
                break;
        }
    }
}
