/*
 * Holds one account record as a plain bean whose getters return fields and whose setters overwrite
 * them without checks. Unlike Carry, it does not implement Serializable, so Java serialization of
 * it fails with NotSerializableException. Its driver field refers to a DriverInfo object held by
 * reference.
 */
package com.tool.component.model;

public class DriverAccount {

    private int id;
    /**
     * transferMoney is Object while money is int, so the caller must cast and convert before
     * comparing or adding the two amounts.
     */
    private Object transferMoney;
    /**
     * lastTime, insertTime and modifyTime are long and stored exactly as given; any that were
     * never set read as 0.
     */
    private long lastTime;
    /**
     * Payment details mix types: the two wallet account/name pairs are String and the bank fields
     * are Object, so readers must cast the latter.
     */
    private String wxPayAccount;
    private String wxPayName;
    private String aliPayAccount;
    private String aliPayName;
    private Object accountName;
    private Object bankName;
    private Object bankCard;
    private Object subbranch;
    private long insertTime;
    private long modifyTime;
    private Object operator;
    private Object founder;
    /**
     * Holds the same DriverInfo instance the caller set; no copy is made.
     */
    private DriverInfo driver;
    private int deleteFlag;
    /**
     * An int, so the balance holds whole numbers only and is limited to the int range; an amount
     * such as 12.5 cannot be stored here as is.
     */
    private int money;//总账户余额

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMoney() {
        return money;
    }

    /**
     * No check on the value: negative amounts and sums that overflowed are stored unchanged.
     */
    public void setMoney(int money) {
        this.money = money;
    }

    public Object getTransferMoney() {
        return transferMoney;
    }

    public void setTransferMoney(Object transferMoney) {
        this.transferMoney = transferMoney;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public String getWxPayAccount() {
        return wxPayAccount;
    }

    public void setWxPayAccount(String wxPayAccount) {
        this.wxPayAccount = wxPayAccount;
    }

    public String getWxPayName() {
        return wxPayName;
    }

    public void setWxPayName(String wxPayName) {
        this.wxPayName = wxPayName;
    }

    public String getAliPayAccount() {
        return aliPayAccount;
    }

    public void setAliPayAccount(String aliPayAccount) {
        this.aliPayAccount = aliPayAccount;
    }

    public String getAliPayName() {
        return aliPayName;
    }

    public void setAliPayName(String aliPayName) {
        this.aliPayName = aliPayName;
    }

    public Object getAccountName() {
        return accountName;
    }

    public void setAccountName(Object accountName) {
        this.accountName = accountName;
    }

    public Object getBankName() {
        return bankName;
    }

    public void setBankName(Object bankName) {
        this.bankName = bankName;
    }

    public Object getBankCard() {
        return bankCard;
    }

    public void setBankCard(Object bankCard) {
        this.bankCard = bankCard;
    }

    public Object getSubbranch() {
        return subbranch;
    }

    public void setSubbranch(Object subbranch) {
        this.subbranch = subbranch;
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

    public DriverInfo getDriver() {
        return driver;
    }

    public void setDriver(DriverInfo driver) {
        this.driver = driver;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

}
