package base;

/**
 * The base ViewSupportBase extends.
 */
public class BaseComponent {
}
