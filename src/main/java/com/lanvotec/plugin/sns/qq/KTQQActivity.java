/*
 * Shares a pending status to QQ through the Tencent SDK when this activity is started with the
 * action extra set to postStatus, and then closes the activity. The status map, the callback and
 * the SDK instance are read from static fields of KTPluginQQ, so they must be set before the
 * activity is launched. postStatus builds the share parameters from the map, filling in defaults
 * for missing keys. An anonymous listener turns the SDK's error, complete or cancel outcome into a
 * success or failure dispatched to the callback.
 */
package com.lanvotec.plugin.sns.qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lanvotec.plugin.KTPluginError;
import com.lanvotec.plugin.KTPluginExecutor;
import com.lanvotec.util.KTLog;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.HashMap;

public class KTQQActivity extends Activity
{
    Context activityContext;
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        activityContext = this;
        
        Intent intent = getIntent();
        String actionString = intent.getStringExtra("action");
        // Any other action, or no action, leaves the activity open and does nothing.
        if ("postStatus".equalsIgnoreCase(actionString))
        {
            postStatus(this, KTPluginQQ.status, KTPluginQQ.callback);
            // Only the status is cleared, so a later launch without a new status would pass null
            // to postStatus. The callback field is left as it was.
            KTPluginQQ.status = null;
            
            finish();
        }
    }

    public static final String KEY_STATUSURL = "url";
    public static final String KEY_STATUSTITILE = "title";
    public static final String KEY_STATUSCONTENT = "content";
    public static final String KEY_STATUSIMAGE = "image";
    public static final String KEY_TARGET = "target";
    public static final String KEY_SIZE = "size";

    public static final String SIZE_LOGIN = "size_login";
    public static final String SIZE_LARGE = "large";
    public static final String SIZE_MEDIUM = "medium";
    public static final String SIZE_SMALL = "small";

    /**
     * Results reach the caller only through the callback. The boolean returned is false in every
     * case.
     */
    public boolean postStatus(final Context context, HashMap status, final KTPluginExecutor.Callback callback)
    {
        String title = (String) status.get(KEY_STATUSTITILE);
        String summary = (String) status.get(KEY_STATUSCONTENT);
        String targetUrl = (String) status.get(KEY_STATUSURL);
        
        ArrayList<String> imageUrlList = new ArrayList<String>();
        String imageUrl = (String) status.get(KEY_STATUSIMAGE);
        if (imageUrl != null)
        {
            imageUrlList.add(imageUrl);
        }

        // Summary defaults to empty so that the title can always be derived from it.
        if (summary == null)
        {
            summary = "";
        }

        if (title == null && summary != null)
        {
            // Takes at most 20 characters and adds an ellipsis. A 30-character summary gives its
            // first 20 characters plus "...", and an empty summary gives "..." alone.
            title = summary.substring(0, Math.min(summary.length(), 20)) + "...";
        }

        if (targetUrl == null)
        {
            targetUrl = "http://www.baidu.com";
        }

        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("targetUrl", targetUrl);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("imageUrl", imageUrl);

        KTPluginQQ.tencent.shareToQQ((Activity) context, params, new IUiListener()
        {
            @Override
            public void onError(UiError uiError)
            {
                // A null error is ignored, so the callback then receives neither success nor
                // failure.
                if (uiError != null)
                {
                    String detail = "";
                    
                    // Prefers errorDetail over errorMessage for the text that is logged and passed
                    // on.
                    if (uiError.errorDetail != null)
                    {
                       detail = uiError.errorDetail;
                    }
                    else if (uiError.errorMessage != null)
                    {
                        detail = uiError.errorMessage;
                    }

                    String error = uiError.errorCode + " " + context.getResources().getString(R.string.share_failed);
                    KTLog.e("KTQQActivity", error + " " + detail);
                    
                    String sdkError = context.getString(R.string.sdk_error);
                    // Uses code 11008 with a hint only when the SDK message contains the localized
                    // sdk_error text. Every other error gets 11006.
                    if (uiError.errorMessage != null && uiError.errorMessage.indexOf(sdkError) != -1)
                    {
                        KTPluginExecutor.dispatchExecutionFailure(callback, new KTPluginError(11008, error, detail,
                                context.getString(R.string.sdk_error_hint), context));
                    }
                    else
                    {
                        KTPluginExecutor.dispatchExecutionFailure(callback, new KTPluginError(11006, error, detail,
                                null, context));
                    }
                }
            }

            @Override
            public void onComplete(Object arg0)
            {
                KTPluginExecutor.dispatchExecutionSuccess(callback, arg0);
                // This runs after the dispatch and would throw if the SDK passed a null result.
                KTLog.v("KTQQActivity", "onExecutionSuccess" + " : " + arg0.toString());
            }

            @Override
            public void onCancel()
            {
                // Cancellation is reported as failure code 11005 with empty texts.
                KTPluginExecutor.dispatchExecutionFailure(callback, new KTPluginError(11005, "", "", "", context));
            }
        });

        return false;
    }
}
