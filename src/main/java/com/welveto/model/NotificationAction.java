/*
 * Empty Serializable type with no fields or methods of its own.
 */
package com.welveto.model;

import java.io.Serializable;

public class NotificationAction implements Serializable {
}
