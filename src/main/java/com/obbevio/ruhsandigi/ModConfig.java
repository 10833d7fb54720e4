/*
 * Reads three boolean settings from ruhsandigi.json in the loader's config directory, and writes
 * the defaults there when the file is absent. Every failure path ends in defaults(): a missing
 * file, a read or parse error, or a null parse result.
 */
package com.obbevio.ruhsandigi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public record ModConfig(boolean sadeceSahip, boolean xpSakla, boolean mesajGoster) {
	public static ModConfig defaults() {
		return new ModConfig(true, true, true);
	}

	public static ModConfig load() {
		Path path = FabricLoader.getInstance().getConfigDir().resolve("ruhsandigi.json");
		Gson gson = new GsonBuilder().setPrettyPrinting().create();
		try {
			if (!Files.exists(path)) {
				Files.writeString(path, gson.toJson(defaults()));
			} else {
				ModConfig config = gson.fromJson(Files.readString(path), ModConfig.class);
				// Gson returns null for an empty file, so that case also falls through to the
				// defaults.
				if (config != null) {
					return config;
				}
			}
		} catch (IOException | JsonParseException e) {
			RuhSandigi.LOGGER.warn("ruhsandigi.json okunamadı, varsayılanlar kullanılıyor.", e);
		}
		return defaults();
	}
}
