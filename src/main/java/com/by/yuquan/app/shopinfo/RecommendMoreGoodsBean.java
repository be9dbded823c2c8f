/*
 * Holds one recommended goods row as ten String properties, each with a getter and a setter, the
 * bean shape fastjson fills by property name. Prices, sales volume and money amounts stay strings,
 * so callers convert them before any arithmetic, and a key missing from the JSON leaves its field
 * null.
 */
package com.by.yuquan.app.shopinfo;

/** One row of the "more recommendations" list, filled by fastjson (every value a string). */
public class RecommendMoreGoodsBean {
    /**
     * The field names keep the JSON keys' underscores, and the setters carry them too, so
     * setCoupon_price matches the key coupon_price.
     */
    private String thumb, type, title, shop, coupon_price, zk_final_price, volume, discount, coupon_money, commission_money;

    public String getThumb() { return thumb; }
    public void setThumb(String thumb) { this.thumb = thumb; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getShop() { return shop; }
    public void setShop(String shop) { this.shop = shop; }
    public String getCoupon_price() { return coupon_price; }
    public void setCoupon_price(String coupon_price) { this.coupon_price = coupon_price; }
    public String getZk_final_price() { return zk_final_price; }
    public void setZk_final_price(String zk_final_price) { this.zk_final_price = zk_final_price; }
    public String getVolume() { return volume; }
    public void setVolume(String volume) { this.volume = volume; }
    public String getDiscount() { return discount; }
    public void setDiscount(String discount) { this.discount = discount; }
    public String getCoupon_money() { return coupon_money; }
    public void setCoupon_money(String coupon_money) { this.coupon_money = coupon_money; }
    public String getCommission_money() { return commission_money; }
    public void setCommission_money(String commission_money) { this.commission_money = commission_money; }
}
