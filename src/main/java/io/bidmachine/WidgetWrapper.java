/*
 * Holds one widget passed to the constructor as a WidgetProvider.
 */
package io.bidmachine;

public final class WidgetWrapper implements WidgetProvider {
    public final androidx.appcompat.widget.w widget;

    public WidgetWrapper(androidx.appcompat.widget.w widget) {
        this.widget = widget;
    }
}
