package coreview;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/** The parts of a ContentInfo, as TypedHolder kind 6 gives them. */
public interface ContentSource {
    ContentInfo getContentInfo();

    ClipData getClip2();

    int getSource2();

    int getFlags2();

    Uri getLinkUri2();

    Bundle getExtras2();
}
