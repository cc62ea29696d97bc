package game;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public final class InputScreen extends Form {
	InputScreen() {
		super("Nhắn tin");
		TextField field = new TextField("", "", 100, TextField.ANY);
		Command ok = new Command("OK", Command.OK, 1);
		append(field);
		addCommand(ok);
		addCommand(new Command("Trở lại", Command.BACK, 2));
		setCommandListener(new TextInputListener(this, ok, field));
	}
}
