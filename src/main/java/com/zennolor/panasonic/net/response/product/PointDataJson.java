/*
 * Reads a point total from a reply as an int.
 */
package com.zennolor.panasonic.net.response.product;

import com.google.gson.annotations.SerializedName;

public class PointDataJson {
    @SerializedName("TotalPiont")
    private String totalPiont;

    /**
     * Returns 0, not an exception, for null, non-numeric or out-of-range text.
     */
    public int getTotalPiont() {
        try {
            return Integer.parseInt(totalPiont);
        } catch (Exception e) {
            return 0;
        }
    }
}
