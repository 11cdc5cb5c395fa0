/*
 * Reports how a request ended: the result string on success, or the IOException on failure.
 */
package com.ralrobex.phonefast.base;

import java.io.IOException;

public interface IHttpCallback {
    void onSuccess(String result);

    void onFailure(IOException e);
}
