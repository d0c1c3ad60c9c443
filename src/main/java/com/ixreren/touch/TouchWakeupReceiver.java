/*
 * Adds nothing to BaseReceiver, so all its behaviour comes from there.
 */
package com.ixreren.touch;

import com.ixreren.touch.BaseReceiver;

public class TouchWakeupReceiver extends BaseReceiver{
}
