package com.dalravik.tingting.account;

/**
 * The old name of AccountManager, kept for the code that still writes Account.AccountType;
 * AccountType is inherited from AccountManager.
 */
public class Account extends AccountManager {
}
