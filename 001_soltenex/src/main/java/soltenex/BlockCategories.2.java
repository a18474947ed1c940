package soltenex;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public final class BlockCategories
{
    static
    {
        // Runs before every field below is set, so the registration sees this class while items
        // and all tool fields are still at their defaults.
        ClassRegistry.register(BlockCategories.class);
    }

    /**
     * 물품 정보 리스트
     */
    public static List<Item> items = new ArrayList<>();

    public static final ItemStack EMPTY = ItemStack.field_190927_a;

    // 도구 재질
    private static final FuelCategory tungstenCategory = new FuelCategory(2, 450, 6.0F, 2.5F, 10);
    private static final FuelCategory steelCategory = new FuelCategory(2, 800, 8.0F, 4.0F, 12);
    private static final FuelCategory tungstenCarbideCategory = new FuelCategory(3, 950, 10F, 5.0F, 14);
    private static final FuelCategory tungstenSteelCategory = new FuelCategory(4, 1500, 15F, 8.5F, 15);

    /**
     * Shared by all six cell items, so changing it changes every one of them at once.
     */
    private static final FuelCategory cellMaterial = new FuelCategory(2, 500, 15F, 2.0F, 20);
    private static final FuelCategory sandstarCategory = new FuelCategory(3, 2000, 25F, 12F, 30);

    private static final FuelCategory sandstarPlusCategory = new FuelCategory(4, 3000, 50F, 18F, 40);
    private static final FuelCategory sandstarBreakerCategory = new FuelCategory(5, 10000, 100F, 1.0F, 90);

    /**
     * This is initialised before the item block, so item constructors below may read it.
     */
    public static final IngredientTable ingredientTable =
            new IngredientTable("plasm", 1000, 15, 90, KemonoSounds.plasmSound, 5.0F, 0.0F);

    public static final Item tungstenSword;
    public static final Item tungstenPickaxe;
    public static final Item tungstenAxe;
    public static final Item tungstenSpade;
    public static final Item tungstenHoe;
    public static final Item steelSword;
    public static final Item steelPickaxe;
    public static final Item steelAxe;
    public static final Item steelSpade;
    public static final Item steelHoe;
    public static final Item tungstenCarbideSword;
    public static final Item tungstenCarbidePickaxe;
    public static final Item tungstenCarbideAxe;
    public static final Item tungstenCarbideSpear;
    public static final Item tungstenSteelSword;
    public static final Item tungstenSteelPickaxe;
    public static final Item tungstenSteelAxe;
    public static final Item tungstenSteelSpear;
    public static final Item cellienPiece;
    public static final Item cellStick;
    public static final Item cellPickaxe;
    public static final Item cellSword;
    public static final Item cellAxe;
    public static final Item cellSpear;
    public static final Item sandstarSword;
    public static final Item sandstarPickaxe;
    public static final Item sandstarAxe;
    public static final Item sandstarSwordPlus;
    public static final Item sandstarPickaxePlus;
    public static final Item sandstarAxePlus;
    public static final Item sandstarBreaker;
    public static final Item japariman;
    public static final Item chocolate;
    public static final Item wheatFlour;
    public static final Item cookie;

    static {
        // Never reassigned, so every addItem(ie, ...) call below passes true; the calls without it
        // take the other overload.
        boolean ie = true;

        // 텅스텐 도구
        tungstenSword = addItem(new TungstenSwordItem(tungstenCategory, 3.0F, -2.4F, defaults()).setItemName("tungsten_sword"));
        tungstenPickaxe = addItem(new ToolItem(tungstenCategory, 1.0F, -2.8F, defaults()).setItemName("tungsten_pickaxe"));
        tungstenAxe = addItem(new TungstenAxeItem(tungstenCategory, 6.0F, -3.1F, defaults()).setItemName("tungsten_axe"));
        tungstenSpade = addItem(new TungstenSpadeItem(tungstenCategory, 1.5F, -3.0F, defaults()).setItemName("tungsten_spade"));
        tungstenHoe = addItem(new TungstenHoeItem(tungstenCategory, 0.0F, -2.0F, defaults()).setItemName("tungsten_hoe"));
        
        // 강철 도구
        steelSword = addItem(new SteelSwordItem(steelCategory, 3.0F, -2.4F, defaults()).setItemName("steel_sword"));
        // The pairs after the category follow the pattern 3.0/-2.4 for swords, 1.0/-2.8 for
        // pickaxes and 1.5/-3.0 for spades, so keep each new tool in line with its kind.
        steelPickaxe = addItem(new SteelPickaxeItem(steelCategory, 1.0F, -2.8F, defaults()).setItemName("steel_pickaxe"));
        steelAxe = addItem(new SteelAxeItem(steelCategory, 6.0F, -3.0F, defaults()).setItemName("steel_axe"));
        steelSpade = addItem(new SteelSpadeItem(steelCategory, 1.5F, -3.0F, defaults()).setItemName("steel_spade"));
        steelHoe = addItem(new SteelHoeItem(steelCategory, 0.0F, -3.0F, defaults()).setItemName("steel_hoe"));
        
        // 텅스텐 카바이드 도구
        tungstenCarbideSword = addItem(ie, new TungstenCarbideSwordItem(tungstenCarbideCategory, 3.0F, -2.4F, defaults()).setItemName("tungsten_carbide_sword"));
        tungstenCarbidePickaxe = addItem(ie , new TungstenCarbidePickaxeItem(tungstenCarbideCategory, 1.0F, -2.8F, defaults()).setItemName("tungsten_carbide_pickaxe"));
        // The second value of -2.9 sits between the tungsten axe's -3.1 and the tungsten steel
        // axe's -2.8.
        tungstenCarbideAxe = addItem(ie , new TungstenCarbideAxeItem(tungstenCarbideCategory, 6.0F, -2.9F, defaults()).setItemName("tungsten_carbide_axe"));
        tungstenCarbideSpear = addItem(ie , new TungstenCarbideSpearItem(tungstenCarbideCategory, 1.5F, -2.0F, defaults()).setItemName("tungsten_carbide_spear"));

        // 텅스텐 합금강 도구

        tungstenSteelSword = addItem(ie, new TungstenSteelSwordItem(tungstenSteelCategory, 3.0F, -2.4F, defaults()).setItemName("tungsten_steel_sword"));
        tungstenSteelPickaxe = addItem(ie , new TungstenSteelPickaxeItem(tungstenSteelCategory, 1.0F, -2.8F, defaults()).setItemName("tungsten_steel_pickaxe"));
        tungstenSteelAxe = addItem(ie , new TungstenSteelAxeItem(tungstenSteelCategory, 3.5F, -2.8F, defaults()).setItemName("tungsten_steel_axe"));
        tungstenSteelSpear = addItem(ie , new TungstenSteelSpearItem(tungstenSteelCategory, 1.5F, -2.0F, defaults()).setItemName("tungsten_steel_spear"));


        // 셀리언 아이템과 도구
        cellienPiece = addItem(ie, new CellienPieceItem(defaults()).setItemName("cellien_piece"));
        cellStick = addItem(ie , new CellStickItem(defaults()).setItemName("cell_stick"));
        cellPickaxe = addItem(ie , new CellPickaxeItem(cellMaterial, 1.0F, -2.8F, defaults()).setItemName("cell_pickaxe"));
        cellSword = addItem(ie , new CellSwordItem(cellMaterial, 3.0F, -2.4F, defaults()).setItemName("cell_sword"));
        cellAxe = addItem(ie , new CellAxeItem(cellMaterial, 5.0F, -2.8F, defaults()).setItemName("cell_axe"));
        // Registered as "cell_spear" but built as a ShearingHoeItem; the registry name stands as
        // written.
        cellSpear = addItem(ie, new ShearingHoeItem(cellMaterial, 1.5F, -3.0F, defaults()).setItemName("cell_spear"));

        // 샌드스타 도구
        sandstarSword = addItem(ie , new SandstarSwordItem(sandstarCategory, 3.0F, -2.4F, defaults()).setItemName("sandstar_sword"));
        sandstarPickaxe = addItem(ie , new SickleItem(sandstarCategory, 1.0F, -2.8F, defaults()).setItemName("sandstar_pickaxe"));
        sandstarAxe = addItem(ie , new ScytheItem(sandstarCategory, 7.0F, -2.6F, defaults()).setItemName("sandstar_axe"));

        // 강화된 샌드스타 도구
        sandstarSwordPlus = addItem(ie , new SandstarSwordPlusItem(sandstarPlusCategory, 3.0F, -2.4F, defaults()).setItemName("sandstar_sword_plus"));
        // The name says pickaxe while the class is RareSwordItem; only the name string decides the
        // registry key.
        sandstarPickaxePlus = addItem(ie , new RareSwordItem(sandstarPlusCategory, 1.0F, -2.8F, defaults()).setItemName("sandstar_pickaxe_plus"));
        sandstarAxePlus = addItem(ie , new RareTierItem(sandstarPlusCategory, 11.0F, -3.0F, defaults()).setItemName("sandstar_axe_plus"));

        // Unlike every other tool, the first value here is negative and the second is 96.0, in the
        // same argument slots as the others.
        sandstarBreaker = addItem(ie , new MultiModeShears(sandstarBreakerCategory, -1.0F, 96.0F, defaults()).setItemName("sandstar_breaker"));
        japariman = addItem(ie , new MultiFoodItem(defaults()).setItemName("japariman"));

        // 음식과 재료
        chocolate = addItem(new ChocolateItem(defaults()).setItemName("chocolate"));
        wheatFlour = addItem(new WheatFlourItem(defaults()).setItemName("wheat_flour"));
        cookie = addItem(new CookieItem(defaults()).setItemName("cookie"));
        seedsSpice = addItem(new SeedsSpiceItem(defaults()).setItemName("seeds_spice"));
        muscovado = addItem(new MuscovadoItem(defaults()).setItemName("muscovado"));
        woodAsh = addItem(new WoodAshItem(defaults()).setItemName("wood_ash"));
        fiber = addItem(new FiberItem(defaults()).setItemName("fiber"));
        pulp = addItem(new FuelItem(defaults()).setItemName("pulp"));

        whiteRice = addItem(new WhiteRiceItem(defaults()).setItemName("white_rice"));
        whiteRiceCooked = addItem(new WhiteRiceCookedItem(defaults()).setItemName("white_rice_cooked"));
        onionCooked = addItem(new OnionCookedItem(defaults()).setItemName("onion_cooked"));
        curryPowder = addItem(new CurryPowderItem(defaults()).setItemName("curry_powder"));
        curryBlock = addItem(new CurryBlockItem(defaults()).setItemName("curry_block"));
        curryBox = addItem(new CurryBoxItem(defaults()).setItemName("curry_box"));
        curryRice = addItem(new CurryRiceItem(defaults()).setItemName("curry_rice"));

        nikuman = addItem(new NikumanItem(defaults()).setItemName("nikuman"));
        nikumanBox = addItem(new NikumanBoxItem(defaults()).setItemName("nikuman_box"));

        sandstarFragment = addItem(ie, new SandstarFragmentItem(defaults()).setItemName("sandstar_fragment"));
        pikapika = addItem(ie, new TooltipItem(defaults()).setItemName("pikapika")); 
        wildCrystal = addItem(ie, new FoodItem(defaults()).setItemName("wild_crystal"));
        wildReleasePotion = addItem(ie, new WildReleasePotionItem(defaults()).setItemName("wild_release_potion"));

        japariCoin = addItem(ie, new JapariCoinItem(defaults()).setItemName("japari_coin"));

        // 특수 아이템
        icon = addItem(ie, new IconItem(defaults()).setItemName("icon"));

        dust = addItem(new DustItem(defaults()).setItemName("dust"));
        ingot = addItem(new IngotItem(defaults()).setItemName("ingot"));
        cluster = addItem(new ClusterItem(defaults()).setItemName("cluster"));
        powder = addItem(new PowderItem(defaults()).setItemName("powder"));

        fruit = addItem(new FruitItem(defaults()).setItemName("fruit"));

        //플라즘 아이템
        plasm = addItem(ie, new TintedItem(defaults()).setItemName("plasm"));
        plasmEar = addItem(ie, new PlasmEarItem(defaults()).setItemName("plasm_ear"));
        plasmTail = addItem(ie, new PlasmTailItem(defaults()).setItemName("plasm_tail"));

        material = addItem(new MaterialItem(defaults()).setItemName("material"));

        // 목록과 상태 초기화
        recipeList = new ArrayList<>();
        metaList = new ArrayList<>();
        craftingList = new ArrayList<>();
        toolList = new ArrayList<>();
        emptyStackList = new ArrayList<>();
        itemCache = new ArrayList<>();
        blockCache = new ArrayList<>();
        armorList = new ArrayList<>();
        blockList = new ArrayList<>();
        mobDropList = new ArrayList<>();
        entityList = new ArrayList<>();
        // Both flags end as false once the block finishes, whatever the item registration did to
        // them.
        initialized = false;
        enabled = false;
        creativeItemStacks = new ArrayList<>();
        registryState = new ItemRegistryState();
    }

}
