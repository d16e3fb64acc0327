/*
 * Unity banner listener that shows its container only when a banner has loaded and logs each load
 * result; click, shown and left-application events do nothing.
 */
package app.handlers;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

public final class BannerLoadListener implements BannerView.IListener {
    /**
     * The container toggled by load results; the banner view passed to each callback is not used.
     */
    public final FrameLayout container;

    public BannerLoadListener(FrameLayout frameLayout) {
        this.container = frameLayout;
    }

    @Override // com.unity3d.services.banners.BannerView.IListener
    public final void onBannerClick(BannerView bannerView) {
    }

    @Override // com.unity3d.services.banners.BannerView.IListener
    public final void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
        // A null error info still logs, with the message part reading null.
        Log.e("UnityBanner", "Banner failed to load: " + (bannerErrorInfo != null ? bannerErrorInfo.errorMessage : null));
        // Gone, so the container takes no layout space.
        this.container.setVisibility(View.GONE);
    }

    @Override // com.unity3d.services.banners.BannerView.IListener
    public final void onBannerLeftApplication(BannerView bannerView) {
    }

    @Override // com.unity3d.services.banners.BannerView.IListener
    public final void onBannerLoaded(BannerView bannerView) {
        Log.d("UnityBanner", "Banner loaded successfully");
        // Loading is the only event that makes the container visible.
        this.container.setVisibility(View.VISIBLE);
    }

    @Override // com.unity3d.services.banners.BannerView.IListener
    public final void onBannerShown(BannerView bannerView) {
    }
}
