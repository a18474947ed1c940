package soltenex;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * A mob that acts through its own view of the world and keeps its own health, held item and
 * push, standing in for the entity it wraps.
 */
public abstract class AttributeHolder extends EntityLiving
{
	/** The attribute instance handed out for attributes a holder does not have. */
	public static final ModifiableAttributeInstance DEFAULT_INSTANCE = new ModifiableAttributeInstance(new Attribute("", 0.0D));

	/** The holder's view of the world, kept the same as its entity world. */
	public WorldContext world;
	/** The block access the holder reads blocks through. */
	public IBlockAccess blockAccess;
	/** The entity this holder stands in for. */
	public Entity entity;
	/**
	 * Starts as the shared ItemStack.field_190927_a instance rather than null, so readers of
	 * heldItem never see null from this class.
	 */
	public ItemStack heldItem = ItemStack.field_190927_a;
	/** Motion received from knockback, applied by the holder instead of its own motion. */
	public double pushX;
	public double pushY;
	public double pushZ;

	/**
	 * Kept only in this field; getHealth and setHealth never touch any other health value.
	 */
	private float health;

	/**
	 * What an item does in a holder's hand, probed once and kept.
	 */
	public static class ItemConfig
	{
		public AttributeHolder holder;
		public Item item;
		public ItemStack stack;
		public ItemStack resultStack;
		public int maxDamage;
		public int maxCount;
		public int maxTime;
		public int maxStackSize;
		public int useDuration;
		public int maxUseDuration;
		public float volume;
		public SoundEvent useSound;
		public SoundEvent finishSound;
		public SoundEvent hitSound;
		public boolean loaded;
		public boolean skipUse;
		public boolean isBow;
		public boolean isConsumable;
		public boolean isBlocking;
		public boolean countDecreased;
		public boolean damageChanged;
	}

	public AttributeHolder(World world)
	{
		super(world);
	}

	/** A holder gives its world view only while it stands in for an entity. */
	public boolean isAttached()
	{
		// Both must be set. A holder with a world but no entity counts as detached, while hasWorld
		// still reports true for it.
		return this.world != null && this.entity != null;
	}

	public boolean hasWorld()
	{
		return this.world != null;
	}

	public float getHealth()
	{
		return this.health;
	}

	/**
	 * Stores any value as given, zero and negative included, with no clamping and no side effect.
	 */
	public void setHealth(float health)
	{
		this.health = health;
	}

	/** True while the holder is stuck inside a block. */
	public abstract boolean isInBlock();

	public abstract boolean isTargetValid(Entity target);

	public abstract EntityLivingBase getAttackTarget();

	/** What the holder stands for when it is named: usually the stack it carries. */
	public abstract Object getStackValue();

	public abstract IInventory getInventory();

	/** Whether the holder may use the stack on the entity. */
	public abstract boolean isUseAllowed(ItemStack stack, Entity target);

	public abstract boolean interact(EntityPlayer player, EnumHand hand, int reach);

	public abstract void onHurtBy(EntityLivingBase attacker, DamageSource source);
}
