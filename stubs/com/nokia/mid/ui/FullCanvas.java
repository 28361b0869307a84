/*
 * Stand-in for Nokia's com.nokia.mid.ui.FullCanvas, which no registry serves: a plain
 * full-screen Canvas with only the members this program uses. It is not Nokia's code.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas {

	public static final int KEY_SOFTKEY1 = -6;
	public static final int KEY_SOFTKEY2 = -7;

	protected FullCanvas() {
		setFullScreenMode(true);
	}
}
