/*
 * Turns a ReaditLaterArticle's HTML into a page for local display. buildHtml builds a CSS block
 * from dimension resources, inserts it after the first <head>, strips note divs, and replaces
 * image placeholder divs with <img> tags that point at files in the article's images directory.
 * Each step passes its string to the next. A null article makes injectStyle return null, and the
 * later steps then return null too. customNoteRegex is never assigned in this class, so the
 * default note pattern applies.
 */
package com.orange.cygnus.reading.readitlater;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.dailystudio.log.Logger;
import com.orange.cygnus.reading.DimenResIds;
import com.orange.cygnus.reading.ReadingPaths;
import com.orange.cygnus.reading.utils.FileUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ArticleHtmlBuilder {

	/**
	 * Shared by all builders. While it is null, getNoteRegex uses the default pattern.
	 */
	private static String customNoteRegex;
	
	private final ReaditLaterArticle source;
	
	public ArticleHtmlBuilder(ReaditLaterArticle source) {
		this.source = source;
	}
	
	private String getNoteRegex() {
		// Non-greedy: each match runs from the note div's start to the first </div> after it.
		// removeNotes adds DOTALL, so a match can cross line breaks.
		return customNoteRegex == null ? "<div id='RIL_ARTICLE_NOTE'.*?</div>" : customNoteRegex; 
	}

	/**
	 * Markers that cannot be resolved are left in the HTML unchanged. Reasons include a bad id, an
	 * unknown image, a null or malformed src, or a null extension.
	 */
	private String replaceImages(Context context, String html) {
		if (TextUtils.isEmpty(html)) {
			return html;
		}
		
		final Map<Integer, ReaditLaterImage> images = source.images;
		if (images == null || images.size() == 0) {
			return html;
		}
		
		// Captures the number in a placeholder such as <div id="RIL_IMG_3" ...>...</div>. There is
		// no DOTALL here, so a placeholder that spans lines is not matched.
		Pattern pattern = Pattern.compile(
				"<div id=\"RIL_IMG_(\\d+)\".*?</div>");
		Matcher matcher = pattern.matcher(html);
		// The buffer is sized for the HTML plus about 200 extra characters per image.
		StringBuffer whitened = new StringBuffer(
				html.length() + images.size() * 200);

		while (matcher.find()) {
			if (matcher.groupCount() < 1) {
				Logger.warn("groupCount() = %d small than %d",
						matcher.groupCount(), 1);
				continue;
			}

			String imgIdStr = matcher.group(1);
			if (imgIdStr == null) {
				Logger.warn("imgId not found, in %s", matcher.group());
				continue;
			}

			int imgId = -1;
			try {
				imgId = Integer.valueOf(imgIdStr);
			} catch (NumberFormatException e) {
				Logger.warn("parse image id failure: %s", e.toString());
				continue;
			}
			
			// The map key is the number parsed from the placeholder id.
			ReaditLaterImage readitlaterImage = images.get(imgId);
			if (readitlaterImage == null) {
				Logger.warn("Image set index = %d, not found", imgId);
				continue;
			}

			if (readitlaterImage.src == null) {
				Logger.warn("Empty image: %s", readitlaterImage);

				continue;
			}

			URL url = null;
			try {
				url = new URL(readitlaterImage.src);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}

			if (url == null) {
				continue;
			}

			String extension = FileUtils.getFileExtension(url.getPath());

			if (extension != null) {
				String replaceStr = new StringBuilder()
					.append("<img id=\"").append("IMG_ID_").append(imgId).append("\"")
					.append(" src=\"").append("file:///")
					.append(ReadingPaths.getImagesDir(context, source.resolved_id))
					.append(imgId).append(TextUtils.isEmpty(extension) ? "": ".")
					.append(extension)
					.append("\"").append("/>")
					.toString();

				// Quoted, so a '$' or '\' in the built path is written as it is.
				matcher.appendReplacement(whitened, Matcher.quoteReplacement(replaceStr));
			}
		} // while (matcher.find()) {

		// Skipped matches were never appended, so the next appendReplacement or this appendTail
		// copies them through unchanged.
		matcher.appendTail(whitened);

		return whitened.toString();		
	}
	
	/**
	 * Deletes every note match. Null or empty input is returned unchanged.
	 */
	private String removeNotes(String html) {
		if (TextUtils.isEmpty(html)) {
			return html;
		}

		Pattern p = Pattern.compile(
				getNoteRegex(), Pattern.DOTALL);
		Matcher m = p.matcher(html);

		return m.replaceAll("");
	}
	
	/**
	 * Returns null when there is no context or no resources, and injectStyle then leaves the HTML
	 * unstyled. "%%" gives a literal percent sign. The three pixel sizes fill the %d slots: the
	 * span bottom margin, then the image vertical margin for top and bottom. "night" fills the
	 * three class selectors, so content under class night gets the dimmer colours.
	 */
	private String buildStyle(Context context) {
		if (context == null) {
			return null;
		}
		
		Resources res = context.getResources();
		if (res == null) {
			return null;
		}
		
		String style = String.format(
			"<style type=\"text/css\"> " +
			"\th1 {" +
			"color: #262626; font-size: 160%%; font-weight: bold; line-height:120%%;" +
			"}" +
			"\tcite {" +
			"color: #999;" +
			"margin-bottom:%dpx; display:block;" +
			"}" +
			"\tbody {" +
			"color: #333333; line-height:160%%;" +
			"}" +
			"\tp {" +
			"line-height:180%%;" +
			"} " +
			"\timg {" +
			"margin:%dpx auto %dpx; display:block; max-width: 100%%;" +
			"} " +
			"\ta {" +
			"color: #2EACCC;" +
			"} " +
			"\t.%s {" +
			"color:#5C5C5C;" +
			"} " +
			"\t.%s h1 {" +
			"color:#8F8F8F;" +
			"} " +
			"\t.%s a {" +
			"color: #287487;" +
			"} " +
			"</style>",
			res.getDimensionPixelSize(DimenResIds.article_css_span_bottom_margin),
			res.getDimensionPixelSize(DimenResIds.article_css_image_vmargin),
			res.getDimensionPixelSize(DimenResIds.article_css_image_vmargin),
			"night",
			"night",
			"night");

		Logger.debug("CSS STYLE = %s", style);
		
		return style;
	}
	
	/**
	 * Inserts the style right after the first exact, case-sensitive "<head>". For
	 * "<html><head><title>", pos is 6 and the split falls at 12. With no "<head>", or an empty
	 * style, the article is returned as it is.
	 */
	private String injectStyle(String style) {
		String filledHtml = source.article;
		
		if (filledHtml == null) {
			Logger.warn("mArticle.article is NULL, mArticle = %s", source);
			
			return null;
		}

		if (!TextUtils.isEmpty(style)) {
			int pos = filledHtml.indexOf(
					"<head>");
			if (pos >= 0) {
				filledHtml = new StringBuilder(
						filledHtml.length() + style.length())
					.append(filledHtml.substring(
							0, pos + "<head>".length()))
					.append(style)
					.append(filledHtml.substring(
							pos + "<head>".length()))
					.toString();
			}
		}

		return filledHtml;
	}
	
	/**
	 * The order is fixed: the style is injected into the raw article first, then notes are
	 * removed, then images are replaced. A null article gives null.
	 */
	public String buildHtml(Context context) {
		String style = buildStyle(context);
		
		String html = injectStyle(style);
		
		html = removeNotes(html);
		html = replaceImages(context, html);
	
		return html;
	}
	
}
