package soltenex;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

/**
 * The effects mounts give players: one when a tame fails and one when a sleeping mount is touched.
 */
public final class EffectHelper
{
	public static final Effect effectType = Effects.field_76428_l;
	public static final Effect touchEffect = Effects.field_76431_k;
	/** Ticks an effect given here lasts. */
	public static final int DURATION = 100;

	private EffectHelper()
	{
	}

	public static void applyEffect(LivingEntity entity, Effect effect)
	{
		// Amplifier 0 is the effect's first level. Each call builds a new 100-tick instance.
		entity.func_195064_c(new EffectInstance(effect, DURATION, 0));
	}
}
