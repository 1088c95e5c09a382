/*
 * One points-mall order row: the order id, the product name and picture address, the points the
 * product cost, and the order time as a string.
 */
package com.quadavex.media.entity;

/**
 * An order of a product in the points mall.
 */
public class ProductOrderInfo {
    private int id;
    private String productName;
    private String productPicture;
    /**
     * The cost is a whole number of points, not money.
     */
    private int productScore;
    private String createTime;

    public int getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPicture() {
        return productPicture;
    }

    public int getProductScore() {
        return productScore;
    }

    public String getCreateTime() {
        return createTime;
    }
}
