// Stand-in for Tencent's QQ SDK, which no registry here serves.
package com.tencent.tauth;

public interface IUiListener
{
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
