package com.orange.browser;

/**
 * Opens the download page's group at position and scrolls to it.
 */
class ScrollToPositionTask implements Runnable {
    final DownloadPage page;
    final int position;

    ScrollToPositionTask(DownloadPage page, int position) {
        this.page = page;
        this.position = position;
    }

    @Override
    public void run() {
        this.page.list.expandGroup(this.position);
        this.page.list.setSelectedGroup(this.position);
    }
}
