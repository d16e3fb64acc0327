package R;

/**
 * The common base of the CompatVariant classes.
 */
public class CollectionCompatBase {
}
