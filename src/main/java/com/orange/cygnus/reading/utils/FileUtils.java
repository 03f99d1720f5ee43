package com.orange.cygnus.reading.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileUtils {

	public static String readFileContent(String path) throws IOException {
		return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
	}

	public static boolean exists(String path) {
		return (path != null && new File(path).exists());
	}

	public static long getFileSize(String path) {
		return new File(path).length();
	}

	public static String getFileName(String path) {
		return (path == null) ? null : new File(path).getName();
	}

	public static String getParentPath(String path) {
		return (path == null) ? null : new File(path).getParent();
	}

	/**
	 * The text after the last dot of the file name, or "" when the name has none.
	 */
	public static String getFileExtension(String path) {
		String name = getFileName(path);
		if (name == null) {
			return null;
		}

		int dot = name.lastIndexOf('.');
		return (dot < 0) ? "" : name.substring(dot + 1);
	}

	public static boolean ensureDirectory(String path) {
		if (path == null) {
			return false;
		}

		File dir = new File(path);
		return (dir.isDirectory() || dir.mkdirs());
	}

	public static boolean checkOrCreateDirectory(String path) {
		return ensureDirectory(path);
	}

	/**
	 * True when the file exists afterwards, whether made now or before.
	 */
	public static boolean createFile(String path) {
		if (path == null) {
			return false;
		}

		File file = new File(path);
		try {
			return (file.exists() || file.createNewFile());
		} catch (IOException e) {
			e.printStackTrace();

			return false;
		}
	}

	/**
	 * Removes the file, or the directory with all it holds. False when nothing was removed.
	 */
	public static boolean deleteFiles(String path) {
		return (path != null && delete(new File(path)));
	}

	private static boolean delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child: children) {
				delete(child);
			}
		}

		return file.delete();
	}

	/**
	 * Saves what the url answers (redirects followed) to the file; false on any failure.
	 */
	public static boolean downloadFile(String url, String path) {
		if (url == null || path == null) {
			return false;
		}

		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setInstanceFollowRedirects(true);
			if (connection.getResponseCode() / 100 != 2) {
				return false;
			}

			try (InputStream in = connection.getInputStream();
					OutputStream out = new FileOutputStream(path)) {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) > 0) {
					out.write(buffer, 0, n);
				}
			}

			return true;
		} catch (IOException e) {
			e.printStackTrace();

			return false;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

}
