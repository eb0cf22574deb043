/*
 * Holds one full user account record: mostly String fields plus four int fields (deliver, payment,
 * quan, receipt). Each field has a getter and setter that pass the value through unchanged. The
 * xUtils @Id annotation on user_id names the key column when the record is stored through that
 * library. UserEntity and RegisterEntity each hold a reference to this type, and unset String
 * fields read as null.
 */
package com.example.administrator.jianai.Entity;

import com.lidroid.xutils.db.annotation.Id;

public class RegisterInfoEntity {
    /**
     * address and address_id, plus province, city, country and district below, are independent
     * strings. Nothing here keeps them consistent with one another.
     */
    private String address;
    private String address_id;
    private String alias;
    private String answer;
    private String back_card;
    private String birthday;
    private String card;
    private String city;
    private String country;
    /**
     * credit_line, like frozen_money, user_money, pay_points and rank_points, is text, so "100.00"
     * stays "100.00". Sums need parsing first, for example new BigDecimal("100.00"), which throws
     * NumberFormatException on non-numeric text.
     */
    private String credit_line;
    /**
     * deliver is one of the four int fields. It defaults to 0 rather than null, so a zero may mean
     * either never set or a real value of 0.
     */
    private int deliver;
    private String district;
    private String ec_salt;
    /**
     * email is stored as given; the setter checks no format.
     */
    private String email;
    private String ewm_img;
    private String face_card;
    /**
     * flag is a free-form String; the setter enforces no allowed set of values.
     */
    private String flag;
    private String frozen_money;
    private String headimg;
    private String home_phone;
    private String is_special;
    /**
     * is_surplus_open is a String, not a boolean, so a check on it must compare text. Null means
     * it was never set.
     */
    private String is_surplus_open;
    /**
     * is_validated and validated are two separate fields; setting one never changes the other.
     */
    private String is_validated;
    private String last_ip;
    /**
     * last_login, last_time and reg_time are raw strings in whatever form the source supplies. No
     * parsing or ordering between them happens here.
     */
    private String last_login;
    private String last_time;
    private String mobile_phone;
    private String msn;
    private String office_phone;
    /**
     * parent_id is text, so comparing it with another id needs equals, since == on Strings
     * compares references.
     */
    private String parent_id;
    private String passwd_answer;
    private String passwd_question;
    private String password;
    private String pay_points;
    /**
     * payment is an int, so it holds whole numbers only, from Integer.MIN_VALUE to
     * Integer.MAX_VALUE. A value like 1.5 cannot be stored here.
     */
    private int payment;
    private String province;
    private String qq;
    private int quan;
    private String question;
    private String rank_points;
    private String real_name;
    /**
     * receipt, like payment and quan, stores any int without a range check; the setters never
     * reject negatives.
     */
    private int receipt;
    private String reg_time;
    private String salt;
    private String sex;
    /**
     * status is text, so code branching on it must compare strings. No allowed values are
     * enforced.
     */
    private String status;
    private String surplus_password;
    /**
     * Marks user_id as the primary-key column "user_id" for xUtils, so records with equal user_id
     * values map to the same stored row.
     */
    @Id(column = "user_id")
    private String user_id;
    private String user_money;
    private String user_name;
    /**
     * user_rank is a String even when it holds a number, so "10" compared as text sorts before
     * "9". Parse it before any numeric comparison.
     */
    private String user_rank;
    private String validated;
    /**
     * visit_count is text too. Incrementing it means parsing, adding one and writing the new
     * string back through setVisit_count, so "4" becomes "5".
     */
    private String visit_count;

    public String getAddress() {
        return address;
    }

    public String getAddress_id() {
        return address_id;
    }

    public String getAlias() {
        return alias;
    }

    public String getAnswer() {
        return answer;
    }

    public String getBack_card() {
        return back_card;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCard() {
        return card;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCredit_line() {
        return credit_line;
    }

    public int getDeliver() {
        return deliver;
    }

    public String getDistrict() {
        return district;
    }

    public String getEc_salt() {
        return ec_salt;
    }

    public String getEmail() {
        return email;
    }

    public String getEwm_img() {
        return ewm_img;
    }

    public String getFace_card() {
        return face_card;
    }

    public String getFlag() {
        return flag;
    }

    public String getFrozen_money() {
        return frozen_money;
    }

    /**
     * This headimg is a field separate from PersonEntity's headimg; nothing here links or copies
     * the two.
     */
    public String getHeadimg() {
        return headimg;
    }

    public String getHome_phone() {
        return home_phone;
    }

    public String getIs_special() {
        return is_special;
    }

    public String getIs_surplus_open() {
        return is_surplus_open;
    }

    public String getIs_validated() {
        return is_validated;
    }

    public String getLast_ip() {
        return last_ip;
    }

    public String getLast_login() {
        return last_login;
    }

    public String getLast_time() {
        return last_time;
    }

    /**
     * mobile_phone, home_phone and office_phone are strings, which keeps leading zeros and a '+'
     * intact. An int would turn "0123" into 123.
     */
    public String getMobile_phone() {
        return mobile_phone;
    }

    public String getMsn() {
        return msn;
    }

    public String getOffice_phone() {
        return office_phone;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getPasswd_answer() {
        return passwd_answer;
    }

    public String getPasswd_question() {
        return passwd_question;
    }

    public String getPassword() {
        return password;
    }

    public String getPay_points() {
        return pay_points;
    }

    public int getPayment() {
        return payment;
    }

    public String getProvince() {
        return province;
    }

    public String getQq() {
        return qq;
    }

    public int getQuan() {
        return quan;
    }

    public String getQuestion() {
        return question;
    }

    public String getRank_points() {
        return rank_points;
    }

    public String getReal_name() {
        return real_name;
    }

    public int getReceipt() {
        return receipt;
    }

    public String getReg_time() {
        return reg_time;
    }

    public String getSalt() {
        return salt;
    }

    public String getSex() {
        return sex;
    }

    public String getStatus() {
        return status;
    }

    public String getSurplus_password() {
        return surplus_password;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_money() {
        return user_money;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_rank() {
        return user_rank;
    }

    public String getValidated() {
        return validated;
    }

    public String getVisit_count() {
        return visit_count;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setBack_card(String back_card) {
        this.back_card = back_card;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCredit_line(String credit_line) {
        this.credit_line = credit_line;
    }

    public void setDeliver(int deliver) {
        this.deliver = deliver;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEc_salt(String ec_salt) {
        this.ec_salt = ec_salt;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEwm_img(String ewm_img) {
        this.ewm_img = ewm_img;
    }

    public void setFace_card(String face_card) {
        this.face_card = face_card;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setFrozen_money(String frozen_money) {
        this.frozen_money = frozen_money;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setHome_phone(String home_phone) {
        this.home_phone = home_phone;
    }

    public void setIs_special(String is_special) {
        this.is_special = is_special;
    }

    public void setIs_surplus_open(String is_surplus_open) {
        this.is_surplus_open = is_surplus_open;
    }

    public void setIs_validated(String is_validated) {
        this.is_validated = is_validated;
    }

    public void setLast_ip(String last_ip) {
        this.last_ip = last_ip;
    }

    public void setLast_login(String last_login) {
        this.last_login = last_login;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public void setMsn(String msn) {
        this.msn = msn;
    }

    public void setOffice_phone(String office_phone) {
        this.office_phone = office_phone;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setPasswd_answer(String passwd_answer) {
        this.passwd_answer = passwd_answer;
    }

    public void setPasswd_question(String passwd_question) {
        this.passwd_question = passwd_question;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPay_points(String pay_points) {
        this.pay_points = pay_points;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setQuan(int quan) {
        this.quan = quan;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setRank_points(String rank_points) {
        this.rank_points = rank_points;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setReceipt(int receipt) {
        this.receipt = receipt;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSurplus_password(String surplus_password) {
        this.surplus_password = surplus_password;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_rank(String user_rank) {
        this.user_rank = user_rank;
    }

    public void setValidated(String validated) {
        this.validated = validated;
    }

    public void setVisit_count(String visit_count) {
        this.visit_count = visit_count;
    }
}
