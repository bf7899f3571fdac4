/*
 * Load states of a LoadListViewHeader row, which LoadListView reads to decide whether a load may
 * start.
 */
package com.fendalix.base.widgets.listview.scrolltorefresh;

public enum State {
    LOADING, SUCCESS, COMPLETE, FAILED, DISABLE
}
