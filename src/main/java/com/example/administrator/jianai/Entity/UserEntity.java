/*
 * Groups a user's id and phone with references to a LoginInfoEntity, a RegisterInfoEntity and a
 * PersonEntity. Getters hand back the stored references themselves, so changes made through them
 * alter the objects this instance holds, and unset fields read as null. The xUtils @Id annotation
 * makes id the key column when the class is stored through that library.
 */
package com.example.administrator.jianai.Entity;

import com.lidroid.xutils.db.annotation.Id;

public class UserEntity {
    @Id(column = "id")
    private String id;
    private String phone;
    private LoginInfoEntity loginInfoEntity;
    private RegisterInfoEntity registerInfoEntity;
    private PersonEntity personEntity;

    public String getId() {
        return id;
    }

    public LoginInfoEntity getLoginInfoEntity() {
        return loginInfoEntity;
    }

    public PersonEntity getPersonEntity() {
        return personEntity;
    }

    public String getPhone() {
        return phone;
    }

    public RegisterInfoEntity getRegisterInfoEntity() {
        return registerInfoEntity;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLoginInfoEntity(LoginInfoEntity loginInfoEntity) {
        this.loginInfoEntity = loginInfoEntity;
    }

    public void setPersonEntity(PersonEntity personEntity) {
        this.personEntity = personEntity;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegisterInfoEntity(RegisterInfoEntity registerInfoEntity) {
        this.registerInfoEntity = registerInfoEntity;
    }
}
