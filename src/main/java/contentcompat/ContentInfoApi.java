/*
 * Static helpers that create and fill platform ContentInfo.Builder objects, so callers reach the
 * API 31 class only through here. Each setter forwards one value to the builder it is handed.
 */
package contentcompat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/** The platform ContentInfo calls that TypedHolder's content kinds make (API 31 and above). */
public final class ContentInfoApi {
    /**
     * Private, so the class only ever serves its static helpers.
     */
    private ContentInfoApi() {
    }

    public static void prepare() {
    }

    public static ContentInfo.Builder newBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static ContentInfo.Builder builderFrom(ContentInfo info) {
        return new ContentInfo.Builder(info);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }
}
