/*
 * Menu entry that paints a stats block as six labelled rows 17 pixels apart, starting at y 10 and
 * x 2. The first row joins the first label with the title and shows points, and the other rows
 * show attack, defense, health, speed and luck.
 */
package game;

import javax.microedition.lcdui.Graphics;

public final class InfoItem extends MenuCommand {
    private final Stats info;

    InfoItem(CharacterPanel parent, String label, Action action, Stats info) {
        super(label, action);
        this.info = info;
    }

    public final void paintContent(Graphics g, int x, int y) {
        CharacterPanel.drawStat(g, Texts.statLabels[0] + info.title, 2, 10, info.points);
        CharacterPanel.drawStat(g, Texts.statLabels[1], 2, 27, info.attack);
        CharacterPanel.drawStat(g, Texts.statLabels[2], 2, 44, info.defense);
        CharacterPanel.drawStat(g, Texts.statLabels[3], 2, 61, info.health);
        CharacterPanel.drawStat(g, Texts.statLabels[4], 2, 78, info.speed);
        CharacterPanel.drawStat(g, Texts.statLabels[5], 2, 95, info.luck);
    }
}
