/*
 * Holds a payout account identifier and the real name registered to it as two independent mutable
 * strings; nothing is validated or parcelled, and both start as null.
 */
package com.drasavel.fantasy.model.entity;

public class AliAccount {

    private String alipayAccount;
    private String alipayRealName;

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public String getAlipayRealName() {
        return alipayRealName;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public void setAlipayRealName(String alipayRealName) {
        this.alipayRealName = alipayRealName;
    }
}
