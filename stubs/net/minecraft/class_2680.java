// Stand-in for Minecraft's BlockState.
package net.minecraft;

import java.util.Map;

public record class_2680(class_2248 block, Map<String, Boolean> values) {
	public class_2248 method_26204() {
		return block;
	}

	public boolean method_28498(String property) {
		return values.containsKey(property);
	}

	/**
	 * Gives null for a missing property; the game throws.
	 */
	public Boolean method_11654(String property) {
		return values.get(property);
	}
}
