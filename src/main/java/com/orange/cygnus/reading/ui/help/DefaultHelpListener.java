/*
 * Removes itself, HelpManager's shared default listener, from a help once that help hides.
 */
package com.orange.cygnus.reading.ui.help;

final class DefaultHelpListener implements HelpVisibilityListener {

	@Override
	public void onShown(BaseHelp help) {
		
	}

	@Override
	public void onHidden(BaseHelp help) {
		if (help != null) {
			help.removeListener(HelpManager.defaultListener);
		}
	}

}
