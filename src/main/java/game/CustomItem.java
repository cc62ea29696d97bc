package game;

/**
 * An item that carries its own level: a template, or a player's item with a negative templateId.
 */
public final class CustomItem extends GameItem {
	public byte level;
}
