// Stand-in for the Tencent QQ open SDK's IUiListener (library not served): the answer of a login or share call.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
