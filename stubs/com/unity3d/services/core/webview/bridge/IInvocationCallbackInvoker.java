// Stand-in for Unity Ads IInvocationCallbackInvoker.
package com.unity3d.services.core.webview.bridge;

public interface IInvocationCallbackInvoker {
    void invokeCallback(Invocation invocation);
}
