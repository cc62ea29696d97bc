/*
 * Tables filled by the server's template reply: custom templates by id, and the item types marked
 * locked.
 */
package game;

import java.util.Hashtable;

public final class ItemTemplates {
	static final Hashtable templates = new Hashtable();
	static final Hashtable locked = new Hashtable();

	public static CustomItem get(int templateId) {
		return (CustomItem) templates.get(new Integer(templateId));
	}

	public static boolean isLocked(int type) {
		// Only presence counts; the stored value is always TRUE.
		return locked.containsKey(new Integer(type));
	}
}
