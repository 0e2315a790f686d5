package com.lanvotec.plugin.sns.qq;

import android.content.Context;
import android.content.Intent;

import com.lanvotec.plugin.KTPluginExecutor;
import com.tencent.tauth.Tencent;

import java.util.HashMap;

public class KTPluginQQ
{
    static HashMap a_3;
    static KTPluginExecutor.Callback b;
    static Tencent c;

    public KTPluginQQ(Context context, String appId)
    {
        c = Tencent.createInstance(appId, context);
    }

    public void postStatus(Context context, HashMap status, KTPluginExecutor.Callback callback)
    {
        a_3 = status;
        b = callback;
        context.startActivity(new Intent(context, KTQQActivity.class).putExtra("action", "postStatus"));
    }
}
