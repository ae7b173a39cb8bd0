/*
 * Request body for a product query: a point range and a record value, sent as strings under the
 * field names.
 */
package com.zennolor.panasonic.net.response.product;

public class ProductResponse {
    final String point_from;
    final String point_to;
    final String record;

    public ProductResponse(String point_from, String point_to, String record) {
        this.point_from = point_from;
        this.point_to = point_to;
        this.record = record;
    }
}
