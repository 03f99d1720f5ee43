package com.orange.browser;

/**
 * A enum that represent the shown status of windows.
 */
enum ViewMode {
    NONE,
    GRID,
    LIST
}
