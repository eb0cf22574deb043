/*
 * Groups a bind string, one OrderStoreDetailImgEntity and a list of OrderStoreDetialInfoEntity
 * entries, each with its own hairdresser_id. Getters return the stored references directly, so
 * changes to the returned list or object are seen by this instance. Unset fields read as null.
 */
package com.example.administrator.jianai.Entity;

import java.util.List;

public class OrderStoreDetailEntity {
    private String bind;
    private OrderStoreDetailImgEntity img;
    private List<OrderStoreDetialInfoEntity> info;

    public String getBind() {
        return bind;
    }

    public OrderStoreDetailImgEntity getImg() {
        return img;
    }

    public List<OrderStoreDetialInfoEntity> getInfo() {
        return info;
    }

    public void setBind(String bind) {
        this.bind = bind;
    }

    public void setImg(OrderStoreDetailImgEntity img) {
        this.img = img;
    }

    public void setInfo(List<OrderStoreDetialInfoEntity> info) {
        this.info = info;
    }
}
