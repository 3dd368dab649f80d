// Stand-in for RuneLite's PlayerComposition: the item worn in each equipment slot.
package net.runelite.api;

import java.util.EnumMap;
import java.util.Map;
import lombok.Getter;
import net.runelite.api.kit.KitType;

@Getter
public class PlayerComposition
{
	private final Map<KitType, Integer> equipment = new EnumMap<>(KitType.class);

	public int getEquipmentId(KitType type)
	{
		return equipment.getOrDefault(type, -1);
	}
}
