/*
 * Mutable holder for a method name, a class name and an int lineNumber, all public and unset until
 * assigned.
 */
package com.zalvitor.taxidriver.orderapp.model;

public class Names {
    public String methodName;
    public String className;
    public int lineNumber;
}
