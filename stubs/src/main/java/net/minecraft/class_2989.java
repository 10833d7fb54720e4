// Stand-in for Minecraft's ServerAdvancementLoader: reads data/<namespace>/advancement/<path>.json from the class path.
package net.minecraft;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public class class_2989 {
	public class_8779 method_12896(class_2960 id) {
		String path = "data/" + id.namespace() + "/advancement/" + id.method_12832() + ".json";
		// The file is reread on every call, giving a new entry; Minecraft looks up the ones loaded
		// at reload.
		InputStream in = class_2989.class.getClassLoader().getResourceAsStream(path);
		if (in == null) {
			return null;
		}
		try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			return new class_8779(id, JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("criteria").keySet());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
