package com.cyleren;

/**
 * Listens to the telephony hub: the serving cell's location changed.
 */
public interface CellLocationListener {
    void onCellLocationChanged(android.telephony.CellLocation location);
}
