/*
 * Declares an empty class that has no fields or methods.
 */
package com.calredex.tallyapp.utils;

public class Util {
}
