// Stand-in for Unity Ads banners (com.unity3d.services.banners), not the real SDK.
package com.unity3d.services.banners;

public class UnityBannerSize {
    public UnityBannerSize(int width, int height) {
    }
}
