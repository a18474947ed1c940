package soltenex;

import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.brewing.BrewingRecipe;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;

// Registers the mod's items and sets up their smelting and brewing recipes.
public final class ModItems
{
    /**
     * Shared empty-stack constant; the lookup result at the recipe check is compared to it by
     * identity, not by content.
     */
    public static final ItemStack EMPTY = ItemStack.field_190927_a;
    
    public static final Item cellienPiece = registerItem( true, new CellienPiece( ).setRegistryName( "cellien_piece" ) );
    public static final Item cellStick = registerItem( true, new CellStick( ).setRegistryName( "cell_stick" ) );
    
    public static final Item chocolate = registerItem( new Chocolate( ).setRegistryName( "chocolate" ) );
    public static final Item wheatFlour = registerItem( new ItemWheatFlour( ).setRegistryName( "wheat_flour" ) );
    public static final Item cookie = registerItem( new Cookie( ).setRegistryName( "cookie" ) );
    public static final Item muscovado = registerItem( new ItemMuscovado( ).setRegistryName( "muscovado" ) );
    public static final Item woodAsh = registerItem( new ItemWoodAsh( ).setRegistryName( "wood_ash" ) );
    public static final Item fiber = registerItem( new Fiber( ).setRegistryName( "fiber" ) );
    public static final Item pulp = registerItem( new BurnableItem( ).setRegistryName( "pulp" ) );
    public static final Item whiteRice = registerItem( new WhiteRiceItem( ).setRegistryName( "white_rice" ) );
    public static final Item cookedRice = registerItem( new BasicFoodItem( ).setRegistryName( "white_rice_cooked" ) );
    public static final Item cookedOnion = registerItem( new CookedOnionItem( ).setRegistryName( "onion_cooked" ) );
    public static final Item curryPowder = registerItem( new CurryPowder( ).setRegistryName( "curry_powder" ) );
    public static final Item curryBlock = registerItem( new CurryBlockItem( ).setRegistryName( "curry_block" ) );
    
    public static final Item sandstarFragment = registerItem( true, new SandstarFragmentItem( ).setRegistryName( "sandstar_fragment" ) );
    
    public static final Item pikapika = registerItem( true, new PikapikaItem( ).setRegistryName( "pikapika" ) );
    
    public static final Item ingot = registerItem( new IngotItem( ).setRegistryName( "ingot" ) );
    
    /**
     * Furnace recipe helpers
     */
    
    // Adds a smelting recipe unless the input (ItemStack, Item or Block) already has one.
    public static void addSmeltingRecipe( final Object input, final ItemStack output, final float xp )
    {
        // A null or empty output adds nothing, so callers never need to guard the output
        // themselves.
        if( output == null || output.func_190926_b( ) )
            return;
            
        final FurnaceRecipes furnace = FurnaceRecipes.func_77602_a( );
        
        // With no furnace instance the recipe is silently dropped rather than failing
        // registration.
        if( furnace == null )
        {
            return;
        }
        
        // Stays null for any input that is not an ItemStack, Item or Block, and then no recipe is
        // added.
        ItemStack inputStack = null;
        
        if( input instanceof ItemStack )
            inputStack = ( ItemStack )input;
        else if( input instanceof Item )
        {
            final Item inputItem = ( Item )input;
            inputStack = new ItemStack( inputItem );
        }
        else if( input instanceof Block )
        {
            final Block inputBlock = ( Block )input;
            inputStack = new ItemStack( Item.func_150898_a( inputBlock ) );
        }
        
        // Only adds when the existing lookup returns the EMPTY instance itself (== is identity).
        // The first recipe registered for an input therefore wins, and later calls for the same
        // input are ignored.
        if( inputStack != null && !inputStack.func_190926_b( ) && furnace.func_151395_a( inputStack ) == EMPTY )
            furnace.func_151394_a( inputStack, output, xp );
            
    }
    
    public static void registerSmeltingRecipes( )
    {
        final ItemStack rottenFlesh = new ItemStack( Items.field_151078_bh );
        final ItemStack leather = new ItemStack( Items.field_151116_aA );
        addSmeltingRecipe( rottenFlesh, leather, 0.1f );
        
        final ItemStack brownSugar = new ItemStack( muscovado );
        final ItemStack sugarCane = new ItemStack( Items.field_151120_aE );
        addSmeltingRecipe( sugarCane, brownSugar, 1.0f );
        
        // Runs after the explicit sugar cane recipe. If sugar cane is also listed under this name,
        // the earlier recipe is kept because existing inputs are skipped.
        addSmeltingRecipesForOreDict( "cropReeds", brownSugar, 1.0f );
        
        final ItemStack chocolateStack = new ItemStack( chocolate );
        final ItemStack cocoaBeans = new ItemStack( Items.field_151100_aR, 1, 3 );
        addSmeltingRecipe( cocoaBeans, chocolateStack, 1.0f );
        
        // Same ordering rule as above: the explicit cocoa bean recipe on the previous call takes
        // precedence over any ore dictionary entry for the same stack.
        addSmeltingRecipesForOreDict( "cropCocoa", chocolateStack, 1.0f );
        
        // Metadata 3 of cluster is a second source of chocolate with the same experience as cocoa
        // beans.
        addSmeltingRecipe( new ItemStack( cluster, 1, 3 ), chocolateStack, 1.0f );
        
        final ItemStack wheatFlourItemStack = new ItemStack( wheatFlour );
        final ItemStack cookieItemStack = new ItemStack( cookie );
        
        addSmeltingRecipe( wheatFlourItemStack, cookieItemStack, 1.0f );
        
        final ItemStack onionRawStack = new ItemStack( toItem( SoundChecks.ONION ) );
        addSmeltingRecipe( onionRawStack, new ItemStack( cookedOnion ), 1.0f );
        
        addSmeltingRecipe( new ItemStack( curryPowder ), new ItemStack( curryBlock ), 5.0f );
        
        addSmeltingRecipesForOreDict( "treeSapling", new ItemStack( woodAsh ), 0.5f );
        
        addSmeltingRecipe( new ItemStack( fiber ), new ItemStack( pulp ), 0.25f );
        
        addSmeltingRecipe( new ItemStack( whiteRice ), new ItemStack( cookedRice ), 1.0f );
        
        final ItemStack cellRaw = new ItemStack( cellStick );
        final ItemStack blazeRod = new ItemStack( Items.field_151072_bj );
        addSmeltingRecipe( cellRaw, blazeRod, 0.5f );
        
        // Cellien pieces, one recipe per metadata 0..2
        for( int i = 0; i < 3; i++ )
        {
            final ItemStack cellienRaw = new ItemStack( cellienPiece, 1, i );
            ItemStack cellienCooked;
            // Metadata 0 and 2 give the same result, and only metadata 1 differs.
            switch( i )
            {
            case 0:
            {
                cellienCooked = new ItemStack( Items.field_151123_aH );
                break;
            }
            case 1:
            {
                cellienCooked = new ItemStack( Items.field_151064_bs );
                break;
            }
            // Unreachable while the loop stops below 3. It keeps cellienCooked definitely assigned
            // for the compiler.
            default:
            case 2:
            {
                cellienCooked = new ItemStack( Items.field_151123_aH );
                break;
            }
            }
            
            addSmeltingRecipe( cellienRaw, cellienCooked, 0.35F );
        }
        
        addSmeltingRecipe( SoundChecks.sandstarOre, new ItemStack( sandstarFragment ), 9.0f );
        
        addSmeltingRecipe( new ItemStack( pikapika ), new ItemStack( Items.field_151045_i ), 9.0f );
        
        // Ingots
        {
            final ItemStack ironIngot = new ItemStack( Items.field_151042_j );
            
            addSmeltingRecipe( new ItemStack( dust ), ironIngot, 0.50f );
            
            // Output ingot metadata runs one behind dust metadata here: dust 1 gives ingot 0, dust
            // 2 gives ingot 1, dust 3 gives ingot 2.
            final ItemStack ingotMeta0 = new ItemStack( ingot );
            
            addSmeltingRecipe( new ItemStack( dust, 1, 1 ), ingotMeta0, 0.50f );
            
            final ItemStack ingotMeta1 = new ItemStack( ingot, 1, 1 );
            
            addSmeltingRecipe( new ItemStack( dust, 1, 2 ), ingotMeta1, 0.50f );
            
            final ItemStack ingotMeta2 = new ItemStack( ingot, 1, 2 );
            
            addSmeltingRecipe( new ItemStack( dust, 1, 3 ), ingotMeta2, 0.50f );
            
            final ItemStack ingotMeta3 = new ItemStack( ingot, 1, 3 );
            
            // Five inputs share ingotMeta3: metalOre 0 and 1, powder 0 and 1, and dust 5. The same
            // stack object is passed to each call.
            addSmeltingRecipe( new ItemStack( SoundChecks.metalOre, 1, 0 ), ingotMeta3, 2.0f );
            addSmeltingRecipe( new ItemStack( SoundChecks.metalOre, 1, 1 ), ingotMeta3, 2.0f );
            
            addSmeltingRecipe( new ItemStack( powder, 1, 0 ), ingotMeta3, 2.0f );
            addSmeltingRecipe( new ItemStack( powder, 1, 1 ), ingotMeta3, 2.0f );
            
            // Dust 5 gives a quarter of the experience of the ore and powder routes to the same
            // ingot (0.5 vs 2.0).
            addSmeltingRecipe( new ItemStack( dust, 1, 5 ), ingotMeta3, 0.5f );
            
            final ItemStack ingotMeta4 = new ItemStack( ingot, 1, 4 );
            
            addSmeltingRecipe( new ItemStack( dust, 1, 6 ), ingotMeta4, 0.5f );
            
            final ItemStack ingotMeta5 = new ItemStack( ingot, 1, 5 );
            
            addSmeltingRecipe( new ItemStack( dust, 1, 7 ), ingotMeta5, 0.5f );
            
            final ItemStack ingotMeta6 = new ItemStack( ingot, 1, 6 );
            
            // Dust metadata 4 and 8 are skipped in this sequence, so they get no recipe here.
            addSmeltingRecipe( new ItemStack( dust, 1, 9 ), ingotMeta6, 0.5f );
        }
        
        // Charcoal
        final ItemStack charcoal = new ItemStack( Items.field_151044_h, 1, 1 );
        // Only log metadata 0 and 1 become charcoal. Both recipes share one output stack object.
        addSmeltingRecipe( new ItemStack( SoundChecks.log ), charcoal, 0.2f );
        addSmeltingRecipe( new ItemStack( SoundChecks.log, 1, 1 ), charcoal, 0.2f );
        
    }
    
    // Adds a smelting recipe for every non-empty stack registered under the given ore dictionary name.
    private static void addSmeltingRecipesForOreDict( final String ore, final ItemStack itemStackOut, final float experienceLevelsReward )
    {
        // Every stack returned for the name is tried, and an already-registered input is skipped
        // by addSmeltingRecipe.
        findOres( ore ).forEach( oreStack ->
        {
            // addSmeltingRecipe also rejects empty inputs, so this check only avoids a call that
            // would do nothing.
            if( !oreStack.func_190926_b( ) )
            {
                addSmeltingRecipe( oreStack, itemStackOut, experienceLevelsReward );
            }
        } );
    }
    
    /**
     * Brewing recipes
     */
    public static void registerBrewingRecipes( )
    {
        // Built once and used as the input of both brewing recipes below.
        final ItemStack waterPotion = createStack( Items.field_151068_bn );
        
        {
            final NBTTagCompound waterData = new NBTTagCompound( );
            NbtHelper.setString( waterData, "Potion", "minecraft:water" );
            // The "Potion" tag is what marks this stack as water, so it must be set before the
            // stack is handed to a recipe.
            waterPotion.func_77982_d( waterData );
        }
        
        final BrewingRecipe wildReleaseBrewingRecipe = createBrewingRecipe(
                    waterPotion,
                    new ItemStack( SoundChecks.wildReleaseIngredient ),
                    new ItemStack( wildReleasePotion )
                    );
                    
        BrewingRecipeRegistry.addRecipe( wildReleaseBrewingRecipe );
        
        // Unlike the water bottle, this stack is built without createStack.
        final ItemStack poisonPotion = new ItemStack( Items.field_151068_bn );
        final NBTTagCompound poisonData = new NBTTagCompound( );
        NbtHelper.setString( poisonData, "Potion", "minecraft:poison" );
        poisonPotion.func_77982_d( poisonData );
        
        // Reuses the same waterPotion object as the first recipe's input rather than a fresh copy.
        BrewingRecipeRegistry.addRecipe( createBrewingRecipe( waterPotion, new ItemStack( SoundChecks.PLANT, 1, 7 ), poisonPotion ) );
                                         
    }
    
    /**
     * Thin wrapper so every brewing recipe is constructed through one place.
     */
    public static BrewingRecipe createBrewingRecipe( final ItemStack input, final ItemStack ingredient, final ItemStack output )
    {
        return new BrewingRecipe( input, ingredient, output );
    }
    
}
