/*
 * An empty Serializable type whose instances hold no state.
 */
package com.welveto.sms;

import java.io.Serializable;

public class SmsMessage implements Serializable {
}
