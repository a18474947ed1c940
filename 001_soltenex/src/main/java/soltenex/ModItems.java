package soltenex;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.EnumHelper;

/**
 * Static fields initialise in textual order, so every field below runs when this class first
 * loads. Moving a declaration below its first use would leave that use reading null.
 */
@SuppressWarnings({"unused", "WeakerAccess", "Convert2Lambda", "Anonymous2MethodRef"})
public final class ModItems {

    // This equals Short.MAX_VALUE (32767), the usual Forge value that matches an item with any
    // damage or metadata.
    public static final int WILDCARD_VALUE = 32767;

    // Every caller gets this same instance, so changing it would change the empty stack everywhere
    // that uses it.
    public static final ItemStack EMPTY = ItemStack.field_190927_a;

	// These lists are declared above the item fields, so they already exist when the registerItem
	// calls below run during class loading.
	public static List<Item> allItems = new ArrayList<>();
    
	public static List<Object> objects = new ArrayList<>();

	// The arguments are name, harvest level, durability, mining speed, damage bonus and
	// enchantability. For example, this material gives harvest level 2 and 450 uses.
	private static final Item.ToolMaterial tungstenToolMaterial = EnumHelper.addToolMaterial(
		"", 2, 450, 6.0F, 2.5F, 10);
	
	private static final Item.ToolMaterial steelToolMaterial = EnumHelper.addToolMaterial(
			"", 2, 800, 8.0F, 4.0F, 12);

	private static final Item.ToolMaterial tungstenCarbideToolMaterial = EnumHelper.addToolMaterial(
		"", 3, 950, 10.0F, 5.0F, 14
	);
	
	private static final Item.ToolMaterial tungstenSteelToolMaterial = EnumHelper.addToolMaterial(
			"", 3, 1500, 15.0F, 8.5F, 15
		);
	private static final Item.ToolMaterial cellToolMaterial = EnumHelper.addToolMaterial(
			"", 2, 500, 15.0F, 2.0F, 20
		);
	
	private static final Item.ToolMaterial sandstarToolMaterial = EnumHelper.addToolMaterial(
			"", 3, 2000, 25.0F, 12.0F, 30
		);
	// Harvest level 4 is above anything vanilla defines, so it only matters to blocks that ask for
	// a level this high.
	private static final Item.ToolMaterial sandstarPlusToolMaterial = EnumHelper.addToolMaterial(
			"", 4, 3000, 50.0F, 18.0F, 40
		);
	// This gives harvest level 5 and 10000 uses but no damage bonus (0.0F), so its attack comes
	// from elsewhere. Its enchantability of 90 is the highest of these materials.
	private static final Item.ToolMaterial sandstarBreakerToolMaterial = EnumHelper.addToolMaterial(
			"", 5, 10000, 100.0F, 0.0F, 90
		);
	
	// 全部位の防御値 15、装備音は ModSounds のもの
	private static final ItemArmor.ArmorMaterial plasmArmorMaterial = EnumHelper.addArmorMaterial("plasm", "plasm",
			1000, new int[] { 15, 15, 15, 15 }, 90,
			ModSounds.equipSound, 5.0F);
	
	// Every tool material must be declared above its first use here. Otherwise it would still be
	// null when passed to a constructor.
	public static final Item tungstenSword = (Item) registerItem(new PlasmTool(tungstenToolMaterial)
		.setRegistryName("tungsten_sword"));
	public static final Item tungstenPickaxe = (Item) registerItem(new TungstenPickaxe(tungstenToolMaterial)
		.setRegistryName("tungsten_pickaxe"));
	// For axes, the two extra floats are attack damage and attack speed. Along the tiers they go
	// from 9.0F and -3.1F here up to 29.0F and -3.0F for the sandstar plus axe.
	public static final Item tungstenAxe = (Item) registerItem(new TungstenAxe(tungstenToolMaterial,
		9.0F, -3.1F).setRegistryName("tungsten_axe"));
	public static final Item tungstenSpade = (Item) registerItem(new TungstenSpade(tungstenToolMaterial)
		.setRegistryName("tungsten_spade"));
	public static final Item tungstenHoe = (Item) registerItem(new TungstenHoe(tungstenToolMaterial)
		.setRegistryName("tungsten_hoe"));
	public static final Item steelSword = (Item) registerItem(new SteelSword(steelToolMaterial)
			.setRegistryName("steel_sword"));
	
	public static final Item steelPickaxe = (Item) registerItem(new ToolItem2(steelToolMaterial)
			.setRegistryName("steel_pickaxe"));
	public static final Item steelAxe = (Item) registerItem(new SteelAxe(steelToolMaterial, 10.0f, -3.0f)
			.setRegistryName("steel_axe"));
	public static final Item steelSpade = (Item) registerItem(
		new SteelSpade(steelToolMaterial).setRegistryName("steel_spade"));
	public static final Item steelHoe = (Item) registerItem(
		new SteelHoe(steelToolMaterial).setRegistryName("steel_hoe"));
	// From here on, some calls pass a leading boolean and others do not, so they use two different
	// registerItem overloads. Keep each item on the overload it uses now.
	public static final Item tungstenCarbideSword = (Item) registerItem(true, new TungstenCarbideSword(tungstenCarbideToolMaterial)
		.setRegistryName("tungsten_carbide_sword"));
	
	public static final Item tungstenCarbidePickaxe = (Item) registerItem(true, new TungstenCarbidePickaxe(tungstenCarbideToolMaterial)
		.setRegistryName("tungsten_carbide_pickaxe"));
	public static final Item tungstenCarbideAxe = (Item) registerItem(true, new TungstenCarbideAxe(tungstenCarbideToolMaterial,
			11.0F, -2.9F).setRegistryName("tungsten_carbide_axe"));
	public static final Item tungstenCarbideSpear = (Item) registerItem(true, new TungstenCarbideSpear(tungstenCarbideToolMaterial)
		.setRegistryName("tungsten_carbide_spear"));
	public static final Item tungstenSteelSword = (Item) registerItem(true, new EfficientTool(tungstenSteelToolMaterial)
			.setRegistryName("tungsten_steel_sword"));
	public static final Item tungstenSteelPickaxe = (Item) registerItem(true, new TungstenSteelPickaxe(tungstenSteelToolMaterial)
			.setRegistryName("tungsten_steel_pickaxe"));

	public static final Item tungstenSteelAxe = (Item) registerItem(true, new TungstenSteelAxe(tungstenSteelToolMaterial,
			12.0F, -2.8F).setRegistryName("tungsten_steel_axe"));
	public static final Item tungstenSteelSpear = (Item) registerItem(true, new TungstenSteelSpear(tungstenSteelToolMaterial)
			.setRegistryName("tungsten_steel_spear"));
	public static final Item cellienPiece = (Item) registerItem(true, new CellienPiece()
		.setRegistryName("cellien_piece"));
	public static final Item cellStick = (Item) registerItem(true, new CellStick()
		.setRegistryName("cell_stick"));
	
	public static final Item cellPickaxe = (Item) registerItem(true, new CellPickaxe(cellToolMaterial)
			.setRegistryName("cell_pickaxe"));
	public static final Item cellSword = (Item) registerItem(true, new CellSword(cellToolMaterial)
			.setRegistryName("cell_sword"));
	public static final Item cellAxe = (Item) registerItem(true, new CellAxe(cellToolMaterial, 9.0f, -2.8f)
			.setRegistryName("cell_axe"));
	public static final Item cellSpear = (Item) registerItem(true, new ShearingTool(cellToolMaterial)
		.setRegistryName("cell_spear"));
	
	public static final Item sandstarSword = (Item) registerItem(true, new SandstarSword(sandstarToolMaterial)
		.setRegistryName("sandstar_sword"));
	
	public static final Item sandstarPickaxe = (Item) registerItem(true, new UncommonToolItem(sandstarToolMaterial)
			.setRegistryName("sandstar_pickaxe"));
	public static final Item sandstarAxe = (Item) registerItem(true, new SandstarAxe(sandstarToolMaterial,
			19.0F, -2.6F).setRegistryName("sandstar_axe"));
	public static final Item sandstarSwordPlus = (Item) registerItem(true, new SandstarSwordPlus(sandstarPlusToolMaterial)
		.setRegistryName("sandstar_sword_plus"));
	public static final Item sandstarPickaxePlus = (Item) registerItem(true, new SandstarPickaxePlus(sandstarPlusToolMaterial)
			.setRegistryName("sandstar_pickaxe_plus"));
	public static final Item sandstarAxePlus = (Item) registerItem(true, new SandstarAxePlus(sandstarPlusToolMaterial,
			29.0F, -3.0F).setRegistryName("sandstar_axe_plus"));
	
	public static final Item sandstarBreaker = (Item) registerItem(true, new ModalShears(
		sandstarBreakerToolMaterial).setRegistryName("sandstar_breaker"));
	
	// Registry names must be unique, and changing one breaks items saved in existing worlds.
	public static final Item japariman = (Item) registerItem(true, new FoodItem().setRegistryName("japariman"));
	public static final Item chocolate = (Item) registerItem((new Chocolate())
		.setRegistryName("chocolate"));
	public static final Item wheatFlour = (Item) registerItem((new ItemWheatFlour())
		.setRegistryName("wheat_flour"));
	public static final Item cookie = (Item) registerItem((new Cookie())
		.setRegistryName("cookie"));

	public static final Item seedsSpice = (Item) registerItem((new ItemSpiceSeeds())
		.setRegistryName("seeds_spice"));
	public static final Item muscovado = (Item) registerItem((new ItemMuscovado())
		.setRegistryName("muscovado"));
	public static final Item woodAsh = (Item) registerItem((new ItemWoodAsh())
		.setRegistryName("wood_ash"));
	public static final Item fiber = (Item) registerItem((new Fiber())
		.setRegistryName("fiber"));

	public static final Item pulp = (Item) registerItem(new BurnableItem()
		.setRegistryName("pulp"));

	public static final Item whiteRice = (Item) registerItem(new WhiteRice()
		.setRegistryName("white_rice"));
	public static final Item cookedRice = (Item) registerItem(new BasicFoodItem()
		.setRegistryName("white_rice_cooked"));
	
	public static final Item cookedOnion = (Item) registerItem(new CookedOnionItem()
			.setRegistryName("onion_cooked"));
	
	// Unlike the fields above, this line has no cast, so it relies on the return type of the
	// overload it resolves to.
	public static final Item curryPowder = registerItem(new CurryPowder()
			.setRegistryName("curry_powder"));
	
}
