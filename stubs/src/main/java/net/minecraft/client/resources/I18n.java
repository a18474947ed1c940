// Stand-in for the game: the client's translations; the stand-in loads no language files, so it knows no key.
package net.minecraft.client.resources;

public class I18n {
    public static boolean func_188566_a(String key) {
        return false;
    }

    public static String func_135052_a(String key, Object... args) {
        // Ignores the arguments; the game formats the text with them.
        return key;
    }
}
