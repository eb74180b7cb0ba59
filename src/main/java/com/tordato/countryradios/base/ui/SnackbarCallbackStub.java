package com.tordato.countryradios.base.ui;

/**
 * Callback registered on the snackbar; it adds no behaviour.
 */
public final class SnackbarCallbackStub {
}
