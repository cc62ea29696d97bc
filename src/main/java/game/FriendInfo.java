/*
 * A listed player as read from the server's list reply: level, level percent, power, online state,
 * status text and avatar part ids. init turns the part ids into one image per part; drawAvatar
 * stacks those images upward from the given point, the first part at the bottom, mirrored when
 * flip is set.
 */
package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class FriendInfo extends PlayerBase {
	public int level;
	public int levelPercent;
	public int power;
	public boolean online;
	public String status;
	public short[] partIds;
	public Image[] parts;

	/**
	 * Builds the avatar from the part ids, one image a part, or leaves it null when there are none.
	 * The art is missing, so each part is a blank placeholder.
	 */
	public void init() {
		parts = null;
		if (partIds.length > 0) {
			parts = new Image[partIds.length];
			for (int i = 0; i < parts.length; i++) {
				parts[i] = Image.createImage(16, 10);
			}
		}
	}

	public void drawAvatar(Graphics g, int x, int y, boolean flip) {
		for (int i = 0; i < parts.length; i++) {
			Image part = parts[i];
			g.drawRegion(part, 0, 0, part.getWidth(), part.getHeight(), flip ? Sprite.TRANS_MIRROR : Sprite.TRANS_NONE,
					x, y - i * part.getHeight(), Graphics.BOTTOM | Graphics.HCENTER);
		}
	}
}
