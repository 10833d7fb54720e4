// Stand-in for Minecraft's Text: a literal, or a translation resolved through the en_us files of the mods on the class path.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class class_2561 {
	private static Map<String, String> language;
	private final String key;
	private final Object[] args;

	/** A null args marks a literal. */
	class_2561(String key, Object[] args) {
		this.key = key;
		this.args = args;
	}

	public static class_5250 method_43471(String key) { return new class_5250(key, new Object[0]); }
	public static class_5250 method_43469(String key, Object... args) { return new class_5250(key, args); }
	public static class_5250 method_43470(String text) { return new class_5250(text, null); }

	/** A key with no translation shows as itself. */
	@Override
	public String toString() {
		// Translations always come from en_us here, whatever language a real client selects;
		// literals skip the lookup.
		String format = args == null ? null : language().get(key);
		return format == null ? key : String.format(format, args);
	}

	private static synchronized Map<String, String> language() {
		if (language == null) {
			language = new HashMap<>();
			ClassLoader loader = class_2561.class.getClassLoader();
			try {
				for (URL mod : Collections.list(loader.getResources("fabric.mod.json"))) {
					String id = JsonParser.parseString(read(mod.openStream())).getAsJsonObject().get("id").getAsString();
					InputStream lang = loader.getResourceAsStream("assets/" + id + "/lang/en_us.json");
					if (lang != null) {
						language.putAll(new Gson().<Map<String, String>>fromJson(read(lang), Map.class));
					}
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return language;
	}

	private static String read(InputStream in) throws IOException {
		try (in) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
