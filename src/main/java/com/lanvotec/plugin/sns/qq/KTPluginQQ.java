/*
 * Starts a QQ status share: the constructor creates the shared SDK instance, and postStatus keeps
 * the status map and callback in static fields, then launches KTQQActivity with the action
 * "postStatus".
 */
package com.lanvotec.plugin.sns.qq;

import android.content.Context;
import android.content.Intent;

import com.lanvotec.plugin.KTPluginExecutor;
import com.tencent.tauth.Tencent;

import java.util.HashMap;

public class KTPluginQQ
{
    static HashMap status;
    static KTPluginExecutor.Callback callback;
    static Tencent tencent;

    public KTPluginQQ(Context context, String appId)
    {
        tencent = Tencent.createInstance(appId, context);
    }

    public void postStatus(Context context, HashMap status, KTPluginExecutor.Callback callback)
    {
        // Static so the separately started activity can reach them; each call overwrites the
        // previous values.
        KTPluginQQ.status = status;
        KTPluginQQ.callback = callback;
        context.startActivity(new Intent(context, KTQQActivity.class).putExtra("action", "postStatus"));
    }
}
