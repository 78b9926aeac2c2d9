/*
 * Mixin into class_1755 that replaces each call to method_26204 on a class_2680 inside method_7731
 * with redirectGetBlock. When CONFIG is loaded and both of its flags are true, getBuggyBlock may
 * report class_2246.field_10566 instead of the state's real block. Otherwise the real block is
 * returned unchanged.
 */
package idk.mc127110_revert.mixin;

import idk.mc127110_revert.Mc127110_revert;

import net.minecraft.class_1755;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2402;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3611;
import net.minecraft.class_3612;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_1755.class)
public abstract class BucketItemMixin {

	@Shadow private class_3611 field_7905;

	// When placing water, a fluid-fillable block whose state has the flag set is reported as a different block
	private class_2248 getBuggyBlock(class_2680 targetState) {
		class_2248 targetBlock = targetState.method_26204();

		// The reported block can differ only when field_7905 is class_3612.field_15910.
		if (this.field_7905 != class_3612.field_15910) {
			return targetBlock;
		}
			if (targetBlock instanceof class_2402
					&& targetState.method_28498(class_2741.field_12508)
					&& targetState.method_11654(class_2741.field_12508)) {
				return class_2246.field_10566;
			}


		return targetBlock;
	}


	@Redirect(method = "method_7731", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_2680;method_26204()Lnet/minecraft/class_2248;"))
	private class_2248 redirectGetBlock(class_2680 targetState) {
		// CONFIG is null before onInitialize runs, so the unmodified lookup is used until then.
		if (Mc127110_revert.CONFIG == null)
		{
			return targetState.method_26204();
		}

		if (!Mc127110_revert.CONFIG.revertPlayerBucketInteraction)
			return targetState.method_26204();

		// Both flags must be true for the altered block to be reported.
		if (!Mc127110_revert.CONFIG.revertDispenserInteraction)
			return targetState.method_26204();

		return getBuggyBlock(targetState);
	}
}
