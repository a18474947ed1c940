// Stand-in for the game: a chat text: its own text, a style and appended siblings.
package net.minecraft.util.text;

public interface ITextComponent {
    Style func_150256_b();

    ITextComponent func_150255_a(Style style);

    ITextComponent func_150257_a(ITextComponent sibling);

    ITextComponent func_150258_a(String text);

    ITextComponent func_240699_a_(TextFormatting formatting);

    // The whole text, siblings included, without formatting codes.
    String getString();

    class Serializer {
        // Reads the {"text":..} or {"translate":..} form the game stores names in; other text is taken as it is.
        public static ITextComponent func_240643_a_(String json) {
            if (json == null) {
                return null;
            }
            // Only a "text" or "translate" with no space after the colon is read; style, extra and
            // with are lost, unlike the game.
            String text = field(json, "text");
            if (text != null) {
                return new StringTextComponent(text);
            }
            String key = field(json, "translate");
            return key != null ? new TranslationTextComponent(key) : new StringTextComponent(json);
        }

        // Writes the {"text":..} form (the plain text of the component).
        public static String func_150696_a(ITextComponent component) {
            return "{\"text\":\"" + component.getString().replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
        }

        private static String field(String json, String name) {
            String marker = "\"" + name + "\":\"";
            int start = json.trim().startsWith("{") ? json.indexOf(marker) : -1;
            if (start < 0) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            for (int i = start + marker.length(); i < json.length(); i++) {
                char c = json.charAt(i);
                if (c == '\\' && i + 1 < json.length()) {
                    sb.append(json.charAt(++i));
                } else if (c == '"') {
                    return sb.toString();
                } else {
                    sb.append(c);
                }
            }
            return null;
        }
    }
}
