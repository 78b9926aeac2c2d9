/*
 * Loads a two-flag settings object from a pretty-printed JSON file in the loader's config
 * directory when the mod initializes, and publishes it through the static CONFIG field. loadConfig
 * returns the parsed file only when it exists and parses to a non-null object. In every other case
 * saveDefaultConfig writes a fresh default file and returns that same default object.
 */
package idk.mc127110_revert;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Path;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Mc127110_revert implements ModInitializer {
	public static final String MOD_ID = "mc127110_revert";

	// Logger setup
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Null until onInitialize assigns it, so readers must allow for null.
	 */
	public static ModConfig CONFIG;
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	/**
	 * Resolves to mc127110_revert.json inside the config directory and is computed once, when the
	 * class loads.
	 */
	private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve(MOD_ID + ".json");

	@Override
	public void onInitialize() {
		CONFIG = loadConfig();
		LOGGER.info("MC-127110 Revert Mod loaded! Water buckets are buggy again. Config: {}", CONFIG);
	}

	public static class ModConfig {
		/**
		 * Both flags default to true, and Gson keeps these defaults for any key missing from the
		 * file.
		 */
		public boolean revertPlayerBucketInteraction = true;
		public boolean revertDispenserInteraction = true;

		@Override
		public String toString() {
			return "Config{" +
					"player=" + revertPlayerBucketInteraction +
					", dispenser=" + revertDispenserInteraction +
					'}';
		}
	}

	private static ModConfig loadConfig() {
		File configFile = CONFIG_PATH.toFile();

		if (configFile.exists()) {
			try (Reader reader = new FileReader(configFile)) {
				LOGGER.info("Loaded configuration from: {}", CONFIG_PATH.toString());

				ModConfig loadedConfig = GSON.fromJson(reader, ModConfig.class);

				// Gson yields null for an empty file, so that case also falls back to the
				// defaults.
				if (loadedConfig != null) {
					return loadedConfig;
				}

				LOGGER.warn("Configuration file was empty or corrupt! Loading default.");
				return saveDefaultConfig();

			} catch (IOException | JsonParseException e) {
				// After logging, control falls through to the default path below, which overwrites
				// the unreadable file.
				LOGGER.error("Failed to read configuration file: ", e);
			}
		}

		return saveDefaultConfig();
	}

	/**
	 * A write failure is only logged and the default object is still returned, so the caller
	 * always gets a usable config.
	 */
	private static ModConfig saveDefaultConfig() {
		ModConfig defaultConfig = new ModConfig();

		try (FileWriter writer = new FileWriter(CONFIG_PATH.toFile())) {
			GSON.toJson(defaultConfig, writer);
			LOGGER.info("Saved default configuration to: {}", CONFIG_PATH.toString());
		} catch (IOException e) {
			LOGGER.error("Failed to write configuration file: ", e);
		}

		return defaultConfig;
	}
}
