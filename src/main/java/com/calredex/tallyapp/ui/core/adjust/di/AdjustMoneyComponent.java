/*
 * Activity-scoped Dagger component that builds the adjust presenter from AdjustMoneyModule and
 * takes app-wide helpers from TallyAppComponent. getPresenter returns the same presenter on each
 * call.
 */
package com.calredex.tallyapp.ui.core.adjust.di;

import com.calredex.tallyapp.common.di.component.TallyAppComponent;
import com.calredex.tallyapp.ui.base.di.PerActivity;
import com.calredex.tallyapp.ui.core.adjust.AdjustContract;

import dagger.Component;

@PerActivity
@Component(dependencies = {TallyAppComponent.class}, modules = {AdjustMoneyModule.class})
public interface AdjustMoneyComponent {

    AdjustContract.AdjustMoneyPresenter getPresenter();

}
