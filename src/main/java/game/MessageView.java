/*
 * Scrollable message window that turns a marked-up body into placed text lines and image entries,
 * then paints the visible ones inside a WindowFrame. setContent parses the body: "µ" switches
 * between text and image segments, where an image segment is id,anchor,framed and finds an Image
 * in the supplied map, and "¶" splits lines, with a hex-number piece becoming a one-pixel coloured
 * rule. update moves scrollTarget from drags, taps and the up and down keys, then eases
 * scrollOffset toward it. paint draws at scrollOffset. The scroll fields are static, so every
 * MessageView shares them.
 */
package game;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import game.main.GameCanvas;

public final class MessageView extends ContentView {

	
	public static MessageView instance;
	
	private int originX,originY,viewWidth,viewHeight;
	
	/**
	 * TextLine entries in content coordinates, rebuilt by each setContent.
	 */
	public Vector lines = new Vector();
	
	public Vector entries = new Vector();

	/**
	 * Images keyed by the decimal string of their id, read again on every paint.
	 */
	private Hashtable imageMap;

	private String title = "",body = "";

	/**
	 * Line index that keys and taps focus; the target scroll centres this line.
	 */
	private int scrollIndex;

	private int textX = 5;

	/**
	 * Layout cursor; once setContent finishes it holds the content height used for maxScroll.
	 */
	private int textY = 5;
	
	public static int scrollTarget;
	
	/**
	 * Current scroll position, eased toward scrollTarget in update.
	 */
	public static int scrollOffset;
	
	/**
	 * Leftover of the easing step in sixteenths of a pixel, kept between 0 and 15.
	 */
	public static int scrollVelocity;
	
	public static int scrollDelta;
	
	public static int maxScroll;
	
	/**
	 * Vertical shift applied to the whole view in paint, halved toward zero on each update.
	 */
	public static int bounce;
	
	public static int lineSpacing;
	
	static{
		Static.regClass(8);
		initStatics();
	}
	
	public static void initStatics(){
		lineSpacing = 14;
	}
	
	private WindowFrame frame;
	
	public static MessageView getInstance(){
		if(instance == null){
			instance = new MessageView();
		}
		return instance;
	}
	
	public MessageView(){
		originX = 10;
		originY = 10;
		viewWidth = GameCanvas.width-20;
		viewHeight = GameCanvas.height-25 - GameScreen.commandBarHeight;
		rightCommand = new MenuCommand("Đóng", new CloseMessageAction(this));
	}
	
	/**
	 * Recomputes the view size from the canvas and lays out the stored content again.
	 */
	public final void reset(){
		originX = 10;
		originY = 10;
		viewWidth = GameCanvas.width-20;
		viewHeight = GameCanvas.height-25 - GameScreen.commandBarHeight;
		setContent(imageMap, title, body);
	}
	
	/**
	 * Wraps to viewWidth minus 30 pixels and moves textY down one spacing before each piece, so
	 * the first line of a body sits at lineSpacing.
	 */
	private void addLine(String text){
		
		String[] parts = Fonts.normal.split(text, viewWidth-30);
		
		for (int i = 0; i < parts.length; i++) {
			
			textY+=lineSpacing;
			TextLine line = new TextLine(textX, textY, parts[i]);
			lines.addElement(line);
	
		}
	}
	
	public final void setContent(Hashtable imageMap, String title,String body){
		this.imageMap = imageMap;
		this.title = title;
		this.body = body;
		lines.removeAllElements();
		entries.removeAllElements();
		int index;
		String text = body;
		boolean image = false;
		textX = 20;
		textY = 0;
		// Segments alternate starting with text: "a µ b µ c" makes a and c text and b an image.
		while((index = text.indexOf("µ")) != -1){

			String segment = text.substring(0, index);
			text = text.substring(index+1, text.length());
			
			//neu la anh
			if(image){
				// Image syntax is id,anchor,framed; framed is true for any non-zero number.
				int i = segment.indexOf(",");
				String imageId = segment.substring(0, i);
				segment = segment.substring(i+1, segment.length());
				i = segment.indexOf(",");
				
				int anchor = Integer.parseInt(segment.substring(0,i));
				segment = segment.substring(i+1, segment.length());
				boolean framed = Integer.parseInt(segment) != 0;
				
				Image picture = (Image) imageMap.get(imageId);
				
				int offsetX = textX;
				// Anchor 17 (TOP plus HCENTER) centres on the canvas, anchor 24 (TOP plus RIGHT)
				// aligns 13 pixels inside the right edge, and anything else uses the text margin.
				if(anchor == Graphics.TOP + Graphics.HCENTER){
					offsetX = GameCanvas.centerX;
				}else if(anchor == Graphics.TOP + Graphics.RIGHT){
					offsetX = originX + viewWidth-13;
				}
				
				ImageEntry imageEntry = new ImageEntry(Integer.parseInt(imageId), offsetX, textY + lineSpacing + 5, anchor, framed);
				
				imageEntry.height = picture.getHeight();
				// A framed image aligns its bottom with the previous image, which must exist:
				// previous height 20 and new height 30 move the previous image down 10 and set the
				// new y to the previous y minus 10.
				if(framed){
					ImageEntry last = (ImageEntry) entries.elementAt(entries.size()-1);
					Image lastImage = (Image) imageMap.get(last.imageId+"");
					int h = lastImage.getHeight();
					if(picture.getHeight() > h)
						last.y += picture.getHeight()-h;
					imageEntry.y = last.y +h-picture.getHeight();
				}

				// Text resumes 10 pixels above the image bottom, before addLine adds its spacing.
				textY = imageEntry.y + picture.getHeight()-10;
				entries.addElement(imageEntry);
				
				// Emptied so the line splitting below adds nothing for an image segment.
				segment="";
			}
			image = !image;
	
			while(true){
				
				// Any piece that parses as hex, such as "ff0000" or "12", becomes a rule line
				// tagged with "¶" instead of text.
				index = segment.indexOf("¶");
				
				if(index != -1){
					String str = segment.substring(0, index);
					segment = segment.substring(index+1, segment.length());
					
					try{
						Integer.parseInt(str, 16);
						
						str="¶"+str;
						addLine(str);
						
						// Pulls the cursor back half a spacing, so with spacing 14 a rule takes 7
						// pixels.
						textY-=lineSpacing/2;
						
					}catch (Exception e) {
						addLine(str);
					}
				}else{
					if(!segment.equals(""))
						addLine(segment);
					break;
				}
			}
			// Once no "µ" remains but the tail still has "¶", the tail is laid out here with the
			// same rule handling and emptied; otherwise it goes to the single addLine after the
			// loop, which does not split on "¶".
			if(text.indexOf("µ")!= -1  || !(text.indexOf("¶")!= -1)){
				continue;
			}
			segment = text;
			text = "";
			while(true){
				
				index = segment.indexOf("¶");
				
				if(index != -1){
					String str = segment.substring(0, index);
					segment = segment.substring(index+1, segment.length());
					
					try{
						Integer.parseInt(str, 16);
						
						str="¶"+str;
						addLine(str);
						textY-=lineSpacing/2;

						
					}catch (Exception e) {
						addLine(str);

					}
				}else{
					if(!segment.equals(""))
						addLine(segment);
					break;
				}
			}
		}
		
		String segment = text;
		
		addLine(segment);
		
		// Allows scrolling past the last line by two spacings plus 10: textY 400 and viewHeight
		// 250 give 400 - 250 + 10 + 28 = 188, and short content gives 0.
		maxScroll = (textY - viewHeight + 10) +(lineSpacing << 1);
		if(maxScroll<0){
			maxScroll = 0;
		}
		
		// A new frame is made for each content, so paint works only after setContent.
		frame = new WindowFrame();
		frame.setup(this.title, viewWidth, viewHeight, 1);
	}
	
	private int dragStart = 0;
	
	private boolean dragging = false;

	public final void update() {
		
		if(bounce != 0){
			// Positive values halve down to 0 (16, 8, 4, 2, 1, 0), but the arithmetic shift leaves
			// -1 fixed, so -1 is cleared separately.
			bounce += -bounce >> 1;
			
		}if(bounce == -1){
			bounce = 0;
		}
		
		if(GameCanvas.pointerDragged){
			
			// The drag starts from the scroll offset at the first dragged frame.
			if(!dragging){
				dragStart = scrollOffset;
				dragging = true;
			}
			
			
			
			// Dragging up moves the target down by the same number of pixels, limited to 30 past
			// either end; the checks at the end of update pull it back.
			scrollTarget = dragStart + (GameCanvas.pressY - GameCanvas.pointerY);
			
			if(scrollTarget < -30)
				scrollTarget = -30;
			if(scrollTarget > maxScroll +30)
				scrollTarget = maxScroll +30;

		}
		
		
		if(GameCanvas.pointerReleased){
			
			dragging = false;

			// A release within 10px of the press counts as a tap. The tap maps the pressed y to a
			// line index, lineSpacing px a line, and the index only moves while the view isn't at
			// the bottom.
			if(Math.abs(GameCanvas.pointerY - GameCanvas.pressY)<10){
				int top = originY+5;
				
				int current  = (scrollTarget + GameCanvas.pressY - top) /lineSpacing;
							
				if(scrollOffset<maxScroll)
				scrollIndex = current;

				if(scrollIndex < 0) scrollIndex = 0;
			}
			
		}
		
		boolean updated = false;
		
		// Up moves the focused index up; Down moves it only while the view is not yet at the
		// bottom.
		if(GameCanvas.keys[2])//Up
		{
			scrollIndex--;
			// This lower bound makes index*lineSpacing - viewHeight/2 about zero. For example, viewHeight
			// 200 gives a minimum index of 7.
			if(scrollIndex < (viewHeight /(lineSpacing <<1))) scrollIndex = viewHeight /(lineSpacing <<1);
			
			updated = true;
		}
		else if(GameCanvas.keys[8])//Down
		{
			updated = true;
			
			if(scrollOffset<maxScroll)
				scrollIndex++;
		}
		
		if(updated){
			
			// Centres the focused line: index 20 with spacing 14 and viewHeight 200 gives 280 -
			// 100 = 180, limited to the range 0 to maxScroll.
			scrollTarget =  ( scrollIndex * lineSpacing) - viewHeight/2;
							
			if ( scrollTarget < 0 )
				scrollTarget = 0;
			
			if (scrollTarget > maxScroll )
				scrollTarget = maxScroll;
			
		}
		
		// Each frame moves about a quarter of the remaining distance: from 0 toward 100 it steps
		// 25, then 300 >> 4 = 18 with 12 carried.
		if ( scrollOffset != scrollTarget ) {
			
			scrollDelta = ( scrollTarget - scrollOffset );
			scrollDelta = scrollDelta << 2;
			
			scrollVelocity = scrollVelocity + scrollDelta;
			scrollOffset = scrollOffset + ( scrollVelocity >> 4 );
			scrollVelocity = scrollVelocity & 0x0F;


		}
		
		// Near the overscroll limit the target returns to 0 at the top and to maxScroll at the
		// bottom, so the view settles back.
		if(Math.abs(scrollTarget-scrollOffset)<15 && scrollOffset < 0){
			scrollTarget = 0;
		}
		
		if(Math.abs(scrollTarget-scrollOffset)<10 && scrollOffset > maxScroll){
			scrollTarget = maxScroll;
		}

		super.update();
	}

	public final void paint(Graphics g) {
		
		// Bounce shifts the frame and the content together.
		g.translate(0, bounce);
		
		frame.paint(g);
		
		// Clips to the frame's inner area below its title bar.
		g.setClip(originX+4, originY+32, viewWidth-8, viewHeight-26);

		// Moves content coordinates to the frame's text area, shifted by the scroll offset.
		g.translate(0, originY+18);
		g.translate(0,-scrollOffset);
		for (int i = 0; i < lines.size(); i++) {
			TextLine line = (TextLine) lines.elementAt(i);
			if (line.y > originX+scrollOffset-10 && line.y < originY+scrollOffset+viewHeight) {
				
				// A line longer than one character that starts with "¶" is a rule: the rest is a
				// hex RGB colour, and the rule spans the canvas width minus twice its x.
				if(line.text.length() > 1 && line.text.substring(0,1).equals("¶")){
					g.setColor(Integer.parseInt(line.text.substring(1, line.text.length()), 16));
					g.fillRect(line.x, line.y, GameCanvas.width - (line.x <<1), 1);
				}else{
					Fonts.normal.drawString(g, line.text, line.x, line.y, 0);
				}
			}
		}
		// Images outside the scrolled band are skipped.
		for (int i = 0; i < entries.size(); i++) {
			ImageEntry image = (ImageEntry) entries.elementAt(i);
			if (image.y+image.height > originX+scrollOffset && image.y < originY+scrollOffset+viewHeight) {
				g.drawImage((Image) imageMap.get(image.imageId+""), image.x, image.y, image.anchor);
			}
		}
		super.paint(g);
		

	}

	/**
	 * Gives other classes the map from the current content.
	 */
	static Hashtable getImageMap(MessageView view){
		return view.imageMap;
	}

	/**
	 * The frame argument is ignored, and the view's frame is always cleared.
	 */
	static void clearFrame(MessageView view, WindowFrame frame){
		view.frame = null;
	}

}
