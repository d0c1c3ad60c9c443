/*
 * Declares a service that adds nothing to BaseService; all its behavior comes from that base.
 */
package com.ixreren.touch;

public class TouchMssiService extends BaseService {

}
