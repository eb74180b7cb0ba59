package io.bidmachine;

/** Provides a widget (WidgetWrapper holds one). */
public interface WidgetProvider {
}
