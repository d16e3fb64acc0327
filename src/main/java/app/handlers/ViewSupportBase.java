/*
 * Final subclass of BaseComponent that adds no members of its own.
 */
package app.handlers;

import base.BaseComponent;

public final class ViewSupportBase extends BaseComponent {
}
