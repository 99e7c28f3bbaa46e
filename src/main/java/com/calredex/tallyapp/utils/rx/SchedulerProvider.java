/*
 * Supplies RxJava schedulers for UI, computation and I/O work.
 */
package com.calredex.tallyapp.utils.rx;

import io.reactivex.Scheduler;

public interface SchedulerProvider {

    Scheduler ui();

    Scheduler computation();

    Scheduler io();
}
