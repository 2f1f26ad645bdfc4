/*
 * Holds three wallet values in a Serializable object with getter and setter pairs and no checks.
 * money is a boxed Long, so it stays null until set, and unboxing it then throws.
 */
package com.ck.drivier.wallet.bean;

import java.io.Serializable;

public class WalletBean implements Serializable {
    private String bankInfo;   //银行卡信息
    private String withdrawalRecord;  //提现记录
    private Long money;   //钱


    public String getBankInfo() {
        return bankInfo;
    }

    public void setBankInfo(String bankInfo) {
        this.bankInfo = bankInfo;
    }

    public String getWithdrawalRecord() {
        return withdrawalRecord;
    }

    public void setWithdrawalRecord(String withdrawalRecord) {
        this.withdrawalRecord = withdrawalRecord;
    }

    public Long getMoney() {
        return money;
    }

    public void setMoney(Long money) {
        this.money = money;
    }


}
