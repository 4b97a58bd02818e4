package core.interfaces;

import android.view.KeyEvent;

/** Stand-in for the app runtime: hears a page's key presses; true consumes the key. */
public interface DoKeyCodeListener {
	boolean keyDown(int keyCode, KeyEvent event);
}
