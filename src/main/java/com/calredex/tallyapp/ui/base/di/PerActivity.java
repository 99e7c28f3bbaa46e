/*
 * Dagger scope that keeps a marked binding as one instance per annotated component.
 */
package com.calredex.tallyapp.ui.base.di;

import javax.inject.Scope;

@Scope
public @interface PerActivity {
}
