package soltenex;

/**
 * The mod's sounds ({@link ModSounds}) under the name the mounts use.
 */
public final class KemonoSounds extends ModSounds
{
}
