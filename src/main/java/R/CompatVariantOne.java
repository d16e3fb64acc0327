/*
 * Final subclass that adds nothing; all its behavior comes from CollectionCompatBase.
 */
package R;

public final class CompatVariantOne extends CollectionCompatBase {}
