// Stand-in for Minecraft's Properties.
package net.minecraft;

public class class_2741 {
	/**
	 * A plain string here, unlike Minecraft, where it is a BooleanProperty.
	 */
	public static final String field_12508 = "waterlogged";
}
