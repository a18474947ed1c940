package soltenex;

/**
 * The mod's sounds ({@link ModSounds}) under the name the creatures and tools use.
 */
public final class SoundHandle extends ModSounds
{
}
