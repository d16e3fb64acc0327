// Stand-in for Unity Ads banners (com.unity3d.services.banners), not the real SDK.
package com.unity3d.services.banners;

public class BannerErrorInfo {
    public String errorMessage;
}
