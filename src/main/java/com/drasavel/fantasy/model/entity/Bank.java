package com.drasavel.fantasy.model.entity;

/**
 * One bank from the bank list; id is matched against BankAccount.bankId.
 */
public class Bank {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
