/*
 * Error record passed to a callback's failure method; its code, message, detail and extra message
 * are fixed at construction.
 */
package com.lanvotec.plugin;

import android.content.Context;

public class KTPluginError
{
    public final int code;
    public final String message;
    public final String detail;
    public final String extraMessage;

    public KTPluginError(int code, String message, String detail, String extraMessage, Context context)
    {
        this.code = code;
        this.message = message;
        this.detail = detail;
        this.extraMessage = extraMessage;
    }
}
