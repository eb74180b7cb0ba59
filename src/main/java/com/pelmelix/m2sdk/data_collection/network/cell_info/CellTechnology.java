/*
 * Lists the six radio technologies that CellTechnologyResolver maps telephony objects onto.
 */
package com.pelmelix.m2sdk.data_collection.network.cell_info;

public enum CellTechnology {
    LTE,
    GSM,
    NR,
    CDMA,
    WCDMA,
    TDSCDMA;

    public static final CellTechnologyResolver resolver = new CellTechnologyResolver();
}
