/*
 * Mutable bean whose two fields may be set through the constructor or later through the setters;
 * nothing here checks either for null.
 */
package com.welveto.model;

/**
 * One row of the app list: a label and the package it stands for.
 */
public final class AppEntry {
    private String label;
    private String packageName;

    /**
     * Leaves both the label and the package name null until the setters are called.
     */
    public AppEntry() {
    }

    public AppEntry(String label, String packageName) {
        this.label = label;
        this.packageName = packageName;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
