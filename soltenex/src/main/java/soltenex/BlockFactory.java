package soltenex;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * What the registered blocks have in common, gathered from the block registry the first time it is
 * asked for and kept until the registries change.
 */
public final class BlockFactory
{
    /** The sounds of the sound types of every registered block; null until first needed. */
    private static Set<SoundEvent> blockSounds;

    private BlockFactory()
    {
    }

    /**
     * Returns true if the sound is one a registered block makes when it is placed, broken, stepped
     * on, hit or fallen on.
     */
    public static boolean isBlockSound(SoundEvent sound)
    {
        // The field is read once into a local, so a clearBlockCaches call during this method
        // cannot make the lookup below see null.
        Set<SoundEvent> sounds = blockSounds;
        if (sounds == null)
        {
            sounds = new HashSet<SoundEvent>();
            for (Block block : ForgeRegistries.BLOCKS.getValues())
            {
                // Null world, position and entity are passed, so a block whose sound type depends
                // on them gives its general answer here.
                SoundType type = block.getSoundType(block.func_176223_P(), null, null, null);
                sounds.add(type.func_185841_e());
                sounds.add(type.func_185845_c());
                sounds.add(type.func_185844_d());
                sounds.add(type.func_185846_f());
                sounds.add(type.func_185842_g());
            }
            // The set is published only after it is fully built. Until then, other callers still
            // see null and build their own copy.
            blockSounds = sounds;
        }

        return sounds.contains(sound);
    }

    /**
     * Forgets what was gathered, so the next question reads the registry again.
     */
    public static void clearBlockCaches()
    {
        blockSounds = null;
    }
}
