/*
 * Binds client-side renderers to entity types and tile entity types. Each entity class is resolved
 * to its EntityType through getEntityType, and that type is registered with a factory that builds
 * the paired renderer from the manager it is given. After all entity bindings, each variant block
 * of BlockRegistry.deviceBlock that has a tile entity type gets a ModTileEntityRenderer factory.
 * The registrations run in the order written, so an exception partway stops the bindings after it.
 */
package soltenex;

import java.util.function.Function;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

public final class RendererRegistrar {

	/**
	 * Reads entityType from the info NbtHelper keeps for the class; the result is only as good as
	 * that entry, so an unregistered class fails here before any renderer is bound.
	 */
	public static <T extends Entity> EntityType<T> getEntityType(Class<T> type) {
		return NbtHelper.getEntityInfo(type).entityType;
	}

    /**
     * The factories are anonymous raw IRenderFactory classes, so the generic registration call is
     * unchecked; the suppression hides those warnings for every binding below.
     */
    @SuppressWarnings("unchecked")
	public static void registerRenderers() {
        // Each call pairs one entity class with one renderer class chosen in its factory; the
        // renderer names need not match the entity names, so change a pairing only by editing the
        // class inside the factory.
        RenderingRegistry.registerEntityRenderingHandler(
        		getEntityType(ProjectileEntity2.class), 
        		(new IRenderFactory() {

            @Override
            public ProjectileEntityRenderer createRenderFor(EntityRendererManager manager) {
                // A new renderer is made each time the factory is called, using the manager passed
                // in.
                return new ProjectileEntityRenderer(manager);
            }
        }) );

        RenderingRegistry.registerEntityRenderingHandler(
        		getEntityType(BlastEntity.class), 
        		(new IRenderFactory() {

            @Override
            public BlastEntityRenderer createRenderFor(EntityRendererManager manager) {
                return new BlastEntityRenderer(manager);
            }
        }) );

        RenderingRegistry.registerEntityRenderingHandler(
        		getEntityType(PlasmaMobEntity.class), 
        		(new IRenderFactory() {

            @Override
            public FennecRenderer createRenderFor(EntityRendererManager manager) {
                return new FennecRenderer(manager);
            }
        }) );

        RenderingRegistry.registerEntityRenderingHandler(
        		getEntityType(KemonoEntity.class), 
        		(new IRenderFactory() {

            @Override
            public KemonoEntityRenderer createRenderFor(EntityRendererManager manager) {
                return new KemonoEntityRenderer(manager);
            }
        }) );

        RenderingRegistry.registerEntityRenderingHandler(
        		getEntityType(ItemCarrierMob.class), 
        		(new IRenderFactory() {

            @Override
            public EzoredFoxRenderer createRenderFor(EntityRendererManager manager) {
                return new EzoredFoxRenderer(manager);
            }
        }) );

        RenderingRegistry.registerEntityRenderingHandler(
        		getEntityType(PlasmFoxEntity.class), 
        		(new IRenderFactory() {

            @Override
            public PlasmFoxRenderer createRenderFor(EntityRendererManager manager) {
                return new PlasmFoxRenderer(manager);
            }
        }) );

        RenderingRegistry.registerEntityRenderingHandler(
        		getEntityType(CometEntity.class), 
        		(new IRenderFactory() {

            @Override
            public CometEntityRenderer createRenderFor(EntityRendererManager manager) {
                return new CometEntityRenderer(manager);
            }
        }) );

        RenderingRegistry.registerEntityRenderingHandler(
        		getEntityType(PlasmForager.class), 
        		(new IRenderFactory() {

            @Override
            public PlasmForagerRenderer createRenderFor(EntityRendererManager manager) {
                return new PlasmForagerRenderer(manager);
            }
        }) );

        // Pairs KemonoBeastEntity with FlareEntityRenderer as written; the next block handles the
        // separate class KemonoBeast.
        RenderingRegistry.registerEntityRenderingHandler(
        		getEntityType(KemonoBeastEntity.class), 
        		(new IRenderFactory() {

            @Override
            public FlareEntityRenderer createRenderFor(EntityRendererManager manager) {
                return new FlareEntityRenderer(manager);
            }
        }) );

        RenderingRegistry.registerEntityRenderingHandler(
        		getEntityType(KemonoBeast.class), 
        		(new IRenderFactory() {

            @Override
            public VortexEntityRenderer createRenderFor(EntityRendererManager manager) {
                return new VortexEntityRenderer(manager);
            }
        }) );

        RenderingRegistry.registerEntityRenderingHandler(
        		getEntityType(LanceEntity.class), 
        		(new IRenderFactory() {

            @Override
            public LanceEntityRenderer createRenderFor(EntityRendererManager manager) {
                return new LanceEntityRenderer(manager);
            }
        }) );

        // BoltEntity is drawn by CellienCoreRenderer; the pairing is set only by this factory.
        RenderingRegistry.registerEntityRenderingHandler(
        		getEntityType(BoltEntity.class), 
        		(new IRenderFactory() {

            @Override
            public CellienCoreRenderer createRenderFor(EntityRendererManager manager) {
                return new CellienCoreRenderer(manager);
            }
        }) );

        RenderingRegistry.registerEntityRenderingHandler(
        		getEntityType(MistEntity.class), 
        		(new IRenderFactory() {

            @Override
            public MistEntityRenderer createRenderFor(EntityRendererManager manager) {
                return new MistEntityRenderer(manager);
            }
        }) );

        RenderingRegistry.registerEntityRenderingHandler(
        		getEntityType(ShroudEntity.class), 
        		(new IRenderFactory() {

            @Override
            public ShroudEntityRenderer createRenderFor(EntityRendererManager manager) {
                return new ShroudEntityRenderer(manager);
            }
        }) );

        RenderingRegistry.registerEntityRenderingHandler(
        		getEntityType(EmberEntity.class), 
        		(new IRenderFactory() {

            @Override
            public EmberEntityRenderer createRenderFor(EntityRendererManager manager) {
                return new EmberEntityRenderer(manager);
            }
        }) );

        // Last entity binding; the tile entity work below depends on deviceBlock, not on any
        // entity type.
        RenderingRegistry.registerEntityRenderingHandler(
        		getEntityType(GlyphEntity.class), 
        		(new IRenderFactory() {

            @Override
            public GlyphEntityRenderer createRenderFor(EntityRendererManager manager) {
                return new GlyphEntityRenderer(manager);
            }
        }) );

		// The cast fails with ClassCastException if deviceBlock is not an IVariantHolder, which
		// aborts every binding after the entity renderers.
		IVariantHolder foxHoles = (IVariantHolder) BlockRegistry.deviceBlock;

        // Bind a tile entity renderer for every variant block that carries a tile entity
        for(int cnt = 0; cnt < foxHoles.getVariants(); ++cnt) {
        	// Indices run from 0 to getVariants() minus 1, so each variant is visited once; a
        	// count of zero binds nothing.
        	Block block = foxHoles.getBlock(cnt);
        	// Blocks that are not TileEntityBlockType are skipped, so the cast in the binding
        	// below only ever sees blocks that pass this test.
        	if(!(block instanceof TileEntityBlockType)) continue;
        	
        	// Each qualifying block gets its own raw Function, and every one of them builds the
        	// same ModTileEntityRenderer type from the dispatcher.
        	Function thisFunc = new Function<TileEntityRendererDispatcher, ModTileEntityRenderer>() {

				@Override
				public ModTileEntityRenderer apply(TileEntityRendererDispatcher dispatcher) {
					// A fresh renderer is made per call, tied to the dispatcher handed in.
					return new ModTileEntityRenderer(dispatcher);
				}
        	};
        	
        	// The key is the tile entity type the block reports, not the block itself.
        	ClientRegistry.bindTileEntityRenderer(
        			((TileEntityBlockType) block).getTileEntityType(), 
        			thisFunc
        			);
        }


    }
}
