/*
 * Pairs one OrderDresserDetailInfoEntity with one OrderStoreEntity as a single Serializable unit.
 * Both field types also implement Serializable, which Java serialization needs for these
 * non-transient fields. A field of a non-serializable type would make writing an instance throw
 * NotSerializableException.
 */
package com.example.administrator.jianai.Entity;

import java.io.Serializable;

public class OrderDresserDetailEntity implements Serializable {
    private static final long serialVersionUID = 6377251606221616322L;

    private OrderDresserDetailInfoEntity hairdresser_info;
    private OrderStoreEntity store_info;

    public OrderDresserDetailInfoEntity getHairdresser_info() {
        return hairdresser_info;
    }

    public OrderStoreEntity getStore_info() {
        return store_info;
    }

    public void setHairdresser_info(OrderDresserDetailInfoEntity hairdresser_info) {
        this.hairdresser_info = hairdresser_info;
    }

    public void setStore_info(OrderStoreEntity store_info) {
        this.store_info = store_info;
    }
}
