// Stand-in for the game: launches the mod and empties a water bucket on a waterlogged and a dry block.
import java.util.Map;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

public class Example {
	static class Fillable extends class_2248 implements class_2402 {
		Fillable() {
			super("fluid-fillable block");
		}
	}

	public static void main(String[] args) throws Exception {
		FabricLoader.launch();
		System.out.println("waterlogged: " + emptyWater(true));
		System.out.println("dry: " + emptyWater(false));
	}

	static class_2680 emptyWater(boolean waterlogged) {
		return new class_1755(class_3612.field_15910).method_7731(new class_2680(new Fillable(), Map.of(class_2741.field_12508, waterlogged)));
	}
}
