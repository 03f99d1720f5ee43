/*
 * Background task that writes icon as a PNG favicon into every bookmark row matching url and
 * title. resolver, icon, url and title must all be set before execute.
 */
package com.orange.browser;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;

final class FaviconSaveTask extends AsyncTask<Void, Void, Void>
{
	
		ContentResolver resolver;
		Bitmap icon;
		String url;
		String title;

		@Override
		protected Void doInBackground(Void... unused)
		{
			Cursor cur = BookmarkListAdapter.queryBookmarksForUrl(resolver, url, title, true);
			if (cur != null)
			{
				if (cur.moveToFirst())
				{
					ContentValues values = new ContentValues();
					ByteArrayOutputStream os = new ByteArrayOutputStream();
					// Compressed once outside the loop and reused for each matching row; PNG is
					// lossless, so the quality value 100 has no effect.
					icon.compress(Bitmap.CompressFormat.PNG, 100, os);
					values.put("favicon", os.toByteArray());
					do
					{
						// Column 0 of the query result is taken as the row id appended to the
						// bookmarks URI.
						int ID = cur.getInt(0);
						Uri uri = ContentUris.withAppendedId(dep.browser.provider.BrowserStore.BOOKMARKS_URI, ID);
						resolver.update(uri, values, null, null);
					}
					while (cur.moveToNext());
				}
				cur.close();
			}
			return null;
		}
	}
