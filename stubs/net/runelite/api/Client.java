// Stand-in for RuneLite's Client: holds the game state that the real client reads from the game.
package net.runelite.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Client
{
	private GameState gameState;
	private Point mouseCanvasPosition;
	private List<NPC> npcs = new ArrayList<>();
	private int canvasWidth;
	private int canvasHeight;
	private boolean menuOpen;
	private Menu menu = new Menu();
	private final Map<Integer, String> itemNames = new HashMap<>();
	private final List<String> chatMessages = new ArrayList<>();

	public ItemComposition getItemDefinition(int id)
	{
		return new ItemComposition(itemNames.get(id));
	}

	/**
	 * Only records the text, ignoring type, name and sender, unlike RuneLite's chat.
	 */
	public void addChatMessage(ChatMessageType type, String name, String message, String sender)
	{
		chatMessages.add(message);
	}
}
