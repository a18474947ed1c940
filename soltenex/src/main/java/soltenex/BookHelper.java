package soltenex;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.StringNBT;

/**
 * Writes the mod's guide books. A book's text is translated from keys made of its guide number.
 */
public final class BookHelper
{
    private BookHelper()
    {
    }

    /** Makes the stack the guide book of that number: its contents page, and its text unless onlyToc. */
    public static void setupBook(ItemStack stack, int gref, boolean onlyToc)
    {
        // For gref 3 the keys become book.<mod id>.3.title, book.<mod id>.3.contents and book.<mod
        // id>.3.text.
        final String key = "book." + RandomHolder.MOD_ID + "." + gref;
        final CompoundNBT tag = stack.func_196082_o();
        // The title tag stores the key itself, not its translated text.
        tag.func_74778_a("title", key + ".title");
        tag.func_74778_a("author", RandomHolder.MOD_ID);
        final ListNBT pages = new ListNBT();
        // The contents page always comes first, and the text page, when present, is second.
        pages.add(StringNBT.func_229705_a_(page(key + ".contents")));
        if (!onlyToc)
        {
            pages.add(StringNBT.func_229705_a_(page(key + ".text")));
        }
        tag.func_218657_a("pages", pages);
    }

    private static String page(String key)
    {
        // The key is placed between quotes as it is, so it must hold no quote or backslash for the
        // page to stay valid JSON.
        return "{\"translate\":\"" + key + "\"}";
    }
}
