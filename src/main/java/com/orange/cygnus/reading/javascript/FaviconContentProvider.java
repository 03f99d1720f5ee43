/*
 * Content provider whose only working operation is openFile. The other operations return null or
 * 0, and onCreate returns false. openFile takes the URI's last path segment as an article id and
 * opens favicon.ico in that article's subdirectory of the favicons directory, read-only. Before
 * opening, the file's canonical path must lie under the favicons directory, so a segment that
 * resolves outside it raises FileNotFoundException instead of opening a file.
 */
package com.orange.cygnus.reading.javascript;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.orange.cygnus.reading.ReadingPaths;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FaviconContentProvider extends ContentProvider {

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public boolean onCreate() {
		return false;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}

	/**
	 * The mode argument is ignored and the file is always opened read-only. A URI with no path
	 * segment, or an unknown favicons directory, returns null. A missing favicon surfaces as
	 * FileNotFoundException from ParcelFileDescriptor.open.
	 */
	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		ParcelFileDescriptor ret = null;
		
		String articleId = uri.getLastPathSegment();
		if (articleId == null) {
			return ret;
		}
		
		String faviconDir = ReadingPaths.getFaviconsDir(getContext());
		if (faviconDir == null) {
			return ret;
		}
		
		final File baseDir = new File(faviconDir);
		 
		faviconDir = new StringBuilder(faviconDir)
			.append("/")
			.append(articleId)
			.append("/")
			.append("favicon.ico")
			.toString();
		if (faviconDir == null) {
			return ret;
		}
		
		File favicon = new File(faviconDir);
		if (!isInsideDir(baseDir, favicon)) {
			throw new FileNotFoundException(uri.toString());
		}
		
		ret = ParcelFileDescriptor.open(favicon,
				ParcelFileDescriptor.MODE_READ_ONLY);
		 
		return ret;
	}
	
	/**
	 * Both paths are made canonical, so ".." and symbolic links are resolved before they are
	 * compared. The trailing separator matters: with dir "/a/fav", the file "/a/favx/1" would pass
	 * a plain prefix test but fails against "/a/fav/". An IOException counts as outside.
	 */
	private static boolean isInsideDir(File dir, File file) {
		try {
			String dirPath = dir.getCanonicalPath();
			String filePath = file.getCanonicalPath();
			if (!dirPath.endsWith(File.separator)) {
				dirPath = dirPath + File.separator;
			}
			
			return filePath.startsWith(dirPath);
		} catch (IOException e) {
			return false;
		}
	}
}
