/*
 * Holds one record as a plain bean: each private field has a getter that returns it and a setter
 * that overwrites it, with no checks, conversions or derived values. Nothing runs between calls,
 * so sets and gets work in any order, and a getter returns null, 0 or 0L for a field that was
 * never set. The class implements Serializable, so an instance can go through Java serialization
 * together with the Administrators object and the lists it points to.
 */
package com.tool.component.model;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no serialVersionUID, so Java serialization computes one from the class's shape. Adding,
 * removing or retyping a field changes that value, and copies serialized earlier then fail to read
 * back with an InvalidClassException.
 */
public class Carry implements Serializable {

    private int id;
    private String name;
    /**
     * Many fields from here down are typed Object, so the setter accepts any value and every
     * reader must cast or check the type itself. A wrong cast fails only where the value is used,
     * with a ClassCastException.
     */
    private Object carryAccount;
    private Object password;
    private Object phoneNum;
    private Object city;
    private int orderNumber;
    /**
     * flag, confirmFlag and the other int codes below take any int with no range check. A field
     * that was never set reads as 0, so a stored 0 cannot be told apart from an unset value.
     */
    private int flag;
    private int confirmFlag;
    /**
     * Held by reference. Serializing a Carry also serializes this object, which fails with
     * NotSerializableException unless its runtime class is serializable.
     */
    private Administrators administrators;
    private int creditRating;
    private int driverNum;
    private Object carNum;
    /**
     * Time values are split across types: lastLoginTime and effectiveTime are Object, while
     * insertTime and modifyTime are long. Code that compares or formats them must handle each form
     * separately.
     */
    private Object lastLoginTime;
    private String contactPerson;
    private String contactPhoneNumber;
    private String type;
    private int auditStatus;
    private Object headPortraitUrl;
    private String businessqualification;
    private Object drivinglicense;
    private Object driverLicenseUrl;
    private Object carryCarimg;
    private Object transportCer;
    private Object postcard;
    private String remark;
    private String socialCode;
    private Object effectiveTime;
    private Object email;
    private Object address;
    /**
     * A long, so values beyond the int range fit; no unit or time zone is applied here, and the
     * number is stored exactly as given.
     */
    private long insertTime;
    private long modifyTime;
    private Object operator;
    private Object founder;
    /**
     * Another plain int whose meaning this class does not enforce; setting it only stores the
     * number, and nothing in this class reacts to it.
     */
    private int deleteFlag;
    /**
     * Wildcard element type: readers get elements as Object and, through this type, can add only
     * null. Each element must be serializable for the whole object to serialize.
     */
    private List<?> accounts;
    private List<?> carryOtherImg;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getCarryAccount() {
        return carryAccount;
    }

    public void setCarryAccount(Object carryAccount) {
        this.carryAccount = carryAccount;
    }

    public Object getPassword() {
        return password;
    }

    public void setPassword(Object password) {
        this.password = password;
    }

    public Object getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(Object phoneNum) {
        this.phoneNum = phoneNum;
    }

    public Object getCity() {
        return city;
    }

    public void setCity(Object city) {
        this.city = city;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getConfirmFlag() {
        return confirmFlag;
    }

    public void setConfirmFlag(int confirmFlag) {
        this.confirmFlag = confirmFlag;
    }

    public Administrators getAdministrators() {
        return administrators;
    }

    public void setAdministrators(Administrators administrators) {
        this.administrators = administrators;
    }

    public int getCreditRating() {
        return creditRating;
    }

    public void setCreditRating(int creditRating) {
        this.creditRating = creditRating;
    }

    public int getDriverNum() {
        return driverNum;
    }

    public void setDriverNum(int driverNum) {
        this.driverNum = driverNum;
    }

    public Object getCarNum() {
        return carNum;
    }

    public void setCarNum(Object carNum) {
        this.carNum = carNum;
    }

    public Object getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(Object lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getContactPhoneNumber() {
        return contactPhoneNumber;
    }

    public void setContactPhoneNumber(String contactPhoneNumber) {
        this.contactPhoneNumber = contactPhoneNumber;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public Object getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public void setHeadPortraitUrl(Object headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }

    public String getBusinessqualification() {
        return businessqualification;
    }

    public void setBusinessqualification(String businessqualification) {
        this.businessqualification = businessqualification;
    }

    public Object getDrivinglicense() {
        return drivinglicense;
    }

    public void setDrivinglicense(Object drivinglicense) {
        this.drivinglicense = drivinglicense;
    }

    public Object getDriverLicenseUrl() {
        return driverLicenseUrl;
    }

    public void setDriverLicenseUrl(Object driverLicenseUrl) {
        this.driverLicenseUrl = driverLicenseUrl;
    }

    public Object getCarryCarimg() {
        return carryCarimg;
    }

    public void setCarryCarimg(Object carryCarimg) {
        this.carryCarimg = carryCarimg;
    }

    public Object getTransportCer() {
        return transportCer;
    }

    public void setTransportCer(Object transportCer) {
        this.transportCer = transportCer;
    }

    public Object getPostcard() {
        return postcard;
    }

    public void setPostcard(Object postcard) {
        this.postcard = postcard;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSocialCode() {
        return socialCode;
    }

    public void setSocialCode(String socialCode) {
        this.socialCode = socialCode;
    }

    public Object getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(Object effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public Object getEmail() {
        return email;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    public Object getAddress() {
        return address;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    public long getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(long insertTime) {
        this.insertTime = insertTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public Object getOperator() {
        return operator;
    }

    public void setOperator(Object operator) {
        this.operator = operator;
    }

    public Object getFounder() {
        return founder;
    }

    public void setFounder(Object founder) {
        this.founder = founder;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public List<?> getAccounts() {
        return accounts;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getAccounts and the reverse. Passing null leaves the field null.
     */
    public void setAccounts(List<?> accounts) {
        this.accounts = accounts;
    }

    public List<?> getCarryOtherImg() {
        return carryOtherImg;
    }

    /**
     * Like setAccounts, keeps the given list by reference, so the caller and this object share one
     * list.
     */
    public void setCarryOtherImg(List<?> carryOtherImg) {
        this.carryOtherImg = carryOtherImg;
    }
}
