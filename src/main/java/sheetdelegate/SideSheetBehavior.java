package sheetdelegate;

import android.view.View;

/**
 * Material's SideSheetBehavior with the state it keeps private (edge delegate c, child width n,
 * parent width o, parent inner edge p, inner margin q) in reach of the sheet delegates.
 */
public class SideSheetBehavior extends com.google.android.material.sidesheet.SideSheetBehavior<View> {
    public SheetEdgeDelegate c;
    public int n;
    public int o;
    public int p;
    public int q;
}
