/*
 * Lets a history row report a delete tap, with its adapter position, to its host.
 */
package com.calredex.tallyapp.ui.core.history.view;

public interface DeleteItemListener {
    void onDeleteItemClicked(int position);
}
