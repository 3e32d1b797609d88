package com.dalravik.tingting.account;

/**
 * AccountManager 的旧名字，留给仍写作 Account.AccountType 的代码；AccountType 由 AccountManager 继承而来。
 */
public class Account extends AccountManager {
}
