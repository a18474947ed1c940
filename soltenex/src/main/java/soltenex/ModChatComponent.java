package soltenex;

import net.minecraft.util.text.TextComponentString;

/**
 * A chat text the mod wrote, so that its lines can be told apart and taken out of the chat.
 */
public class ModChatComponent extends TextComponentString
{
    /**
     * Only the subclass type marks a line as the mod's, and the text is kept as given.
     */
    public ModChatComponent(String text)
    {
        super(text);
    }
}
