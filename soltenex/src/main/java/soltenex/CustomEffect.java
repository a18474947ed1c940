/*
 * Defines a status effect whose gameplay hooks are all empty, so it only marks an entity as
 * affected. Its registry name is built from the given name in the constructor and read back
 * through getEntryName. Callers get the same instance back from setEntryName, so the setter can be
 * chained.
 */
package soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.DisplayEffectsScreen;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class CustomEffect extends Effect implements RegistryEntry<Effect>
{
	@Override
	public ResourceLocation getEntryName() { return this.registryName; }
	@Override
	public Effect setEntryName(ResourceLocation resourceLocation)
 		{ this.registryName = resourceLocation; return this; }
	private ResourceLocation registryName;
	private int potency = 0;
	
	public CustomEffect(String name, EffectType category, int potency)
	{
		// Passes 0 to Effect as the colour value; the empty render hooks below draw nothing extra
		// for the effect.
		super(category, 0);
		this.setEntryName(EntityHelper.createLocation(true, name));
		this.potency = potency;
	}
	
	public boolean func_76403_b() { return false; }
	/**
	 * Returns true for any duration and amplitude; paired with the empty func_76394_a, this leaves
	 * the per-tick work empty.
	 */
	public boolean func_76397_a(int duration, int amplitude) { return true; }
	public void func_76394_a(LivingEntity entity, int amplitude) {}
	
	public void func_180793_a(Entity source, Entity indirectSource, LivingEntity entity, int duration, double target) {}
	
	@OnlyIn(Dist.CLIENT)
	public void renderInventoryEffect(EffectInstance effectInstance, DisplayEffectsScreen<?> renderer, MatrixStack matrixStack, int x, int y, float z) {}
	
	@OnlyIn(Dist.CLIENT)
	public void renderHUDEffect(EffectInstance effectInstance, AbstractGui gui, MatrixStack matrixStack, int x, int y, float z, float alpha) {}
	
	/**
	 * Builds a new empty list on each call, so no item is listed as a cure and callers can change
	 * the list without touching other instances.
	 */
	public List<ItemStack> getCurativeItems()
	{
		List<ItemStack> stacks = new ArrayList<ItemStack>();
		return stacks;
	}
}
