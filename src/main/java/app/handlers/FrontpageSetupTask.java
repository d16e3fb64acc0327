package app.handlers;

import android.app.Dialog;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.cardview.widget.CardView;

import com.example.myapplication.Frontpage;
import com.android.billingclient.api.QueryProductDetailsParams;

import kotlin.collections.CollectionsKt;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Mode 0 starts a billing query for one in-app product. Any other mode builds and shows the
 * options dialog.
 */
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
                int i = Frontpage.DEFAULT_INDEX;
                TypedHolder typedHolder = new TypedHolder();
                QueryProductDetailsParams.Product.Builder valueHolder = QueryProductDetailsParams.Product.newBuilder();
                String string = frontpage.getString(2131820875);
                valueHolder.setProductId(string);
                valueHolder.setProductType("inapp");
                // Checked after the id is stored but before any entry or query is built, so a
                // missing id stops the run.
                if (string == null) {
                    throw new IllegalArgumentException("Product id must be provided.");
                }
                List listA = CollectionsKt.listOf(valueHolder.build());
                if (listA.isEmpty()) {
                    throw new IllegalArgumentException("Product list cannot be empty.");
                }
                // Collects distinct product types, skipping play_pass_subs, and rejects a mix of
                // more than one type.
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
                typedHolder.wrapped = List.copyOf(listA);
                // A null result is rejected before the query object is built.
                if (typedHolder.wrapped == null) {
                    throw new IllegalArgumentException("Product list must be set to a non empty list.");
                }
                QueryProductDetailsParams productQuery = QueryProductDetailsParams.newBuilder().setProductList((List) typedHolder.wrapped).build();
                // Results go to a BackgroundTask of kind 0 holding frontpage.
                frontpage.getBillingClient().queryProductDetailsAsync(productQuery, new BackgroundTask(frontpage, 0));
                break;
            default:
                int i2 = Frontpage.DEFAULT_INDEX;
                frontpage.getClass();
                Dialog dialog = new Dialog(frontpage);
                // 1 is Window.FEATURE_NO_TITLE. Features must be requested before setContentView,
                // or the platform throws.
                dialog.requestWindowFeature(1);
                dialog.setContentView(2131492918);
                Window window = dialog.getWindow();
                if (window != null) {
                    // A transparent window background means only the layout's own background
                    // shows.
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }
                CardView cardView = (CardView) dialog.findViewById(2131296382);
                CardView cardView2 = (CardView) dialog.findViewById(2131296383);
                CardView cardView3 = (CardView) dialog.findViewById(2131296385);
                CardView cardView4 = (CardView) dialog.findViewById(2131296384);
                // Hides the fourth card once ads are removed. The flag defaults to false, so the
                // card stays visible when the flag was never set.
                if (frontpage.getSharedPreferences("app_prefs", 0).getBoolean("ads_removed", false)) {
                    cardView4.setVisibility(8);
                }
                // All four card listeners share one animation instance.
                Animation animationLoadAnimation = AnimationUtils.loadAnimation(frontpage, com.example.myapplication.R.anim.fade_in);
                // Through DialogClickListener, this card opens the resource link, the next opens
                // the store listing and the third opens the share sheet.
                cardView.setOnClickListener(new DialogClickListener(animationLoadAnimation, frontpage, dialog, 2));
                cardView2.setOnClickListener(new DialogClickListener(animationLoadAnimation, frontpage, dialog, 0));
                cardView3.setOnClickListener(new DialogClickListener(animationLoadAnimation, frontpage, dialog, 1));
                cardView4.setOnClickListener(new MultiActionClickListener(0, animationLoadAnimation, frontpage));
                dialog.show();
                break;
        }
    }
}
