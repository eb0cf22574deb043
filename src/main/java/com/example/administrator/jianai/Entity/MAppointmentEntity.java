/*
 * Holds a list of MAppointmentInfoEntity under info and a String userypte. Both are null until
 * set, and getInfo returns the stored list itself.
 */
package com.example.administrator.jianai.Entity;

import java.util.List;

public class MAppointmentEntity {
    private List<MAppointmentInfoEntity> info;
    private String userypte;

    public List<MAppointmentInfoEntity> getInfo() {
        return info;
    }

    public String getUserypte() {
        return userypte;
    }

    public void setInfo(List<MAppointmentInfoEntity> info) {
        this.info = info;
    }

    public void setUserypte(String userypte) {
        this.userypte = userypte;
    }
}
