// Stand-in for Minecraft's BucketItem.
package net.minecraft;

import java.util.Map;

public class class_1755 {
	private final class_3611 field_7905;

	public class_1755(class_3611 fluid) {
		this.field_7905 = fluid;
	}

	/**
	 * Returns a state; the real bucket edits worlds.
	 */
	public class_2680 method_7731(class_2680 state) {
		class_2248 block = state.method_26204();
		if (block instanceof class_2402 && this.field_7905 == class_3612.field_15910) {
			return new class_2680(block, Map.of(class_2741.field_12508, true));
		}
		return new class_2680(this.field_7905.block(), Map.of());
	}
}
