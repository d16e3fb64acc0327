/*
 * Tints a color toward an elevation overlay when it matches the configured surface color, using
 * the elevation and the screen density to set the overlay strength. The context constructor reads
 * one boolean and three colors from theme attributes, plus the display density.
 */
package elevation;

import com.google.android.material.resources.MaterialAttributes;

import android.content.Context;
import android.graphics.Color;

import com.google.android.material.color.MaterialColors;
import androidx.core.graphics.ColorUtils;

public class ElevationOverlay {
    /**
     * Math.round(5.1) gives 5, used as the alpha of the extra overlay layer.
     */
    public static final int ALPHA_SHIFT = (int) Math.round(5.1000000000000005);
    public final int overlayColor;
    public final int surfaceColor;
    public final int surfaceRgb;
    public final float density;
    public final boolean enabled;

    public ElevationOverlay(Context context) {
        this(MaterialAttributes.resolveBoolean(context, 2130968993, false), MaterialColors.getColor(context, 2130968992, 0), MaterialColors.getColor(context, 2130968991, 0), MaterialColors.getColor(context, 2130968866, 0), context.getResources().getDisplayMetrics().density);
    }

    public final int compositeOverlayIfNeeded(int i, float elevation) {
        int i2 = this.surfaceRgb;
        // The input is made opaque before the comparison, so a translucent surface color still
        // matches; its alpha is restored at the end.
        if (this.enabled && ColorUtils.setAlphaComponent(i, 255) == i2) {
            float f = this.density;
            float min;
            // Overlay fraction grows logarithmically with the elevation relative to the density.
            if (!(f <= 0.0f) && !(elevation <= 0.0f)) {
                // E.g. density 2 and elevation 2: log1p(1) is about 0.693, times 4.5 gives 3.12,
                // plus 2 gives 5.12, so the fraction is 0.0512; it is capped at 1.
                min = Math.min(((((float) Math.log1p(elevation / f)) * 4.5f) + 2.0f) / 100.0f, 1.0f);
            } else {
                min = 0.0f;
            }
            int alpha = Color.alpha(i);
            int blended = MaterialColors.layer(ColorUtils.setAlphaComponent(i, 255), this.surfaceColor, min);
            // A zero fraction leaves the color unchanged and skips the extra layer, and an overlay
            // color of 0 skips that layer as well.
            if (min > 0.0f) {
                int i3 = this.overlayColor;
                if (i3 != 0) {
                    blended = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(i3, ALPHA_SHIFT), blended);
                }
            }
            i = ColorUtils.setAlphaComponent(blended, alpha);
        }
        return i;
    }

    public ElevationOverlay(boolean z, int i, int i2, int i3, float f) {
        this.enabled = z;
        this.surfaceColor = i;
        this.overlayColor = i2;
        this.surfaceRgb = i3;
        this.density = f;
    }
}
