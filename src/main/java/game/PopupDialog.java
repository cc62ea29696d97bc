/*
 * Small dialog near the bottom of the screen with wrapped prompt text above a focused 80-pixel
 * input box. show clears the input, sets its mode, wraps the text and installs commands: left
 * closes through CloseDialogAction and right runs the caller's action, while the center command
 * clears the input. Key presses go straight to the input box, and onShow activates it before the
 * base class shows the dialog.
 */
package game;

import javax.microedition.lcdui.Graphics;

import game.main.GameCanvas;

public final class PopupDialog extends DialogBase {
    private String[] lines;
    public InputBox input = new InputBox();
    private Action action;
    private Action closeAction;

    public PopupDialog() {
        input.width = 80;
        // The input position depends on the canvas centre and height, so updateLayout must run
        // again if the canvas size changes.
        updateLayout();
        input.height = GameScreen.titleBarHeight + 2;
        input.setFocused(true);
        centerCommand = input.clearCommand;
    }

    public final void updateLayout() {
        input.x = GameCanvas.centerX - 40;
        input.y = GameCanvas.height - 48;
    }

    public final void show(String text, Action action, int mode) {
        input.setText("");
        input.setMode(mode);
        lines = Fonts.normal.split(text, GameCanvas.width - 40);
        this.action = action;
        closeAction = new CloseDialogAction(this);
        leftCommand = new MenuCommand("Đóng", closeAction);
        rightCommand = new MenuCommand("OK", this.action);
    }

    public final void paint(Graphics g) {
        WindowFrame.drawBox(g, GameCanvas.centerX - 55, GameCanvas.height - 87, 110, 69);
        // Starts half the lines above a fixed point: 3 lines with font height 12 give height - 85
        // - 12, and each line is drawn 15 pixels below its slot.
        int drawY = (GameCanvas.height - 35 - 50) - (lines.length >> 1) * Fonts.normal.getHeight();
        int i = 0;
        for(; i < lines.length; i++){
            Fonts.normal.drawString(g, lines[i], GameCanvas.centerX, drawY + 15, 2);
            drawY += Fonts.normal.getHeight();
        }
        input.paint(g);
        super.paint(g);
    }

    public final void keyPressed(int key) {
        input.keyPressed(key);
    }

    public final void onShow() {
        input.activate();
        super.onShow();
    }
}
