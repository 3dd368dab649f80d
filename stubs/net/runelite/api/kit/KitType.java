// Stand-in for RuneLite's KitType: the equipment slots.
package net.runelite.api.kit;

public enum KitType
{
	HEAD, CAPE, AMULET, WEAPON, TORSO, SHIELD, LEGS, HANDS, BOOTS
}
