/* Stand-in for Minecraft's Language: the en_us strings of the loaded mods' lang files. */
package net.minecraft.locale;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

public class Language {
    private static final Map<String, String> STRINGS = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static void load(String namespace) throws Exception {
        // Only en_us is read, whatever language the game is set to.
        try (Reader reader = new InputStreamReader(ClassLoader.getSystemResourceAsStream("assets/" + namespace + "/lang/en_us.json"))) {
            STRINGS.putAll(new Gson().fromJson(reader, Map.class));
        }
    }

    public static String getOrDefault(String key) { return STRINGS.getOrDefault(key, key); }
}
