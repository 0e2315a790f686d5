// Stand-in for Tencent's QQ SDK, which no registry here serves. No QQ app runs here: shareToQQ keeps
// the share and the listener, through which QQ's answer is given.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent
{
    public Bundle shareParams;
    public IUiListener listener;

    public static Tencent createInstance(String appId, Context context)
    {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener)
    {
        shareParams = params;
        this.listener = listener;
    }
}
