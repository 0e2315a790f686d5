/*
 * Defines the success and failure callback contract for plugin operations, plus static helpers
 * that forward a result or a KTPluginError to a given callback.
 */
package com.lanvotec.plugin;

public class KTPluginExecutor
{
    public interface Callback
    {
        void onExecutionSuccess(Object result);

        void onExecutionFailure(KTPluginError error);
    }

    public static void dispatchExecutionSuccess(Callback callback, Object result)
    {
        callback.onExecutionSuccess(result);
    }

    public static void dispatchExecutionFailure(Callback callback, KTPluginError error)
    {
        callback.onExecutionFailure(error);
    }
}
