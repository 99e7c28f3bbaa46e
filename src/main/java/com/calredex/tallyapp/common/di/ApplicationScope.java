/*
 * Scope annotation for TallyAppComponent, kept in class files but not visible at runtime.
 */
package com.calredex.tallyapp.common.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.CLASS)
public @interface ApplicationScope {
}
