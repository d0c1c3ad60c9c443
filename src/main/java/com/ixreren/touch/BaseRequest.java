/*
 * Abstract request whose constructor only passes its action context and action stack on to
 * Request.
 */
package com.ixreren.touch;

public abstract class BaseRequest extends Request {

    public BaseRequest(ActionContext actionContext, ActionStack actionStack) {
        super(actionContext, actionStack);

    }
}
