/*
 * The login payload: the user's profile fields, codes and the companies they belong to. It is
 * Serializable, so the whole object, company list included, can go into an Intent or Bundle. Gson
 * fills it from the answer, and the setters let screens change single fields afterwards. Gson maps
 * JSON keys by field name, so renaming any field leaves it null after parsing and stops it being
 * read from JSON already stored.
 */
package com.lannetia.gdd.bean.user;

import java.io.Serializable;
import java.util.List;

/**
 * The logged-in merchant user, as the login answer gives it; stored as JSON by UserInfoStore.
 */
public class UserInfoBean implements Serializable {

    /**
     * A numeric id kept apart from usercode, which is a string; the requests take both as separate
     * parameters.
     */
    private int id;
    private String username;
    private String phone;
    private String email;
    private String sex;
    private String birthday;
    /** 厂家 */
    private String changjia;
    /** 职务 */
    private String zhiwu;
    private String usercode;
    private String companyId;
    /** The account typed at login, attached by LoginActivity. */
    private String userAccount;
    /**
     * Spelled companys to match the JSON key Gson reads it from; the list stays null when the key
     * is absent.
     */
    private List<Company> companys;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getChangjia() {
        return changjia;
    }

    public String getZhiwu() {
        return zhiwu;
    }

    public void setZhiwu(String zhiwu) {
        this.zhiwu = zhiwu;
    }

    public String getUsercode() {
        return usercode;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public List<Company> getCompanys() {
        return companys;
    }

    public void setCompanys(List<Company> companys) {
        this.companys = companys;
    }

    /** A branch company of the user, with its province. */
    public static class Company implements Serializable {
        private String companyName;
        private String provinceId;
        private String provinceName;

        public String getCompanyName() {
            return companyName;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }
    }
}
