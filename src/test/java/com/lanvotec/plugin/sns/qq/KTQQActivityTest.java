/*
 * Robolectric tests that drive KTQQActivity through KTPluginQQ.postStatus, with the test class as
 * the callback. Each test inspects the share Bundle that the Tencent instance captured, then fires
 * its listener to check how completion, cancellation and errors reach the callback.
 */
package com.lanvotec.plugin.sns.qq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanvotec.plugin.KTPluginError;
import com.lanvotec.plugin.KTPluginExecutor;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class KTQQActivityTest implements KTPluginExecutor.Callback
{
    /**
     * Stands in for the host screen; its shadow exposes the intent that postStatus starts.
     */
    Activity game = Robolectric.buildActivity(Activity.class).get();
    /**
     * Holds the last outcome each callback delivered; these stay null until the matching callback
     * runs.
     */
    Object result;
    KTPluginError error;

    public void onExecutionSuccess(Object r)
    {
        result = r;
    }

    public void onExecutionFailure(KTPluginError e)
    {
        error = e;
    }

    KTQQActivity post(HashMap<String, String> status)
    {
        new KTPluginQQ(game, "appId").postStatus(game, status, this);
        // Robolectric does not launch started intents, so this builds the activity from the
        // captured intent and runs onCreate, which performs the share.
        return Robolectric.buildActivity(KTQQActivity.class, shadowOf(game).getNextStartedActivity()).create().get();
    }

    @Test
    public void postsStatusAndReportsCompletion()
    {
        HashMap<String, String> status = new HashMap<>();
        status.put("title", "t");
        status.put("content", "c");
        status.put("url", "u");
        status.put("image", "i");
        KTQQActivity activity = post(status);
        Bundle share = KTPluginQQ.tencent.shareParams;
        assertEquals(1, share.getInt("req_type"));
        // Joining the four fields lets one assertion check the mapping title→title,
        // content→summary, url→targetUrl and image→imageUrl.
        assertEquals("t c u i", share.getString("title") + " " + share.getString("summary") + " "
                + share.getString("targetUrl") + " " + share.getString("imageUrl"));
        // Simulates QQ's reply through the listener the activity handed to shareToQQ; the response
        // arrives unchanged and the activity finishes.
        KTPluginQQ.tencent.listener.onComplete("done");
        assertEquals("done", result);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fillsShareDefaults()
    {
        HashMap<String, String> status = new HashMap<>();
        status.put("content", "abcdefghijklmnopqrstuvwxy");
        post(status);
        Bundle share = KTPluginQQ.tencent.shareParams;
        // With no title, the first 20 characters of the content plus "..." are used: 25 letters
        // give "abcdefghijklmnopqrst...".
        assertEquals("abcdefghijklmnopqrst...", share.getString("title"));
        // A missing url falls back to a fixed default target, while a missing image leaves
        // imageUrl unset.
        assertEquals("http://www.baidu.com", share.getString("targetUrl"));
        assertNull(share.getString("imageUrl"));
        // The activity clears the static status once it has read it.
        assertNull(KTPluginQQ.status);
        post(new HashMap<>());
        share = KTPluginQQ.tencent.shareParams;
        // Empty content yields an empty summary, and its 20-character prefix is empty, so the
        // title is just "...".
        assertEquals("", share.getString("summary"));
        assertEquals("...", share.getString("title"));
    }

    @Test
    public void reportsQQFailures()
    {
        KTQQActivity activity = post(new HashMap<>());
        IUiListener qq = KTPluginQQ.tencent.listener;
        // A null error reports nothing.
        qq.onError(null);
        assertNull(error);
        qq.onCancel();
        assertEquals(11005, error.code);
        // This code and message pair yields 11008 and carries the SDK hint as extra message.
        qq.onError(new UiError(-4, "QQ " + activity.getString(R.string.sdk_error), null));
        assertEquals(11008, error.code);
        assertEquals(activity.getString(R.string.sdk_error_hint), error.extraMessage);
        // Other errors yield 11006, with the QQ code prefixed to the failure text; detail falls
        // back to errorMessage when errorDetail is null.
        qq.onError(new UiError(-6, "bad", "bad share"));
        assertEquals(11006, error.code);
        assertEquals("-6 " + activity.getString(R.string.share_failed), error.message);
        assertEquals("bad share", error.detail);
        qq.onError(new UiError(-6, "bad", null));
        assertEquals("bad", error.detail);
        assertNull(result);
    }

    @Test
    public void otherActionsDoNothing()
    {
        new KTPluginQQ(game, "appId");
        for (String action : new String[] {"other", null})
        {
            Intent intent = new Intent(game, KTQQActivity.class).putExtra("action", action);
            // Any action other than "postStatus", including none, leaves the activity open and
            // shares nothing.
            assertFalse(Robolectric.buildActivity(KTQQActivity.class, intent).create().get().isFinishing());
        }
        assertNull(KTPluginQQ.tencent.shareParams);
    }
}
