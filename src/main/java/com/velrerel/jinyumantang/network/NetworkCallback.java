/*
 * Declares how a request reports either an HTTP error status with a message or a parsed ApiResult.
 */
package com.velrerel.jinyumantang.network;

import com.velrerel.jinyumantang.base.ApiResult;

public interface NetworkCallback {
    void onServerError(int httpStatus, String message);

    void onSuccess(ApiResult result);
}
