/*
 * Callbacks a help fires right after its window is added or removed.
 */
package com.orange.cygnus.reading.ui.help;

public interface HelpVisibilityListener {
	
	public void onShown(BaseHelp help);
	public void onHidden(BaseHelp help);
	
}
