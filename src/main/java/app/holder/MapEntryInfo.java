/*
 * Holds one shared x2.a0_2 built from x2.S0_2.STRING, x2.S0_2.MESSAGE and AdFormatInfo's default
 * instance.
 */
package app.holder;

public abstract class MapEntryInfo {

    /**
     * Reading AdFormatInfo.defaultInstance here forces AdFormatInfo's static initializer to run
     * first.
     */
    public static final x2.a0_2 entrySchema =
            new x2.a0_2(x2.S0_2.STRING, x2.S0_2.MESSAGE, AdFormatInfo.defaultInstance);
}
