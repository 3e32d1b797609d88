/*
 * Builds two static lookup tables that turn an enum constant's ordinal into a small case number,
 * one for AccountManager.AccountType and one for FavoriteType. Both are filled once in the static
 * initializer when the class is first loaded, and after that they are only read. Each entry is set
 * in its own try block, so one absent constant cannot stop the others from being set.
 */
package com.dalravik.tingting.ui.activity.my;

import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.favorite.FavoriteType;

// Ordinal lookup tables for switches over account types and favorite types.
class AccountFavoriteSwitchMap {
    /**
     * Sized from values().length so every ordinal has a slot; slots that are never assigned keep
     * the default 0.
     */
    static final int[] $SwitchMap$com$audio$tingting$app$AccountManager$AccountType = new int[AccountManager.AccountType.values().length];
    static final int[] $SwitchMap$com$audio$tingting$favorite$FavoriteType;

    static {
        // If the enum loaded at runtime lacks this constant, the reference throws
        // NoSuchFieldError; catching it leaves this slot at 0 and lets the next entry be set.
        try {
            $SwitchMap$com$audio$tingting$app$AccountManager$AccountType[AccountManager.AccountType.ACCOUNT_ORDINARY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$audio$tingting$app$AccountManager$AccountType[AccountManager.AccountType.ACCOUNT_AUTH.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$audio$tingting$app$AccountManager$AccountType[AccountManager.AccountType.ACCOUNT_PRESENTER.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$audio$tingting$app$AccountManager$AccountType[AccountManager.AccountType.ACCOUNT_BOKE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        // Allocated here rather than at its declaration, before its five entries are written.
        $SwitchMap$com$audio$tingting$favorite$FavoriteType = new int[FavoriteType.values().length];

        try {
            $SwitchMap$com$audio$tingting$favorite$FavoriteType[FavoriteType.FAVORITETYPE_AUDIO.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$audio$tingting$favorite$FavoriteType[FavoriteType.FAVORITETYPE_ALBUM.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$audio$tingting$favorite$FavoriteType[FavoriteType.FAVORITETYPE_FM.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$audio$tingting$favorite$FavoriteType[FavoriteType.FAVORITETYPE_SPECIAL.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$audio$tingting$favorite$FavoriteType[FavoriteType.FAVORITETYPE_SPEECK.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }

    }
}
