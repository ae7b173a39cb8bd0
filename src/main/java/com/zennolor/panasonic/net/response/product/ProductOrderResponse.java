/*
 * Builds the body for an order request: a list of product id and amount pairs, all kept as
 * strings.
 */
package com.zennolor.panasonic.net.response.product;

import java.util.List;

public class ProductOrderResponse {
    final List<Order> OrderList;

    public ProductOrderResponse(List<Order> orderList) {
        OrderList = orderList;
    }

    /**
     * One order line; both values are sent exactly as given, with no parsing or checks.
     */
    public static class Order {
        final String productid;
        final String amount;

        public Order(String productid, String amount) {
            this.productid = productid;
            this.amount = amount;
        }
    }
}
