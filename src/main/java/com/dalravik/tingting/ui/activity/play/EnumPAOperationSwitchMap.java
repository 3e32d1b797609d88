/*
 * Lookup table, filled once at class load, that gives OPERATIOIN_GUESS_SUBSCRIBE case 1,
 * OPERATION_DOWNLOAD_VOD case 2, and every other ordinal 0.
 */
package com.dalravik.tingting.ui.activity.play;

import com.dalravik.tingting.play.EnumPAOperation;

// Maps EnumPAOperation ordinals to switch case labels.
class EnumPAOperationSwitchMap
{

    static final int $SwitchMap$com$audio$tingting$play$EnumPAOperation[];

    static 
    {
        $SwitchMap$com$audio$tingting$play$EnumPAOperation = new int[EnumPAOperation.values().length];
        try
        {
            // A constant missing at run time raises NoSuchFieldError, which is swallowed so its
            // entry stays 0.
            $SwitchMap$com$audio$tingting$play$EnumPAOperation[EnumPAOperation.OPERATIOIN_GUESS_SUBSCRIBE.ordinal()] = 1;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$com$audio$tingting$play$EnumPAOperation[EnumPAOperation.OPERATION_DOWNLOAD_VOD.ordinal()] = 2;
        }
        catch (NoSuchFieldError ignored) { }
    }
}
