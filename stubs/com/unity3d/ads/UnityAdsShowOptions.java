// Stand-in for Unity Ads (com.unity3d.ads), not the real SDK: show options carry nothing here.
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
