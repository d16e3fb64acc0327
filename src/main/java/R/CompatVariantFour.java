/*
 * Final subclass that adds nothing; all its behavior comes from CollectionCompatBase.
 */
package R;

public final class CompatVariantFour extends CollectionCompatBase {}
