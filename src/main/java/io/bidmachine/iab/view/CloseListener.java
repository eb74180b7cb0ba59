package io.bidmachine.iab.view;

public interface CloseListener {

    /**
     * Notifies the registered listener that close view was clicked
     */
    void onCloseClick();

    /**
     * Separate from onCloseClick, which only reports that the close view was clicked.
     */
    void close();
}
