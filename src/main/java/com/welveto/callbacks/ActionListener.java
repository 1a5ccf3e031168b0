/*
 * Callback interface for a first and a second action, each taking no arguments and returning
 * nothing.
 */
package com.welveto.callbacks;

public interface ActionListener {
    void onFirstAction();

    void onSecondAction();
}
