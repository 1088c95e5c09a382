package com.quadavex.media.entity;

/**
 * An order of a product in the points mall.
 */
public class ProductOrderInfo {
}
