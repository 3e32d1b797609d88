/*
 * Maps each Account.AccountType ordinal to a fixed case number, so code that switches on these
 * numbers does not depend on the order the enum constants are declared in.
 */
package com.dalravik.tingting.ui.activity.my;

import com.dalravik.tingting.account.Account;

class AccountTypeSwitchMap
{
	/**
	 * The array is sized by values().length, and any slot that is never assigned stays 0.
	 */
	static final int[] $SwitchMap$com$audio$tingting$account$Account$AccountType = new int[Account.AccountType
			.values().length];

	static
	{
		try
		{
			// ACCOUNT_ORDINARY gets 1, ACCOUNT_PRESENTER gets 2 and ACCOUNT_BOKE gets 3. A
			// constant that is absent at run time throws NoSuchFieldError, which is swallowed so
			// its slot stays 0.
			$SwitchMap$com$audio$tingting$account$Account$AccountType[Account.AccountType.ACCOUNT_ORDINARY
					.ordinal()] = 1;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$com$audio$tingting$account$Account$AccountType[Account.AccountType.ACCOUNT_PRESENTER
					.ordinal()] = 2;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$com$audio$tingting$account$Account$AccountType[Account.AccountType.ACCOUNT_BOKE
					.ordinal()] = 3;
		}
		catch (NoSuchFieldError e)
		{
		}
	}
}
