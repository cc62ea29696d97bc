/*
 * A native form with a 100-character text field plus OK and back commands, all handled by one
 * TextInputListener that is given the form, the OK command and the field.
 */
package game;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public final class InputScreen extends Form {
	final TextField field = new TextField("", "", 100, TextField.ANY);
	final Command ok = new Command("OK", Command.OK, 1);
	final TextInputListener listener = new TextInputListener(this, ok, field);

	InputScreen() {
		super("Nhắn tin");
		append(field);
		addCommand(ok);
		addCommand(new Command("Trở lại", Command.BACK, 2));
		setCommandListener(listener);
	}
}
