/*
 * Creates and shows help overlays by string id, and records in private shared preferences which
 * ones have been seen. Each id maps to a BaseHelp subclass in a fixed table. showHelp builds the
 * help through its public Context constructor, adds the shared default listener and then the
 * caller's listener, sets the touch interceptor, and shows it. Recording a help as seen is left to
 * the caller through markHelpSeen.
 */
package com.orange.cygnus.reading.ui.help;

import android.content.Context;
import android.content.SharedPreferences;

import com.dailystudio.log.Logger;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public class HelpManager {
	
	private static final Map<String, Class<? extends BaseHelp>> helpClasses;
	static {
		helpClasses = new HashMap<>();
		helpClasses.put("help-reading-articles", ReadingArticlesHelp.class);
		helpClasses.put("help-reading-highlights", ReadingHighlightsHelp.class);
	}

    static HelpVisibilityListener defaultListener;
    static {
        defaultListener = new DefaultHelpListener();
    }
	
	/**
	 * Returns null for a null context or id, an unregistered id, or a failed construction;
	 * otherwise returns the help after show. The default listener is added first, so it is
	 * notified before the caller's listener.
	 */
	public static BaseHelp showHelp(Context context, String helpId,
			HelpVisibilityListener l, HelpTouchInterceptor interceptor) {
		BaseHelp help = createHelp(context, helpId);

        Logger.debug("help = %s", help);
		
        if (help == null) {
        	return null;
        }
        
        help.addListener(defaultListener);

        if (l != null) {
        	help.addListener(l);
        }
        
        help.setOnHelpEventListener(interceptor);
        help.show();
        
        return help;
	}
	
	public static boolean hasSeenHelp(Context context, String helpId) {
		if (context == null || helpId == null) {
			// Null input or missing preferences count as seen, so a caller that checks first will
			// not show the help.
			return true;
		}
		
		SharedPreferences prefs = context.getSharedPreferences("com.orange.cygnus.reading.help.pref", Context.MODE_PRIVATE);
		if (prefs == null) {
			return true;
		}
		
		// An id never marked reads as false, meaning not yet seen.
		return prefs.getBoolean(helpId, false);
	}
	
	public static void markHelpSeen(Context context, String helpId) {
		if (context == null || helpId == null) {
			return;
		}
		
		SharedPreferences prefs = context.getSharedPreferences("com.orange.cygnus.reading.help.pref", Context.MODE_PRIVATE);
		if (prefs == null) {
			return;
		}
		
		SharedPreferences.Editor editor = prefs.edit();
		if (editor != null) {
			editor.putBoolean(helpId, true);
			// commit writes synchronously and returns whether it succeeded; the result is not
			// checked here.
			editor.commit();
		}
	}
    
    private static BaseHelp createHelp(Context context, String helpId) {
    	if (context == null || helpId == null) {
    		return null;
    	}
    	
    	Class<? extends BaseHelp> cls = helpClasses.get(helpId);
    	if (cls == null) {
    		Logger.warn("build help failure: no such help registered[%s]", helpId);
    		return null;
    	}
    	
    	Constructor<?> constructor = null; 
    	try {
			// getConstructor finds only public constructors; both registered classes declare a
			// public constructor taking a Context.
			constructor = cls.getConstructor(new Class<?>[] {
					Context.class,
			});
		} catch (NoSuchMethodException e) {
			Logger.warn("build help failure: %s", e.toString());
		} catch (IllegalArgumentException e) {
			Logger.warn("build help failure: %s", e.toString());
		}
    	
    	if (constructor == null) {
    		return null;
    	}
    	
    	Object object = null;
    	
    	try {
			constructor.setAccessible(true);
			
			object = constructor.newInstance(new Object[] {
					context,
			});
		} catch (InvocationTargetException e) {
			Logger.warn("build help failure: %s", e.toString());
		} catch (InstantiationException e) {
			Logger.warn("build help failure: %s", e.toString());
		} catch (IllegalAccessException e) {
			Logger.warn("build help failure: %s", e.toString());
		}
    	
    	// Any failed construction leaves object null, which fails this check, so null is returned.
    	if (!(object instanceof BaseHelp)) {
    		return null;
    	}
    		
    	return (BaseHelp)object;
    }
}
