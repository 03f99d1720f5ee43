/*
 * Handles a choice in the bookmark context dialog. It closes the dialog, then acts on the entry at
 * page.contextMenuInfo.position by row: 0 opens it, 1 opens it in a new window, 2 toggles it as a
 * bookmark, 3 shares it, 4 copies its URL, 5 deletes it.
 */
package com.orange.browser;

import android.view.View;
import android.widget.AdapterView;

class BookmarkItemClickListener implements AdapterView.OnItemClickListener
{
	final CustomDialog dialog;
	final BrowserBookmarksPage page;

	BookmarkItemClickListener(final BrowserBookmarksPage page, final CustomDialog dialog)
	{
		super();
		this.page = page;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parentView, View view, int position, long id)
	{
		dialog.dismiss();
		// position is the row in the dialog list; the bookmark itself comes from
		// page.contextMenuInfo, set when the menu opened.
		switch (position)
		{
		case 0:
			page.openItem(page.contextMenuInfo.position);
			break;
		case 1:
			page.openItemInNewWindow(page.contextMenuInfo.position);
			break;
		case 2:
			boolean isBookmark;
			String url;
			String title;
			// Grid mode reads from the adapter; list mode casts targetView to BookmarkItem, so
			// list rows must be BookmarkItem views or the cast throws.
			if (page.viewMode == ViewMode.GRID)
			{
				isBookmark = page.adapter.isBookmark(page.contextMenuInfo.position);
				url = page.adapter.getUrl(page.contextMenuInfo.position);
				title = page.adapter.getTitle(page.contextMenuInfo.position);

			} else
			{
				BookmarkItem item = (BookmarkItem) page.contextMenuInfo.targetView;
				isBookmark = item.isBookmark();
				url = item.getUrl();
				title = item.getTitle();

			}

			// Toggle: an entry already bookmarked is removed, any other is saved.
			if (isBookmark)
			{
				BookmarkUtils.removeFromBookmarks(page, page.getContentResolver(), title, url);
			} else
			{
				dep.browser.provider.BrowserStore.saveBookmark(page, url, title);
			}

			break;
		case 3:
			BrowserController.sharePage(page, page.adapter.getTitle(page.contextMenuInfo.position), page.getUrl(page.contextMenuInfo.position),
					page.getFavicon(page.contextMenuInfo.position), page.adapter.getThumbnail(page.contextMenuInfo.position));
			break;
		case 4:
			page.copyUrl(page.getUrl(page.contextMenuInfo.position));
			break;
		case 5:
			// History mode deletes the history row and refreshes the page explicitly; otherwise
			// deleteBookmark handles the bookmark.
			if (page.historyMode)
			{
				dep.browser.provider.BrowserStore.deleteFromHistory(page.getContentResolver(), page.getUrl(page.contextMenuInfo.position));
				page.refresh();
			} else
			{
				page.deleteBookmark(page.contextMenuInfo.position);

			}
			break;
		default:
			break;
		}
	}
}
