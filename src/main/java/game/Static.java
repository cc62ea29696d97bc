/*
 * Records registered class ids; reset reruns, in registration order and once per registration,
 * MessageView.initStatics for id 8 and ItemListScreen.initStatics for id 9, ignoring other ids.
 */
package game;

import java.util.Vector;

public final class Static {
	private static final Vector registered = new Vector();

	public static void regClass(int id) {
		registered.addElement(new Integer(id));
	}

	public static void reset() {
		for (int i = 0; i < registered.size(); i++) {
			switch (((Integer) registered.elementAt(i)).intValue()) {
				case 8:
					MessageView.initStatics();
					break;
				case 9:
					ItemListScreen.initStatics();
					break;
			}
		}
	}
}
