/*
 * Defines an edible food whose effects depend on whether the eater wears matching wing armor. Such
 * players lose curse effects on both sides and gain nourishment on the client. On the server they
 * get two effects, and other players get a different pair. A player whose shear data is immune is
 * set to zero health instead.
 */
package soltenex;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effects;
import net.minecraft.world.World;

public class FoodItem extends CustomItemBase implements ModeSelectable
{
	@Override
	public boolean isAlwaysEdible() { return false; }
	
	public FoodItem(Item.Properties builder)
	{
		super(builder);
		this.initFoodSettings();
	}
	
	@Override
	public void onFoodEaten(ItemStack stack, World world, PlayerEntity player)
	{
		boolean isKemono = EntityHelper.hasMatchingWingArmor(player);
		
		if(isKemono) {
			EntityHelper.removeCurseEffects(player);
		}
			
		// Effects and health change only on the server; the else branch below runs only on the
		// client.
		if(!EntityHelper.isRemote(world)) {
			// sheared ?
			boolean addPotion = true;
			NbtHelper.PlayerShearData shearData = NbtHelper.getShearData(player);
			if(shearData != null) {
				// would drop dead
				if(shearData.immune) {
					// Returning here skips every effect, including the matching-armor ones.
					EntityHelper.setHealth(player, 0F);
					return;
				}
				// keepPotion suppresses only the 1200-tick effect; the 60-tick effect is still
				// given to matching-armor players.
				addPotion = !shearData.keepPotion;
			}
			
			if(isKemono) {
				player.func_195064_c(EntityHelper.createEffect(Effects.field_76428_l, 60, 2));
				if(addPotion) {
					player.func_195064_c(EntityHelper.createEffect(Effects.field_76444_x, 1200, 9));
				}
			}
			else {
				player.func_195064_c(EntityHelper.createEffect(Effects.field_76444_x, 320, 1));
				player.func_195064_c(EntityHelper.createEffect(Effects.field_76440_q, 160, 0));
			}
		}
		else if(isKemono) {
			EntityHelper.addNourishment(player, 10, false);
		}
	}
	
	@Override
	public int func_77626_a(ItemStack stack) { return 8; }
		
	@Override
	public boolean isEdible(ItemStack itemStack) { return true; }
}
