/*
 * Read-only product record from the server. productScore and productStock are ints that read 0
 * when the reply omits them, so a missing stock looks the same as none left.
 */
package com.quadavex.media.entity;

/**
 * A product in the points mall.
 */
public class InventoryGoodsEntity {
    private int id;
    private String productName;
    private String productPicture;
    private int productScore;
    private int productStock;
    private String productIntroduce;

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

    public int getProductStock() {
        return productStock;
    }

    public String getProductIntroduce() {
        return productIntroduce;
    }
}
